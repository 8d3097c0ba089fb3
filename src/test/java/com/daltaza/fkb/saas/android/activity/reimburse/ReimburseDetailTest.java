package com.daltaza.fkb.saas.android.activity.reimburse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * Job 9.3: a reimbursement in approval opened from the list: urging tells whom the server
 * reminded (a second urge the same day is refused with its message), recalling takes it back to
 * the not-submitted tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ReimburseDetailTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void reimbursementInApprovalIsUrgedThenRecalled() {
        Activity main = Screens.signIn();
        ActivityJump.openReimburseList(main);
        Activity list = Screens.open(ReimburseListActivity.class);
        RecyclerView rows = Screens.view(list, "apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(rows).contains("BX2025002")));
        Rows.tap(rows, "BX2025002");

        Activity detail = Screens.open(ReimburseDetailActivity.class);
        View urge = Screens.view(detail, "tv_press");
        // the buttons show before the detail's reply, but the urge needs the reply's approval nodes: await the
        // reply (its loading dialog gone, its fields bound)
        RecyclerView fields = Screens.view(detail, "recyclerView_detail");
        assertTrue(RowViews.loaded(detail));
        assertTrue(Screens.await(() -> fields.getAdapter() != null && fields.getAdapter().getItemCount() > 0));
        assertTrue(Screens.await(() -> urge.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, Screens.view(detail, "withdraw").getVisibility());

        Screens.click(detail, "tv_press");
        RowViews.confirm();
        assertTrue(Screens.await(() -> Rows.dialogText().contains("发送成功")));
        Screens.click(detail, "tv_press");
        RowViews.confirm();
        assertTrue(Screens.await(() -> "今日已催办，请勿重复催办".equals(Rows.toast())));

        Screens.click(detail, "withdraw");
        RowViews.confirm();
        assertTrue(Screens.await(() -> "撤回成功".equals(Rows.toast())));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the screen closes a second after the toast
        assertTrue(detail.isFinishing());

        ActivityJump.openReimburseList(main);
        Activity again = Screens.open(ReimburseListActivity.class);
        RecyclerView all = Screens.view(again, "apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(all).contains("BX2025002")));
        assertTrue(Rows.texts(Rows.row(all, "BX2025002")).contains("未提交"));
    }
}
