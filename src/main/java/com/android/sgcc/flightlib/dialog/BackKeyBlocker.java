/*
 * Makes a dialog swallow the back key: onKey reports back events, down and up alike, as handled
 * and lets every other key through.
 */
package com.android.sgcc.flightlib.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyBlocker implements DialogInterface.OnKeyListener {
    public static final BackKeyBlocker instance = new BackKeyBlocker();

    private BackKeyBlocker() {
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
