/*
 * Pop-up window that lists PopWindowItemBean rows in a vertical RecyclerView with dividers and
 * hands the tapped row to a PopItemCallback. The private constructor sets up the window, builds
 * the content in initView, then creates the ApplyTypeAdapter and passes this window to
 * setSelectCallback, so row taps arrive in bindView. Tapping the background view only closes the
 * window.
 */
package com.daltaza.fkb.saas.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.ApplyTypeAdapter;
import com.daltaza.fkb.saas.android.bean.PopWindowItemBean;

import app.invoice.ItemBinder;

import java.util.List;

import app.callback3.PopItemCallback;

/**
 * 选择申请类型弹窗
 */
public class ApplyTypePopWindow extends PopupWindow implements ItemBinder {

    private final Rect tempRect = new Rect();
    private final int[] location = new int[2];
    public Context mContext;
    private final ApplyTypeAdapter top;
    private RecyclerView recyclerView;
    private PopItemCallback itemSelectListener;

    public ApplyTypePopWindow(Context context) {
        // Both dimensions are MATCH_PARENT, so the pop-up spans the window and the clickable bg
        // view covers the area outside the list.
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void bindView(View view, int position) {
        // The window is dismissed before the item is looked up and forwarded. If no listener is
        // set, a tap only closes the window.
        dismiss();
        PopWindowItemBean item = top.getItem(position);
        if (itemSelectListener != null) {
            itemSelectListener.onPopItemSelected(item);
        }
    }

    /**
     * recyclerView is assigned here, so this must run before the constructor calls setAdapter on
     * it.
     */
    public void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_apply_type_popup_window, null);
        recyclerView = root.findViewById(R.id.apply_type_recycler_view);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, 1);
        // Hiding the last divider means no line is drawn under the final row.
        itemDecoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(itemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        root.findViewById(R.id.bg).setOnClickListener(this::onBackgroundClick);
        setContentView(root);
    }

    private ApplyTypePopWindow(Context context, int width, int height) {

        mContext = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        update();
        setWidth(width);
        setHeight(height);
        setBackgroundDrawable(new BitmapDrawable());

        initView(mContext);

        // The adapter is created only after initView, because recyclerView must already exist to
        // receive it.
        top = new ApplyTypeAdapter(mContext);
        top.setSelectCallback(this);
        recyclerView.setAdapter(top);
    }

    @SensorsDataInstrumented
    private void onBackgroundClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setItems(List<PopWindowItemBean> items) {
        top.addItems(items);
    }

    /**
     * The listener may stay null, in which case selections only dismiss the pop-up.
     */
    public void setItemSelectListener(PopItemCallback itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void showAtBottom(Activity activity) {
        // The decor view of the given activity serves as the anchor, so that activity's window
        // must be attached when this is called.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, -1, -1);
    }
}
