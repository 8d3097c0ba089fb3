package com.jalbevia.trip.lnvoiceclip.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.RowViews;
import testsupport.Screens;

/** Job 10.1: the invoice folder from the home page: my invoices listed and by status, one opened and deleted. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceFolderTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void myInvoicesAreListedOpenedAndDeleted() {
        Activity main = Screens.signIn();
        RecyclerView home = Screens.view(main, "home_page_recycler_view");
        Screens.await(() -> false);
        RowViews.laidOut(home);
        System.out.println("DBG kids " + home.getChildCount() + " h " + home.getHeight() + " lm " + home.getLayoutManager() + " att " + home.isAttachedToWindow() + " sup " + home.isLayoutSuppressed() + " texts " + RowViews.texts(home));
        for (int i = 0; i < home.getChildCount(); i++) System.out.println("DBG row " + home.getChildAt(i) + " h " + home.getChildAt(i).getHeight());
        for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
            try {
                RecyclerView.ViewHolder h = home.getAdapter().createViewHolder(home, home.getAdapter().getItemViewType(i));
                home.getAdapter().bindViewHolder(h, i);
                h.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                System.out.println("DBG pos " + i + " ok " + h);
            } catch (Throwable t) {
                System.out.println("DBG pos " + i + " failed");
                t.printStackTrace(System.out);
            }
        }
        assertTrue("the home page has no invoice folder entry: " + RowViews.texts(home) + " vis " + home.getVisibility() + " items " + home.getAdapter().getItemCount() + " kids " + home.getChildCount() + " h " + home.getHeight() + " " + (home.getChildCount() > 0 ? home.getChildAt(0).toString() + home.getChildAt(0).getVisibility() : ""),
                Screens.await(() -> RowViews.find(RowViews.laidOut(home), "发票夹") != null));
        RowViews.clickText(home, "发票夹");
        Activity folder = Screens.start(Screens.nextStarted(main));
        RecyclerView list = Screens.view(folder, "rvRecyclerView");
        assertTrue("my invoices are not listed", Screens.await(() -> RowViews.rows(list).contains("北京首都航空服务有限公司")));
        String rows = RowViews.rows(list);
        assertTrue(rows, rows.contains("上海虹桥宾馆有限公司"));
        assertFalse("another user's invoice is listed: " + rows, rows.contains("深圳示例酒店有限公司"));

        View row = RowViews.rowWith(list, "北京首都航空服务有限公司");
        RowViews.clickIn(row, "card_item");
        Activity detail = Screens.start(Screens.nextStarted(folder));
        RecyclerView fields = Screens.view(detail, "rvRecyclerView");
        assertTrue("the invoice's fields are not shown", Screens.await(() -> RowViews.rows(fields).contains("011002300111")));
        Screens.click(detail, "btn_delete");
        RowViews.confirm();
        assertTrue("the deleted invoice's screen stays open", Screens.await(detail::isFinishing));
        assertTrue("the deleted invoice is still listed", Screens.await(() -> !RowViews.rows(list).contains("北京首都航空服务有限公司")));
    }
}
