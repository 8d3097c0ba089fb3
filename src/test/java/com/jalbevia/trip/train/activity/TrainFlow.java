package com.jalbevia.trip.train.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.SingleLoginBean;

import java.util.List;

import testsupport.Screens;

/** The train screens the jobs go through, as a person steps through them. */
final class TrainFlow {
    private TrainFlow() {
    }

    /** The train booking the booking hub opens for a travel application (its channel login's reply carries the token). */
    static Activity openBookingFor(Activity main, String applicationCode) {
        SingleLoginBean.DataBean login = new SingleLoginBean.DataBean();
        SingleLoginBean.DataBean.TmcLoginBean tmc = new SingleLoginBean.DataBean.TmcLoginBean();
        tmc.setToken("tmc-" + applicationCode);
        login.setTmcLogin(tmc);
        navigation.ActivityJump.openTmcLogin(main, login, 101, applicationCode);
        return TrainViews.started(TrainQueryActivity.class);
    }

    /** Searches from the query page and returns the train list, once its rows are in. */
    static Activity search(Activity query) {
        TrainViews.pause();
        Screens.click(query, "pb_train_query_confirm_view");
        Activity list = TrainViews.started(TrainListActivity.class);
        RecyclerView trains = Screens.view(list, "pb_train_list_train_number_recycler_view");
        assertTrue("no trains listed", Screens.await(() -> !TrainViews.rows(trains).isEmpty() && TrainViews.texts(trains).contains("时")));
        return list;
    }

    /** Taps the list's row of a train and returns its details screen, once its seats are in. */
    static Activity openTrain(Activity list, String trainName) {
        RecyclerView trains = Screens.view(list, "pb_train_list_train_number_recycler_view");
        View row = rowWith(trains, trainName + "|");
        TrainViews.pause();
        row.performClick();
        Activity details = TrainViews.started(TrainDetailsActivity.class);
        RecyclerView seats = Screens.view(details, "pb_train_details_seat_recycler_view");
        assertTrue("no seats", Screens.await(() -> !TrainViews.rows(seats).isEmpty()));
        return details;
    }

    /** The first row of a list showing the text. */
    static View rowWith(RecyclerView list, String text) {
        List<View> rows = TrainViews.rows(list);
        for (View row : rows) {
            if (TrainViews.texts(row).contains(text)) return row;
        }
        StringBuilder all = new StringBuilder();
        for (View row : rows) all.append(TrainViews.texts(row)).append('\n');
        throw new AssertionError("no row with " + text + " in\n" + all);
    }

    static String text(Activity screen, String idName) {
        return Screens.<TextView>view(screen, idName).getText().toString();
    }
}
