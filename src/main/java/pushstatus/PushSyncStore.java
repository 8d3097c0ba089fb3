/*
 * Process-wide store for push sync state: a status string kept in a private shared-preferences
 * file, and one in-memory key and count record that is lost with the process. getInstance creates
 * the single instance lazily with double-checked locking on a volatile field, and only the context
 * from the first call is used. Record methods all lock on the instance.
 */
package pushstatus;

import android.content.Context;
import android.content.SharedPreferences;

public class PushSyncStore {
    private static volatile PushSyncStore instance;
    private Context context;
    private SyncRecord record = new SyncRecord();

    private PushSyncStore(Context context) {
        // Keeps the application context so the singleton holds no activity; falls back to the
        // given context when that is null.
        this.context = context.getApplicationContext();
        if (this.context == null) {
            this.context = context;
        }
    }

    public static PushSyncStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PushSyncStore.class) {
                if (instance == null) {
                    instance = new PushSyncStore(context);
                }
            }
        }

        return instance;
    }

    public synchronized String getSyncStatus() {
        SharedPreferences preferences = this.context.getSharedPreferences("mipush_extra", 0);
        return preferences.getString("enable_disable_sync_status", "");
    }

    public void resetRecord(String key) {
        synchronized (this) {
            if (this.record == null) {
                this.record = new SyncRecord();
            }

            this.record.count = 0;
            this.record.key = key;
        }

    }

    public void incrementRecord(String key) {
        synchronized (this) {
            if (this.record == null) {
                this.record = new SyncRecord();
            }

            // The count carries over when the key changes: a record of "a" and 2, then
            // incrementRecord("b"), gives "b" and 3.
            ++this.record.count;
            this.record.key = key;
        }

    }

    public int getCount(String key) {
        synchronized (this) {
            // Any other key, or no record after clearRecord, reads as 0.
            return this.record != null && this.record.key.equals(key) ? this.record.count : 0;
        }
    }

    public void clearRecord(String key) {
        synchronized (this) {
            if (this.record != null && this.record.key.equals(key)) {
                this.record = null;
            }

        }
    }

    public boolean isRecorded(String key) {
        synchronized (this) {
            return this.record != null && this.record.key.equals(key);
        }
    }

    public synchronized void setSyncStatus(String status) {
        SharedPreferences preferences = this.context.getSharedPreferences("mipush_extra", 0);
        // commit writes synchronously on the calling thread.
        preferences.edit().putString("enable_disable_sync_status", status).commit();
    }
}
