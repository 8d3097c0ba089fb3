package com.daltaza.fkb.saas.android.activity.apply;

import android.app.Activity;

import testsupport.RowViews;
import testsupport.Screens;

/** How the travel-application tests reach their screens. */
final class ApplyScreens {
    private ApplyScreens() {
    }

    /** The signed-in user's applications list, opened from the main screen as home item 1001 does. */
    static ApplyListActivity openList() {
        Activity home = Screens.signIn();
        navigation.ActivityJump.openApplyList(home);
        return Screens.open(ApplyListActivity.class);
    }

    /** Opens an application's detail by tapping its row in the list. */
    static ApplyDetailActivity openDetail(String orderNo) {
        ApplyListActivity list = openList();
        if (!Screens.await(() -> RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), orderNo) != null)) throw new AssertionError(orderNo + " not listed: " + RowViews.shown(list));
        RowViews.tap(RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), orderNo));
        return Screens.open(ApplyDetailActivity.class);
    }
}
