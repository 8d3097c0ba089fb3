/*
 * Bottom-sheet picker for a duration. A non-cyclic wheel offers minute labels, confirm passes the
 * wheel's current label to a ResultCallback, and cancel or a tap on the frame only dismisses.
 * setListener must be called before the user can confirm, because onClick calls the listener
 * without a null check.
 */
package com.daltaza.fkb.saas.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.contrarywind.view.WheelView;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import app.callback3.ResultCallback;

import java.util.ArrayList;

/**
 * 滚动控件对话框
 */
public class ScrollControlDialog extends Dialog implements View.OnClickListener {
    private final WheelView wheelView;
    private final ArrayList<String> items;
    private int selectedIndex;
    private ResultCallback listener;

    public ScrollControlDialog(Context context) {
        super(context, R.style.standard_dialog_style);
        setContentView(R.layout.dialog_scroll_control);
        wheelView = findViewById(R.id.wheel_view);
        findViewById(R.id.dialog_whv_frame_layout).setOnClickListener(this);
        findViewById(R.id.dialog_sc_cancel_view).setOnClickListener(this);
        findViewById(R.id.dialog_sc_confirm_view).setOnClickListener(this);
        items = new ArrayList<>();
        // Builds six labels from 10 through 60 in steps of 10. The loop stops once i reaches 70,
        // so index 0 is "10分钟" and "60分钟" is last.
        int i = 10;
        while (i < 70) {
            items.add(i + "分钟");
            i += 10;
        }

        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        wheelView.setCurrentItem(0);
        wheelView.setTextSize(20f);
        wheelView.setTextXOffset(5);
        wheelView.setOnItemSelectedListener(this::onWheelItemSelected);
    }


    /**
     * The argument must equal a label exactly; "30分钟" selects index 2. The size check never trips
     * after construction, since the constructor always fills six items.
     */
    public void setSelectedItem(String string) {
        if (items == null || items.size() == 0) {
            return;
        }
        wheelView.setCurrentItem(items.indexOf(string));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.dialog_sc_confirm_view == id) {
            dismiss();
            // Confirm delivers the item the wheel currently shows, scrolled or not.
            selectedIndex = wheelView.getCurrentItem();
            // Only a non-negative index reaches items.get, and the callback gets the label text,
            // not the index.
            if (selectedIndex > -1) {
                listener.onResult(items.get(selectedIndex));
            }
        } else if (R.id.dialog_sc_cancel_view == id || R.id.dialog_whv_frame_layout == id) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        // Reset each time the dialog opens; confirm overwrites it from the wheel before it is
        // used.
        selectedIndex = -1;

        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // -1 is the value of MATCH_PARENT, so the window spans the screen in both directions while
        // its content sits at the bottom.
        layoutParams.width = -1;
        layoutParams.height = -1;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        super.show();
    }

    private void onWheelItemSelected(int index) {
        selectedIndex = index;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
