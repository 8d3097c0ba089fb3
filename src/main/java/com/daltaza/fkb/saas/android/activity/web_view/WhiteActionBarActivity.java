/*
 * Reuses WebActivity with its own layout and a light status bar, so status icons are drawn dark;
 * the parent's setupStatusBar is replaced without calling super.
 */
package com.daltaza.fkb.saas.android.activity.web_view;

import android.view.View;

import com.jalbevia.trip.R;

public class WhiteActionBarActivity extends WebActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_white_action_bar;
    }

    @Override
    protected void setupStatusBar() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

}
