// Stand-in for the bluetooth library's context holder.
package com.obrinor.bluetooth.library;

import android.content.Context;

public class BluetoothContext {
    private static Context context;

    public static void set(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
