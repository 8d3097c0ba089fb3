// Stand-in for the Meizu push SDK's PushAPI: the push platform client; holds the context only.
package com.meizu.cloud.pushsdk.platform.api;

import android.content.Context;

public class PushAPI {
    private final Context context;

    public PushAPI(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
