/*
 * Drives the reimbursement list through Robolectric against the test server. It signs in, taps the
 * home entry, waits for the first tab's rows and checks that only the draft order is listed. It
 * then switches to the second tab and waits until that tab's order replaces the draft. The private
 * helper finds the visible fragment's RecyclerView and joins its row texts, so each check reads
 * the page on screen.
 */
package com.jalbevia.trip.reimbursement.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.activity.reimburse.Rows;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;

/**
 * My mobile reimbursements (home item 1005) by status as the server holds
 * them; the not-submitted tab shows my draft, the in-approval tab the one in approval.
 */
@RunWith(RobolectricTestRunner.class)
public class ReimbursementListTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void myMobileReimbursementsAreListedByStatus() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "移动报销");
        Activity list = Screens.open(ReimbursementListActivity.class);
        // The list loads asynchronously, so the test polls until the draft's order number appears
        // before reading the rows.
        assertTrue(Screens.await(() -> shown(list).contains("YD2025001")));
        String drafts = shown(list);
        assertTrue(drafts, drafts.contains("差旅费") && drafts.contains("未提交"));
        assertFalse(drafts, drafts.contains("YD2025002") || drafts.contains("YD2025003"));

        TabLayout tabs = Screens.view(list, "tlTabLayout");
        // Index 1 is the second tab. The wait below also requires the draft to disappear, which
        // proves the page changed and the list is not stale.
        Screens.tap(tabs.getTabAt(1).view);
        Screens.idle();
        assertTrue(Screens.await(() -> shown(list).contains("YD2025002") && !shown(list).contains("YD2025001")));
        assertTrue(shown(list).contains("审核中"));
    }

    /** The texts of the list of the tab page on screen. */
    private static String shown(Activity activity) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) {
                RecyclerView r = f.getView().findViewById(Screens.id("rvRecyclerView"));
                if (r != null) return Rows.texts(r);
            }
        }
        // An empty string when no visible fragment holds the list lets the polling conditions
        // return false and retry.
        return "";
    }
}
