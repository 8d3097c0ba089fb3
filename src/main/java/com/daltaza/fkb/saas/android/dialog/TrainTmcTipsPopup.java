/*
 * Shows a full-screen popup that lists tip lines split from one text, with a checkbox and a
 * confirm button. The checkbox only records its state. Confirm closes the popup and then passes
 * that state to the listener set through setConfirmListener. On API level N, both drop-down
 * overloads place the popup with showAtLocation instead of the framework drop-down.
 */
package com.daltaza.fkb.saas.android.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.TrainTipsAdapter;

import java.util.Arrays;
import java.util.List;

public class TrainTmcTipsPopup extends PopupWindow implements CompoundButton.OnCheckedChangeListener {
    public TextView tvTitle;
    private String tipsText = "";
    private boolean noticeChecked = false;

    private OnConfirmListener listener;

    public TrainTmcTipsPopup(Context context, String info) {
        // Null or empty info keeps the empty default. The split below then yields a single empty
        // row.
        if (!TextUtils.isEmpty(info)) {
            tipsText = info;
        }
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_train_tmc_layout, null);
        tvTitle = view.findViewById(R.id.tv_title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerTips);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The regex matches a literal backslash followed by n, not a newline character. So a text
        // holding A, backslash, n, B yields rows "A" and "B".
        List<String> list = Arrays.asList(tipsText.split("\\\\n"));
        recyclerView.setAdapter(new TrainTipsAdapter(R.layout.item_train_tip, list));
        AppCompatCheckBox checkBox = view.findViewById(R.id.noneNoticeCheck);
        checkBox.setOnCheckedChangeListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this::onConfirmClick);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.anim.push_bottom_in);
        setFocusable(false);
        // This is a translucent black ARGB fill. Because the popup matches its parent in both
        // directions, it shades the whole area it covers.
        setBackgroundDrawable(new ColorDrawable(0x55000000));
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // The popup is dismissed before the listener runs.
        dismiss();
        if (listener != null) {
            listener.onConfirm(noticeChecked);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state is only stored here and is reported when confirm is pressed.
        noticeChecked = isChecked;
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Only on API level 24 is the popup placed by window coordinates. a[1] plus the anchor
        // height puts its top at the anchor's bottom edge. xoff counts from the window's left
        // edge, because a[0] is unused. Example: an anchor at y=200 with height 50 and yoff 10
        // gives y=260.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] a = new int[2];
            anchor.getLocationInWindow(a);
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, a[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] a = new int[2];
            anchor.getLocationInWindow(a);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, a[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
    }

    public interface OnConfirmListener {
        /**
         * noNotice is the checkbox state at the moment confirm was pressed.
         */
        void onConfirm(boolean noNotice);
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

}
