/*
 * Popup that shows the shared sort options from the HotelSearchParams singleton as a vertical
 * list. Tapping an option makes it the only selected entry, writes the list back to the singleton,
 * and closes the popup. Every dismissal, whether from an item tap, the back view or any other
 * dismiss call, reports selectedPosition to the listener, so the caller sets
 * setOnPositionSelectedListener before the popup can close. On API level 24 only, the drop-down
 * methods place the window by hand instead of using the platform anchoring.
 */
package com.evtevia.tmc.hotel.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.HotelQuerySortAdapter;
import com.android.sgcc.hotel.bean.HotelStarBean;

import app.util2.ClickGuard;

import hotel.HotelSearchParams;

public class HotelListCondition1Pop extends PopupWindow implements View.OnClickListener {

    private View contentView;
    private RecyclerView recyclerView;
    private HotelQuerySortAdapter sortAdapter;
    /**
     * Singleton shared with the list screen; the sort list is read from and written back to it.
     */
    private HotelSearchParams dataManager;
    /**
     * Starts at 0 and keeps the last tapped row, so a close by the back view reports 0 if no row
     * was ever tapped, or else the earlier tap.
     */
    public int selectedPosition;

    public HotelListCondition1Pop(Context context) {
        dataManager = HotelSearchParams.getInstance();
        contentView = View.inflate(context, R.layout.hotel_private_dialog_list_condition1_layout, null);
        setContentView(contentView);
        recyclerView = contentView.findViewById(R.id.rv_query_sort);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter starts from the sort list the list screen loaded. Selection flags are
        // changed on the adapter's list and then written back with setSortList.
        sortAdapter = new HotelQuerySortAdapter(R.layout.hotel_private_item_query_sort_layout, dataManager.getSortList());
        recyclerView.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                // Tapping the row that is already selected skips the rewrite but still dismisses
                // and reports the position.
                if (!sortAdapter.getData().get(position).isSelected()) {
                    // Clearing every flag first leaves exactly one row selected, e.g. selecting
                    // row 2 after row 0 clears row 0.
                    for (HotelStarBean starBean : sortAdapter.getData()) {
                        starBean.setSelected(false);
                    }
                    sortAdapter.getData().get(position).setSelected(true);
                    // Writes the changed list back so later getSortList reads see the new choice.
                    dataManager.setSortList(sortAdapter.getData());
                }

                dismiss();
            }
        });
        contentView.findViewById(R.id.back).setOnClickListener(this);
        initWindow();
    }

    /**
     * Full-width and content-height window that takes focus; the transparent background lets the
     * inflated layout supply all visible colors.
     */
    private void initWindow() {
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的动画效果
        this.setAnimationStyle(R.anim.push_bottom_in);
        //设置弹出窗体可获得焦点
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    /**
     * Public and may be null, in which case dismiss reports nothing.
     */
    public OnPositionSelectedListener positionListener;

    /**
     * Calls the listener after closing, on every dismissal, including ones that selected nothing
     * new.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (positionListener != null) {
            positionListener.onPositionSelected(selectedPosition);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int back = v.getId();
        // A repeat click on the same view id inside the guard's window is ignored but still
        // tracked.
        if (ClickGuard.isFastClickById(back)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (R.id.back == back) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // On API 24, y is the anchor's window top plus its height plus yoff, e.g. top 200, height
        // 48 and yoff 10 give 258, with x equal to xoff from the window's left edge.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, 0 + xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Same placement as above with both offsets at zero, e.g. top 200 and height 48 give y
        // 248.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight() + 0);
        } else {
            super.showAsDropDown(anchor);
        }
    }


    public void setOnPositionSelectedListener(OnPositionSelectedListener listener) {
        this.positionListener = listener;
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int pos);
    }
}
