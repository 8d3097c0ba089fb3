/*
 * Shows a full-width "collected" banner that closes by itself. The constructor inflates the
 * layout, makes a tap on the banner open HotelCollectActivity, sets the window up through initView
 * and starts a three-second countdown whose finish calls dismiss. dismiss both closes the window
 * and cancels and drops the timer, so the countdown and a manual close end in the same state. The
 * countdown starts when the object is built, not when it is shown.
 */
package com.android.sgcc.hotel.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.activity.HotelCollectActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 收藏成功弹窗
 */
public class CollectHotelSuccessPop extends PopupWindow {
    private final Context context;
    private final View contentView;
    private CountDownTimer countDownTimer;

    public CollectHotelSuccessPop(Context context) {
        this.context = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.layout_collect_hotel_success, null);

        LinearLayout llCollectSuccess = contentView.findViewById(R.id.ll_collect_success);
        // 点击事件
        llCollectSuccess.setOnClickListener(v -> openHotelCollect(context, v));

        initView();

        // 3000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish matters, and
        // it closes the popup after three seconds.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
               dismiss();
            }
        }.start();
    }

    @SensorsDataInstrumented
    private static void openHotelCollect(Context context, View v) {
        context.startActivity(new Intent(context, HotelCollectActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    protected void initView() {
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.anim.push_bottom_in);
        // Not focusable, so the window beneath the banner keeps input focus while it shows.
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0x55000000));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Nulling the timer makes any later dismiss skip the cancel. Once it is null, showing this
        // instance again gives no automatic close.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
