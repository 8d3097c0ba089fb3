/*
 * Builds its whole layout in code: a title, a status line and a scrolling column of rows, docked
 * at the bottom of the screen at full width. setData turns each trip into a tappable row whose
 * text depends on the type passed to the constructor, and setStatus switches between the rows and
 * the status line. The status line starts hidden and the list visible, so setData alone shows
 * rows; setStatus is needed only to switch to a message.
 */
package com.daltaza.fkb.saas.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltaza.fkb.saas.android.bean.AssociatedTravelBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bottom dialog listing the trips a booking can be associated with. Status 1 shows the list,
 * 2 says there is none, 3 a loading error and 4 a network failure, the last two with a retry
 * button. Picking a trip tells the listener and closes the dialog.
 */
public class AssociatedTravelDialog extends Dialog {

    /** Told which trip was picked. */
    public interface SelectListener {
        void onSelect(AssociatedTravelBean.DataBean data);
    }

    private final int type;
    private final LinearLayout listView;
    private final TextView statusView;
    private final List<AssociatedTravelBean.DataBean> items = new ArrayList<>();
    /**
     * May stay null; each row checks it before calling.
     */
    private SelectListener selectListener;

    /** @param type 1 for a flight booking, 2 for a car booking */
    public AssociatedTravelDialog(Context context, int type) {
        super(context);
        this.type = type;
        // Must come before setContentView below, because Android throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText("选择关联行程");
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 32, 0, 32);
        root.addView(titleView);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setPadding(0, 48, 0, 48);
        statusView.setVisibility(View.GONE);
        root.addView(statusView);
        ScrollView scrollView = new ScrollView(context);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Gravity and size are set after setContentView so they apply to the dialog's window;
        // getWindow can return null, hence the check.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setData(List<AssociatedTravelBean.DataBean> data) {
        // Clears both the items and the old rows first, so each call replaces the list; a null
        // argument leaves no rows.
        items.clear();
        if (data != null) items.addAll(data);
        listView.removeAllViews();
        // The pattern shows month, day, hour and minute with no year, and new Date(long) reads
        // getStartDate as epoch milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        for (AssociatedTravelBean.DataBean item : items) {
            TextView row = new TextView(getContext());
            // Type 2 builds the route from port names; any other type, 1 included, uses city and
            // toCity. A null name prints as the text null.
            String route = type == 2
                    ? item.getStartPortName() + " - " + item.getEndPortName()
                    : item.getCity() + " - " + item.getToCity();
            // Three lines of text: the order name; the route, two spaces and the start time; the
            // approval number.
            row.setText(item.getOrderName() + "\n" + route + "  "
                    + format.format(new Date(item.getStartDate())) + "\n" + item.getApprovalNo());
            row.setPadding(32, 24, 32, 24);
            // The lambda reads selectListener when tapped, so a listener set after setData still
            // applies, and the dialog closes even without one.
            row.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(item);
                dismiss();
            });
            listView.addView(row);
        }
    }

    /**
     * @param status 1 list, 2 empty, 3 error, 4 network failure
     * @param retryListener run by the retry button of states 3 and 4
     */
    public void setStatus(int status, View.OnClickListener retryListener) {
        // Only status 1 shows the list; any other value shows the status line instead, so an
        // unlisted value such as 0 or 5 shows the line with its previous text.
        listView.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        statusView.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        // Drops any earlier retry handler, so only states 3 and 4 leave the status line tappable.
        statusView.setOnClickListener(null);
        switch (status) {
            case 2:
                statusView.setText("暂无可关联的行程");
                break;
            case 3:
                statusView.setText("加载失败，点击重试");
                statusView.setOnClickListener(retryListener);
                break;
            case 4:
                statusView.setText("网络异常，点击重试");
                statusView.setOnClickListener(retryListener);
                break;
            default:
                break;
        }
    }
}
