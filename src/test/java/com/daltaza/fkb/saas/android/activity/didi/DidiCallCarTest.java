/*
 * Robolectric tests of the car-use flow, run against a stub server that is started once for the
 * class. The first test goes from the application list to calling a car, then checks the order
 * saved in the stub store and the in-progress entry on the home. The second answers the location
 * request by hand with only the approximate location allowed, then counts the toasts that say
 * location is missing. Checks on content that loads later are wrapped in Screens.await and are not
 * read at once, and each wait puts the screen's texts in its failure message.
 */
package com.daltaza.fkb.saas.android.activity.didi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import stubserver.Store;
import testsupport.RowViews;
import testsupport.Screens;

/** The car-use home (用车申请) lists my approved applications; using one opens the call-car screen with its route and day, and the car is called for a time picked. */
@RunWith(RobolectricTestRunner.class)
public class DidiCallCarTest {

    /**
     * Runs once before either test, so signIn already has a server, and later
     * Screens.server().store() calls in the tests reach the store it holds.
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void approvedApplicationOpensTheCallCarScreen() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "用车申请");
        Activity home = Screens.open(DidiHomeActivity.class);
        RecyclerView cars = Screens.view(home, "rvCarList");
        // The failure message carries every text on the home, so a failed wait shows what was
        // listed instead.
        assertTrue("my approved application is not listed: " + RowViews.texts(home.getWindow().getDecorView()),
                Screens.await(() -> RowViews.rows(cars).contains("广州")));
        // This is read only after the wait above, so it checks the same loaded list and cannot
        // pass just because the list is still empty.
        assertFalse("an application not approved is listed: " + RowViews.rows(cars), RowViews.rows(cars).contains("天津"));
        assertFalse("an order in progress shows before any car is called", Screens.view(home, "tvUndoneStatus").isShown());

        View row = RowViews.rowWith(cars, "广州");
        RowViews.clickIn(row, "tvUseTaxi");
        // nextStarted gives the intent the row's button fired, and start launches it, so the test
        // holds the call-car activity itself.
        Activity call = Screens.start(Screens.nextStarted(home));
        View screen = call.getWindow().getDecorView();
        // Both texts must show, the application's city and its trip type 市内用车, before the form is
        // used.
        assertTrue("the application's route is not shown on " + call.getClass().getSimpleName() + ": " + RowViews.texts(screen),
                Screens.await(() -> RowViews.texts(screen).contains("广州") && RowViews.texts(screen).contains("市内用车")));

        // the departure time starts at the application's day; its picker offers that day's times, the first is picked
        RecyclerView form = Screens.view(call, "rvCallCarList");
        // In the rvCallCarList form, the row labelled 出发时间 shows its value in tvRight.
        TextView time = RowViews.rowWith(form, "出发时间").findViewById(Screens.id("tvRight"));
        // The expected text is the stub store's millis for 2030-06-03, formatted in the default
        // time zone with the same minute pattern the field shows.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Store.millis("2030-06-03"))), time.getText().toString());
        Screens.tap(time);
        Screens.idle();
        // The texts are read after idle, so the picker opened by the tap is on screen before its
        // title is looked for.
        assertTrue(RowViews.texts(screen), RowViews.texts(screen).contains("请选择用车时间"));
        // Confirming without moving the picker keeps its first time, which the next line expects
        // as 00:00 of that day.
        RowViews.clickText(screen, "确定");
        assertEquals("2030-06-03 00:00", time.getText().toString());

        // the car is called (location allowed): the order keeps the time picked
        Shadows.shadowOf(Screens.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Fine location is granted on the application before the click, so the call is not held
        // back on it.
        Screens.click(call, "btConfirm");
        // The order is matched in the store's car/didiOrders by the application's approval number,
        // and the wait ends once it exists there.
        assertTrue(Screens.await(() -> Screens.server().store().first("car", "didiOrders",
                o -> o.get("approvalNo").getAsString().equals("DD2030060101")) != null));
        // The stored departure time is the picked 2030-06-03 00:00 with seconds added.
        assertEquals("2030-06-03 00:00:00", Screens.server().store().first("car", "didiOrders",
                o -> o.get("approvalNo").getAsString().equals("DD2030060101")).get("departureTime").getAsString());

        // back on the car-use home, the car called shows as the order in progress; a tap opens its page
        String orderId = Screens.server().store().first("car", "didiOrders", o -> o.get("approvalNo").getAsString().equals("DD2030060101")).get("orderId").getAsString();
        // Started intents are forgotten here, so nextStarted(again) below cannot return one
        // started earlier in this test.
        Screens.forgetStarted();
        Screens.tapHome(main, "用车申请");
        Activity again = Screens.open(DidiHomeActivity.class);
        TextView going = Screens.view(again, "tvUndoneStatus");
        assertTrue(Screens.await(going::isShown));
        assertTrue(going.getText().toString(), going.getText().toString().contains("进行中"));
        Screens.tap(going);
        android.content.Intent page = Screens.nextStarted(again);
        // The page's url extra must carry the orderId that the store gave the new order.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("orderId=" + orderId));
    }

    /** Only the approximate location allowed (the precise one refused): the call-car screen says once that location is missing. */
    @Test
    public void aPartlyAllowedLocationIsReportedOnce() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "用车申请");
        Activity home = Screens.open(DidiHomeActivity.class);
        RecyclerView cars = Screens.view(home, "rvCarList");
        assertTrue(Screens.await(() -> RowViews.rows(cars).contains("广州")));
        RowViews.clickIn(RowViews.rowWith(cars, "广州"), "tvUseTaxi");
        Activity call = Screens.start(Screens.nextStarted(home));
        RowViews.confirm();
        Screens.idle();
        // The last request the call-car screen made supplies both the request code and the
        // permissions to answer.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(call).getLastRequestedPermission();
        // The answers follow requestedPermissions index by index, granting only the coarse one;
        // asked [FINE, COARSE], they are [DENIED, GRANTED].
        int[] answers = new int[asked.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = Manifest.permission.ACCESS_COARSE_LOCATION.equals(asked.requestedPermissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The application's own grant is made to match the answers, so a later permission check
        // agrees with what the screen is told.
        Shadows.shadowOf(Screens.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        call.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        Screens.idle();
        // Each toast's text is read from its shadow's "text" field by reflection, then compared
        // with 定位权限获取失败 across all toasts shown.
        long told = Shadows.shadowOf(Screens.app()).getShownToasts().stream()
                .filter(t -> "定位权限获取失败".equals(String.valueOf((Object) ReflectionHelpers.getField(Shadows.shadowOf(t), "text")))).count();
        // Exactly one is expected, since a second would mean the missing location was reported
        // twice.
        assertEquals("asked " + Arrays.toString(asked.requestedPermissions), 1, told);
    }
}
