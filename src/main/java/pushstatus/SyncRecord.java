/*
 * Mutable key and count holder for PushSyncStore, starting empty and zero.
 */
package pushstatus;

class SyncRecord {
    String key = "";
    int count = 0;

    public SyncRecord() {
    }
}
