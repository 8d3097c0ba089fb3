/*
 * Shows the payment-success screen with a button back home, which finishes every activity in
 * ActivityStack, and a button to the order details screen. The back key is swallowed, so the user
 * has to leave through one of them. On API 19 and 20 only, the top margin the last content child
 * reserves for the status bar is set to 0.
 */
package com.android.sgcc.hotel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import app.util2.ActivityStack;

import com.android.sgcc.hotel.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HotelPaySuccessActivity extends BaseHotelActivity implements View.OnClickListener {

    /**
     * Set in initView and used as the Intent context for the order details screen.
     */
    private Context context;
    @Override
    public int getLayoutId() {
        return R.layout.hotel_activity_pay_success;
    }

    @Override
    public void initListeners() {
        findViewById(R.id.tv_to_home).setOnClickListener(this);
        findViewById(R.id.tv_order_details).setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_to_home) {//返回首页
            // Finishes every activity held by ActivityStack, including this one.
            ActivityStack.getInstance().finishAll();
        } else if (id == R.id.tv_order_details) {//查看订单
            //进入查看订单
            Intent intent = new Intent(context, HotelOrderDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);//跳转时不使用切换动画
            // No extras are passed, and this screen is not finished, so it stays under the details
            // screen.
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        //去掉背景透明所添加的预留状态栏
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT&&Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
            Window activityWindow = this.getWindow();
            ViewGroup mContentView =  activityWindow.findViewById(android.R.id.content);
            int mContentChildCount = mContentView.getChildCount();
            // The last child is taken as the one whose FrameLayout top margin was reserved for the
            // status bar.
            View mChildView = mContentView.getChildAt(mContentChildCount - 1);
            if (mChildView.getLayoutParams() != null &&
                    mChildView.getLayoutParams() instanceof FrameLayout.LayoutParams){
                ((FrameLayout.LayoutParams) mChildView.getLayoutParams()).topMargin = 0;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the user here; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
