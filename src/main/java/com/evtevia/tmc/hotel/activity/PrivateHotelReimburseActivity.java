/*
 * Shows a hotel order's refund details: a total amount, a list of refund items, and on demand each
 * item's refund progress in a popup. presenter6 is created in setStatusBarStyle and reports back
 * through onData and onError3, so it must exist before initData runs. initData starts the detail
 * query, and onData fills the views for actionId 1 or opens the progress popup for actionId 2.
 * Tapping the error layout reruns initData, and a back-to-top button appears once the list has
 * been scrolled far enough.
 */
package com.evtevia.tmc.hotel.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.HotelReimburseDetailAdapter;
import com.evtevia.tmc.hotel.bean.HotelReimburseBean;
import com.evtevia.tmc.hotel.bean.HotelReimburseProgressBean;
import com.evtevia.tmc.hotel.window.PrivateHotelLookOverWindow;

import app.hotel.HotelRefundPresenter;

import hotel.room.HotelRoomUtils;

import hotel.room.ReimburseNavigator;

import app.login.LoginState;

import app.util2.ClickGuard;

import callback.DataCallback;

import toast.ToastUtils2;

import java.util.ArrayList;

/**
 * 查看退款明细
 */
public class PrivateHotelReimburseActivity extends BaseHotelActivity implements View.OnClickListener, DataCallback {
    private RecyclerView recyclerView;
    private TextView totalPriceView;
    private HotelReimburseDetailAdapter adapter;
    private LinearLayout noNetLayout;
    private TextView errorTextView;
    private ImageView errorImageView;
    private String refundDescribe;
    private TextView backTopView;
    private View scrollAnchorView;

    /**
     * Created in setStatusBarStyle, not initView; initData and onReimburseItemClick call it and
     * fail if it is still null.
     */
    private HotelRefundPresenter presenter6;
    @Override
    public void initListener() {
        // Uses views and the adapter built in initView, so initView must already have run.
        noNetLayout.setOnClickListener(this);
        backTopView.setOnClickListener(this);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The click guard drops rapid repeat taps so one tap sends only one progress query.
            if (!ClickGuard.isFastClickDefault()) {
                onReimburseItemClick(position);
            }
        });
    }

    @Override
    protected void setStatusBarStyle() {
        super.setStatusBarStyle();
        presenter6 = new HotelRefundPresenter(this, this);
    }

    /**
     * 查看退款进度
     *
     * @param position onItemClick点击所在的item
     */
    public void onReimburseItemClick(int position) {
        HotelReimburseBean.ReimburseBean.ReimburseItemBean itemBean =
                adapter.getData().get(position);
        // Progress is queried only for items whose user refund amount is set and differs from the
        // private_hotel_digit_zero string; other items ignore the tap.
        if (!TextUtils.isEmpty(itemBean.getRefundUserAmount()) && !itemBean.getRefundUserAmount().
                equals(getString(R.string.private_hotel_digit_zero))) {
            presenter6.queryRefundProgress(itemBean.getRefundOrderNum());
        }
    }

    @Override
    public void onData(Object data, int actionId) {
        // Any successful result hides the error layout, including a result later dropped by the
        // type checks.
        noNetLayout.setVisibility(View.GONE);
        if (actionId == 1) {
            // Only the detail result closes the loading dialog opened in initData; the progress
            // query opens none.
            dismissDialog();
            if (!(data instanceof HotelReimburseBean)) {
                return;
            }
            HotelReimburseBean reimburseBean = (HotelReimburseBean) data;
            //总金额
            totalPriceView.setText(HotelRoomUtils.formatPriceText(reimburseBean.getData().getTotalRefundAmount()));
            // An empty description keeps the previous one, so the right-bar button can still open
            // it.
            if (!TextUtils.isEmpty(reimburseBean.getData().getRefundDescribe())) {
                refundDescribe = reimburseBean.getData().getRefundDescribe();
            }
            // An empty or null list leaves the current rows in place instead of clearing them.
            if (reimburseBean.getData().getList() != null && reimburseBean.getData().getList().size() > 0) {
                adapter.setNewData(reimburseBean.getData().getList());
            }
        } else if (actionId == 2) {
            if (!(data instanceof HotelReimburseProgressBean)) {
                return;
            }
            HotelReimburseProgressBean progress = (HotelReimburseProgressBean) data;
            PrivateHotelLookOverWindow lookOverWindow = new PrivateHotelLookOverWindow(this);
            lookOverWindow.setProgressBean(progress.getData());
            // autoDismiss(false) keeps the popup open when it is tapped; the window itself must
            // close it.
            new XPopup.Builder(this)
                    .autoDismiss(false)
                    .asCustom(lookOverWindow)
                    .show();
        }
    }

    @Override
    public void initData() {
        showLoading();
        presenter6.queryRefundDetail();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView(Bundle bundle) {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_bar)).setText(getString(R.string.private_hotel_reimburse_details));
        ImageView rightBar = findViewById(R.id.iv_right_bar);
        rightBar.setVisibility(View.VISIBLE);
        rightBar.setOnClickListener(this);

        recyclerView = findViewById(R.id.rv_hotel_reimburse);
        totalPriceView = findViewById(R.id.tv_total_price);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<HotelReimburseBean.ReimburseBean.ReimburseItemBean> list = new ArrayList<>();
        scrollAnchorView = new View(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollAnchorView.scrollBy(0, dy);
                // scrollAnchorView is an off-screen View used only as a counter: scrollBy adds
                // each dy to its scrollY. After scrolls of 600 and 500 it reads 1100, so the
                // button shows; scrolling back 200 gives 900 and hides it.
                if (scrollAnchorView.getScrollY() > 1000) {
                    if (backTopView.getVisibility() == View.GONE) {
                        backTopView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (backTopView.getVisibility() == View.VISIBLE) {
                        backTopView.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The adapter starts with an empty list and is filled by setNewData in onData.
        adapter = new HotelReimburseDetailAdapter(R.layout.hotel_private_item_reimburse_detail, list, this);
        adapter.bindToRecyclerView(recyclerView);
        noNetLayout = findViewById(R.id.ll_list_no_net);
        errorTextView = findViewById(R.id.tv_error);
        errorImageView = findViewById(R.id.iv_error);
        // Assigned after the scroll listener refers to it; this works only because the listener
        // does not fire until the list scrolls.
        backTopView = findViewById(R.id.prh_hotel_reimburse_back_top_view);
    }

    @Override
    public void onError3(int mode) {
        dismissDialog();
        // Mode 1 fills the page with an offline or empty-page state, chosen by network state, that
        // the user can tap to retry; mode 2 only shows a toast and keeps the page.
        if (mode == 1) {
            if (!LoginState.INSTANCE.isNetworkConnected2()) {
                errorImageView.setImageResource(R.drawable.base_icon_status_offline);
                errorTextView.setText(getString(R.string.private_hotel_no_net));
            } else {
                errorTextView.setText(getString(R.string.private_hotel_no_page));
                errorImageView.setImageResource(R.drawable.base_icon_status_empty);
            }
            noNetLayout.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            ToastUtils2.show(getString(R.string.private_hotel_get_reimburse_detail_failure));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Rejected fast clicks are still reported to the tracking helper before returning.
        if (ClickGuard.isFastClickDefault()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int vid = view.getId();
        if (vid == R.id.back) {
            finish();
        } else if (vid == R.id.iv_right_bar) {
            // Without a description from a detail result, the right-bar tap does nothing.
            if (!TextUtils.isEmpty(refundDescribe)) {
                ReimburseNavigator.open(this, refundDescribe);
            }
        } else if (vid == R.id.ll_list_no_net) {
            initData();
        } else if (vid == R.id.prh_hotel_reimburse_back_top_view) {
            if (adapter.getData().size() > 0) {
                recyclerView.scrollToPosition(0);
                backTopView.setVisibility(View.GONE);
                // A fresh View starts with scrollY 0, resetting the scroll counter so the button
                // stays hidden until the list is again scrolled 1000 pixels down.
                scrollAnchorView = null;
                scrollAnchorView = new View(this);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hotel_private_activity_reimburse;
    }
}
