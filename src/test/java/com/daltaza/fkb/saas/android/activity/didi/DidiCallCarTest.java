package com.daltaza.fkb.saas.android.activity.didi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** Job 7.2: the car-use home lists my approved applications; using one opens the call-car screen with its route. */
@RunWith(RobolectricTestRunner.class)
public class DidiCallCarTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void approvedApplicationOpensTheCallCarScreen() {
        Activity main = Screens.signIn();
        ActivityJump.openDidiHome(main);
        Activity home = Screens.start(Screens.nextStarted(main));
        RecyclerView cars = Screens.view(home, "rvCarList");
        assertTrue("my approved application is not listed: " + RowViews.texts(home.getWindow().getDecorView()),
                Screens.await(() -> RowViews.rows(cars).contains("广州")));
        assertFalse("an application not approved is listed: " + RowViews.rows(cars), RowViews.rows(cars).contains("天津"));

        View row = RowViews.rowWith(cars, "广州");
        RowViews.clickIn(row, "tvUseTaxi");
        Activity call = Screens.start(Screens.nextStarted(home));
        View screen = call.getWindow().getDecorView();
        assertTrue("the application's route is not shown on " + call.getClass().getSimpleName() + ": " + RowViews.texts(screen),
                Screens.await(() -> RowViews.texts(screen).contains("广州") && RowViews.texts(screen).contains("市内用车")));
    }
}
