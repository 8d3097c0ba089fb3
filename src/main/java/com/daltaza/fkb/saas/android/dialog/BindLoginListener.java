package com.daltaza.fkb.saas.android.dialog;

import com.daltaza.fkb.saas.android.view.BindLoginView;

import app.callback3.ToggleCallback;

/**
 * Receives the bind popup's toggle. It always calls dismiss() on that popup, and starts WeChat login
 * only when enabled is true.
 */
class BindLoginListener implements ToggleCallback {
    final SelectLoginDialog dialog;
    final BindLoginView view;

    BindLoginListener(SelectLoginDialog dialog, BindLoginView view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onToggled(boolean enabled) {
        // Runs for both values of enabled, before the WeChat request is considered.
        view.dismiss();

        // 有绑定请求微信登录即可
        if (enabled) {
            dialog.requestWechatLogin();
        }
    }
}
