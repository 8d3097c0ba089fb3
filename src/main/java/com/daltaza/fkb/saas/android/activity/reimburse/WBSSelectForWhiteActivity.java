/*
 * Reuses the WBS picker with another layout; its status bar setup skips the parent's
 * setupStatusBar and only applies StatusBarHelper's style.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import com.jalbevia.trip.R;

import app.util2.StatusBarHelper;

public class WBSSelectForWhiteActivity extends WBSSelectActivity{

    @Override
    protected void setupStatusBar() {
        StatusBarHelper.setStatusBarStyle(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wbs_select_for_white;
    }
}
