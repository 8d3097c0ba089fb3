package com.daltaza.fkb.saas.android.activity.apply;

import android.app.Activity;

import testsupport.RowViews;
import testsupport.Screens;

/** How the travel-application tests reach their screens. */
final class ApplyScreens {
    private ApplyScreens() {
    }

    /** The signed-in user's applications list, opened by a tap on the main screen's 出差申请 (home item 1001). */
    static ApplyListActivity openList() {
        Activity home = Screens.signIn();
        Screens.tapHome(home, "出差申请");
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
