package com.android.sgcc.flightlib.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.sgcc.flightlib.bean.PollResultBean;

import java.util.List;

/**
 * The ticket numbers of one passenger on the booking success screen: the passenger's name, then
 * one row per issued ticket (a round trip has a first and a second ticket number).
 */
public class TicketFieldSuccessView extends LinearLayout {

    public TicketFieldSuccessView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setTickets(String passenger, List<PollResultBean.DataBean.TicketNumberBean> tickets) {
        removeAllViews();
        addRow(passenger);
        if (tickets == null) return;
        // Each ticket entry is one employee's; rows are added for every ticket number it holds.
        for (PollResultBean.DataBean.TicketNumberBean ticket : tickets) {
            if (ticket == null) continue;
            addTicketRow(ticket.getTicketNum());
            addTicketRow(ticket.getFirstTicketNum());
            addTicketRow(ticket.getSecondTicketNum());
        }
    }

    private void addTicketRow(String ticketNum) {
        if (!TextUtils.isEmpty(ticketNum)) addRow("票号 " + ticketNum);
    }

    private void addRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        addView(row);
    }
}
