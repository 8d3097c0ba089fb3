/*
 * Signs in, opens the unit forwarding screen for training TR202612001, waits for the unit list,
 * ticks two units and confirms; the count reads 0个 before any tick and 2个 after, and the screen
 * finishes with a toast. Its tick helper is shared with ShareOaTest.
 */
package com.daltaza.fkb.saas.android.activity.training_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** A training's invitation goes to the units chosen to take part. */
@RunWith(RobolectricTestRunner.class)
public class ShareUnitTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void theChosenUnitsAreSent() {
        Activity home = Screens.signIn();
        ActivityJump.openShareUnit(home, "TR202612001");
        Activity share = Screens.start(Shadows.shadowOf(home).getNextStartedActivity());
        RecyclerView units = Screens.view(share, "rlOa");
        Screens.await(() -> RowViews.rows(units).contains("国网天津市电力公司"));
        String shown = RowViews.rows(units);
        assertTrue(shown, shown.contains("国网北京市电力公司") && shown.contains("国网河北省电力有限公司"));
        assertEquals("0个", ((TextView) Screens.view(share, "tvPersonCount")).getText().toString());

        tick(RowViews.rowWith(units, "国网北京市电力公司"));
        tick(RowViews.rowWith(units, "国网河北省电力有限公司"));
        assertEquals("2个", ((TextView) Screens.view(share, "tvPersonCount")).getText().toString());

        Screens.click(share, "btConfirm");
        assertTrue(Screens.await(share::isFinishing));
        assertEquals("提交成功", Screens.toast());
    }

    /** Ticks a row's box as a finger does (the box is pressed while it is tapped). */
    static void tick(View row) {
        // rowWith can give null when no row matches; failing here names the missing row instead of
        // a NullPointerException on the lookup below.
        assertNotNull(row);
        CheckBox box = row.findViewById(Screens.id("checkBox"));
        // The box is pressed only for the length of the tap and released after, so no pressed
        // state stays on the row.
        box.setPressed(true);
        Screens.tap(box);
        box.setPressed(false);
        // Runs posted work so callers can read the updated count right after.
        Screens.idle();
    }
}
