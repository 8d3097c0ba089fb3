/*
 * Dialog that shows a list of strings at the bottom of the window, in a RecyclerView filled by an
 * RTSListMenuAdapter. The list and the adapter are built in the constructor, so updateItems and
 * setOnItemSelectListener can be called right after construction; both pass straight to the
 * adapter. onClick dismisses the dialog for any view it is registered on.
 */
package com.jalbevia.trip.reimbursement.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.RTSListMenuAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import listener.OnItemClickListener;

public class RTSSelectListMenu extends Dialog implements View.OnClickListener {
    private Context context;
    private RTSListMenuAdapter adapter;

    public RTSSelectListMenu(Context context) {
        // Uses the bottom_menu theme.
        this(context,R.style.bottom_menu);
    }

    public RTSSelectListMenu(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Puts the option list at the bottom of the window, full width.
     */
    private void initView() {
        setContentView(createList(context));
        // The window is set up after setContentView; its height follows the content.
        if (getWindow() != null) {
            getWindow().setGravity(android.view.Gravity.BOTTOM);
            getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View createList(Context context) {
        // The RecyclerView is built in code with a vertical LinearLayoutManager, with no layout
        // resource.
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(context);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        adapter = new RTSListMenuAdapter(context);
        list.setAdapter(adapter);
        return list;
    }

    public void updateItems(List<String> items) {
        // The adapter is made with the dialog's view in initView.
        this.adapter.setItems(items);
    }

    /**
     * Told the position of the option tapped.
     */
    public void setOnItemSelectListener(OnItemClickListener listener) {
        adapter.setClickListener(listener);
    }
}
