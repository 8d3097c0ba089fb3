package com.daltaza.fkb.saas.android.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of push alias and tag operations and logs each one.
 */
public class PushResultDispatcher {
    private static final String TAG = "PushResultDispatcher";
    private static volatile PushResultDispatcher instance;

    public static PushResultDispatcher getInstance() {
        if (instance == null) {
            synchronized (PushResultDispatcher.class) {
                if (instance == null) {
                    instance = new PushResultDispatcher();
                }
            }
        }
        return instance;
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        record("alias", message);
    }

    public void handleTagResult(Context context, JPushMessage message) {
        record("tag", message);
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        record("checkTag", message);
    }

    private void record(String kind, JPushMessage message) {
        if (message == null) {
            return;
        }
        Log.d(TAG, kind + " result: code=" + message.getErrorCode() + ", sequence=" + message.getSequence()
                + ", alias=" + message.getAlias() + ", tags=" + message.getTags());
    }
}
