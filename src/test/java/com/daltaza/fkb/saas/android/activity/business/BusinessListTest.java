package com.daltaza.fkb.saas.android.activity.business;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.activity.reimburse.Rows;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;

/**
 * Job 9.7: the home page's business-document entry (item 1008) lists my business-expense forms
 * with their details as the server holds them; the in-approval tab shows only those in approval.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessListTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void myBusinessFormsAreListedByTab() {
        Activity main = Screens.signIn();
        // what the home page's item 1008 starts
        Activity list = Screens.start(new Intent(main, BusinessListActivity.class));
        RecyclerView all = Screens.view(list, "apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(all).contains("YW2025002")));
        String shown = Rows.texts(all);
        assertTrue(shown, shown.contains("YW2025001") && shown.contains("客户技术交流") && shown.contains("审核中"));
        assertFalse(shown, shown.contains("YW2025003")); // another user's

        TabLayout tabs = Screens.view(list, "apply_tab_layout");
        tabs.getTabAt(2).select();
        Screens.idle();
        assertTrue(Screens.await(() -> {
            for (RecyclerView r : lists(list)) {
                String t = Rows.texts(r);
                if (t.contains("YW2025001") && !t.contains("YW2025002")) return true;
            }
            return false;
        }));
    }

    /** The lists of the tabs' pages that are on screen. */
    private static java.util.List<RecyclerView> lists(Activity activity) {
        java.util.List<RecyclerView> out = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) out.add(f.getView().findViewById(Screens.id("apply_recyclerView")));
        }
        return out;
    }
}
