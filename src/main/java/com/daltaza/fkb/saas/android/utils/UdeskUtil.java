package com.daltaza.fkb.saas.android.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Opens the online customer service. The customer-service SDK is not part of this build, so
 * starting a chat only tells the user that the service cannot be reached.
 */
public class UdeskUtil {
    private final Context context;
    private boolean initialised;

    public UdeskUtil(Context context) {
        this.context = context;
    }

    public void initSdk() {
        initialised = true;
    }

    public void startChat() {
        if (!initialised) {
            initSdk();
        }
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
