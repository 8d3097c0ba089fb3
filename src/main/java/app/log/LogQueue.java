/*
 * Keeps one in-memory log buffer for the whole process, capped at 100 entries by dropping the
 * oldest. Adds, size reads and drains all lock on the queue, and drainEntries hands over the whole
 * buffer at once.
 */
package app.log;

import java.util.LinkedList;

public class LogQueue {

    private LinkedList<LogEntry> entries = new LinkedList<>();

    public static class LogEntry {
        public String tag;
        public int type;
        public Object payload;

        LogEntry(int type, Object payload) {
            this.type = type;
            this.payload = payload;
        }

        /**
         * The single queue lives in the nested class and is created when that class is first used.
         */
        private static final LogQueue instance = new LogQueue();
    }

    public static LogQueue getInstance() {
        return LogEntry.instance;
    }

    /**
     * Removing one entry is enough because each add inserts exactly one, so 101 entries become
     * 100.
     */
    private void trimToLimit() {
        if (this.entries.size() > 100) {
            this.entries.removeFirst();
        }
    }

    public synchronized void add(Object payload) {
        this.entries.add(new LogEntry(0, payload));
        trimToLimit();
    }

    public synchronized int size() {
        return this.entries.size();
    }

    public synchronized LinkedList<LogEntry> drainEntries() {
        // The list is swapped under the lock, so the caller owns the returned list and later adds
        // go into the fresh one.
        LinkedList<LogEntry> entries = this.entries;
        this.entries = new LinkedList<>();
        return entries;
    }
}
