/*
 * One shared receiver of JPush alias and tag operation results. Each handler picks the detail that
 * matters, alias or tags, and passes it to log, which turns the error code into a success or
 * failure line under a single log tag.
 */
package com.daltaza.fkb.saas.android.jpush;

import android.content.Context;

import app.util.LogUtils2;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of JPush alias and tag operations that MyJPushMessageReceiver forwards,
 * and logs each one with its sequence, error code and alias or tags.
 */
public class PushResultDispatcher {
    private static final String TAG = "JIGUANG-TagAlias";
    /**
     * Works with the double check in getInstance: the lock is taken only while instance is null,
     * and the second check inside it keeps two threads from each creating an instance.
     */
    private static volatile PushResultDispatcher instance;

    private PushResultDispatcher() {
    }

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
        log("alias", message, "alias=" + message.getAlias());
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        log("check tag", message, "tags=" + message.getTags());
    }

    public void handleTagResult(Context context, JPushMessage message) {
        log("tag", message, "tags=" + message.getTags());
    }

    private void log(String operation, JPushMessage message, String detail) {
        // Only error code 0 counts as success; for example, sequence 3 with code 0 for alias "abc"
        // logs "alias sequence=3 success alias=abc".
        String result = message.getErrorCode() == 0 ? "success" : "failed, errorCode=" + message.getErrorCode();
        LogUtils2.logDebugWithTag(TAG, operation + " sequence=" + message.getSequence() + " " + result + " " + detail);
    }
}
