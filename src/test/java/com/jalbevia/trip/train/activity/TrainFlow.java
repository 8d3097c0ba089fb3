package com.jalbevia.trip.train.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import testsupport.RowViews;
import testsupport.Screens;

/** The train screens the jobs go through, as a person steps through them, and what they show. */
final class TrainFlow {
    private TrainFlow() {
    }

    /**
     * From the main screen: the home's 火车票 entry, the travel application picked in the trip list and the booking
     * tips confirmed (or 仅查询 for none); the train booking the channel login opens.
     */
    static Activity openBookingFor(Activity main, String applicationCode) {
        RecyclerView home = Screens.homeWith(main, "火车票");
        if (applicationCode.isEmpty()) {
            RowViews.clickText(RowViews.laidOut(home), "火车票");
            Screens.tap(RowViews.onTop(d -> d.findViewById(Screens.id("bld_only_query_btn")) != null).findViewById(Screens.id("bld_only_query_btn")));
            Screens.idle();
        } else {
            Screens.pickTrip(home, "火车票", applicationCode);
            assertTrue("no booking tips", Screens.await(() -> tips() != null && tips().isShowing()));
            Screens.tap(tips().getContentView().findViewById(Screens.id("tv_sure")));
            Screens.idle();
        }
        return Screens.open(TrainQueryActivity.class);
    }

    private static android.widget.PopupWindow tips() {
        android.widget.PopupWindow top = org.robolectric.Shadows.shadowOf(Screens.app()).getLatestPopupWindow();
        return top != null && top.getContentView().findViewById(Screens.id("tv_sure")) != null ? top : null;
    }

    /** Searches from the query page and returns the train list, once its rows are in. */
    static Activity search(Activity query) {
        pause();
        Screens.click(query, "pb_train_query_confirm_view");
        Activity list = Screens.open(TrainListActivity.class);
        RecyclerView trains = Screens.view(list, "pb_train_list_train_number_recycler_view");
        assertTrue("no trains listed", Screens.await(() -> !RowViews.rowViews(trains).isEmpty() && RowViews.listed(trains).contains("时")));
        return list;
    }

    /** Taps the list's row of a train and returns its details screen, once its seats are in. */
    static Activity openTrain(Activity list, String trainName) {
        RecyclerView trains = Screens.view(list, "pb_train_list_train_number_recycler_view");
        View row = rowWith(trains, trainName + "|");
        pause();
        Screens.tap(row);
        Activity details = Screens.open(TrainDetailsActivity.class);
        RecyclerView seats = Screens.view(details, "pb_train_details_seat_recycler_view");
        assertTrue("no seats", Screens.await(() -> !RowViews.rowViews(seats).isEmpty() && RowViews.listed(seats).contains("座")));
        return details;
    }

    /** The first row of a list showing the text. */
    static View rowWith(RecyclerView list, String text) {
        List<View> rows = RowViews.rowViews(list);
        for (View row : rows) {
            if (RowViews.listed(row).contains(text)) return row;
        }
        StringBuilder all = new StringBuilder();
        for (View row : rows) all.append(RowViews.listed(row)).append('\n');
        throw new AssertionError("no row with " + text + " in\n" + all);
    }

    static String text(Activity screen, String idName) {
        return Screens.<TextView>view(screen, idName).getText().toString();
    }

    /** A second passes, as between a person's taps (screens ignore a repeated tap within one). */
    static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    /** Every text a screen shows, laid out on a tall display so that its lists' rows exist. */
    static String screen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        Screens.idle();
        return RowViews.listed(root);
    }

    /** Picks a station in the station picker the field opens: types its pinyin and taps the first match. */
    static void pickStation(Activity screen, String fieldId, String pinyin) {
        // the picker needs the server's station list (a tap before its reply lands shows "获取车站信息失败"); the
        // reply shows nothing but is kept in the stations cache
        assertTrue("the station list never came", Screens.await(() ->
                !android.text.TextUtils.isEmpty(toast.CacheManager.getInstance(screen, "cache_train_stations").getString("train_city_list"))));
        Screens.click(screen, fieldId);
        TextView search = RowViews.inDialog("et_search");
        Screens.type(search, pinyin);
        Screens.idle();
        List<View> found = RowViews.rowViews(RowViews.inDialog("recycler_search"));
        if (found.isEmpty()) throw new AssertionError("no station matches " + pinyin);
        Screens.tap(found.get(0));
        Screens.idle();
    }
}
