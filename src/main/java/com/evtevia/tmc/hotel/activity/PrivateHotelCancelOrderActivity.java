/*
 * Order cancellation screen. initData reads the HotelOrderDetailsBean.DataBean passed as
 * "dataBean" and fills the payment time, order number, refund and penalty fields; the penalty
 * panels appear only when there is a cancellation amount. Confirming either sends the cancel
 * request at once or first shows a confirmation dialog with the order's check text. The request
 * goes through HotelOrderActions, which reports back to this activity as its DataCallback. The
 * reply's business code decides whether a notice closes the screen or a second confirmation is
 * needed with fresh check info. The back, keep-order and notice-confirm exits all set result code
 * 400 before finishing.
 */
package com.evtevia.tmc.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.CancelHotelOrderBean;
import com.evtevia.tmc.hotel.bean.HotelOrderDetailsBean;

import app.hotel.HotelOrderActions;

import app.ext.StringExtKt;

import callback.DataCallback;

import hotel.popup.NoticeDialog;

/**
 * 酒店订单取消页面
 */

public class PrivateHotelCancelOrderActivity extends BaseHotelActivity implements DataCallback {
    private LinearLayout forfeitLayout;
    private TextView forfeitAmountView;
    private TextView payTimeView;
    private TextView orderNumberView;
    private TextView refundAmountView;
    private TextView cancelAmountView;
    private TextView refundIndividualView;
    private TextView refundMethodView;
    private LinearLayout bubbleForfeitLayout;
    private TextView forfeitView;
    private View bottomHolderView;
    private TextView nonCancelView;
    private TextView confirmView;
    /**
     * Status sent with the cancel request; stays empty when no dataBean was passed.
     */
    private String orderStatus = "";
    private HotelOrderActions cancelOrderPresenter;
    private NoticeDialog noticeDialog;


    /**
     * Sent with the cancel request; replaced by the server's value when a reply asks for
     * reconfirmation (biz code "11"), so the next request carries it.
     */
    private String orderCheckInfo;
    private NoticeDialog cancelDialog;
    /**
     * When non-empty, confirm shows this text in a dialog before cancelling; it stays null if no
     * dataBean was passed, so confirm then cancels directly.
     */
    private String orderCheckInfoText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_hotel_cancel_order;
    }

    @Override
    public void initListener() {
        // These listeners use views found in initView, so initView must have run first.
        findViewById(R.id.back).setOnClickListener(v -> PrivateHotelCancelOrderActivity.this.onBackClick(v));
        nonCancelView.setOnClickListener(v -> PrivateHotelCancelOrderActivity.this.onNonCancelClick(v));
        confirmView.setOnClickListener(v -> PrivateHotelCancelOrderActivity.this.onConfirmClick(v));
    }

    @Override
    public void initData() {
        // This activity is passed as the callback, so replies arrive in onData or onError3.
        cancelOrderPresenter = new HotelOrderActions(this, this);
        Intent intent = getIntent();
        HotelOrderDetailsBean.DataBean dataBean = intent.getParcelableExtra("dataBean");
        // Without order data only the penalty panels are toggled; the text views keep their layout
        // defaults.
        if (dataBean == null) {
            orderStatus = "";
            orderCheckInfo = "";
            forfeitLayout.setVisibility(View.GONE);
            bubbleForfeitLayout.setVisibility(View.GONE);
            bottomHolderView.setVisibility(View.VISIBLE);
        } else {
            orderStatus = dataBean.orderStatus;
            orderCheckInfo = dataBean.orderCheckInfo;
            orderCheckInfoText = dataBean.orderCheckInfoTxt;
            payTimeView.setText(dataBean.createTime);
            orderNumberView.setText(String.format("%s",dataBean.orderNum));
            refundAmountView.setText(dataBean.totalPrice);
            // Branches on cancelAmount through isNullOrZero. With no penalty, the penalty panels
            // are hidden, the bottom spacer is shown and the cancel amount reads 0.00. Otherwise
            // the reverse happens, and the amount fills both penalty fields.
            if (StringExtKt.isNullOrZero(dataBean.cancelAmount)){
                //没有罚金
                forfeitLayout.setVisibility(View.GONE);
                bubbleForfeitLayout.setVisibility(View.GONE);
                bottomHolderView.setVisibility(View.VISIBLE);
                cancelAmountView.setText("0.00");
            } else {
                //有罚金
                forfeitLayout.setVisibility(View.VISIBLE);
                bubbleForfeitLayout.setVisibility(View.VISIBLE);
                bottomHolderView.setVisibility(View.GONE);
                forfeitAmountView.setText(String.format("%s", dataBean.cancelAmount));
                cancelAmountView.setText(String.format("%s", dataBean.cancelAmount));
                // Builds the white bubble text from three runs: the notice at 10dp, the currency
                // symbol at 8dp and the amount at 10dp. For a cancelAmount of "50.00" it reads
                // 确认取消将扣除罚金, then the smaller symbol, then 50.00.
                String symbol = getString(R.string.ui_str_rmb_symbol);
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, android.R.color.white));
                AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(8, true);
                AbsoluteSizeSpan bigSpan = new AbsoluteSizeSpan(10,true);
                SpannableString descTextSpan = new SpannableString("确认取消将扣除罚金");
                descTextSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, android.R.color.white)), 0, descTextSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                descTextSpan.setSpan(new AbsoluteSizeSpan(10, true), 0, descTextSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.append(descTextSpan);
                CharSequence symbolSpan = new SpannableString(symbol);
                ((SpannableString)symbolSpan).setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, android.R.color.white)), 0, symbol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((SpannableString)symbolSpan).setSpan(smallSpan, 0, symbol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.append(symbolSpan);
                SpannableString amountSpan = new SpannableString(dataBean.cancelAmount);
                amountSpan.setSpan(colorSpan, 0, dataBean.cancelAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                amountSpan.setSpan(bigSpan, 0, dataBean.cancelAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.append(amountSpan);
                forfeitView.setText(spannableString);
            }
            // Runs for both penalty branches.
            refundIndividualView.setText(dataBean.refundUserAmount);
            String writing = dataBean.refundCopyWriting;
            refundMethodView.setText(writing);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleBarView = findViewById(R.id.title_bar);
        titleBarView.setText(getString(R.string.private_hotel_cancel_order));
        forfeitLayout = findViewById(R.id.pr_hotel_cancel_order_forfeit_layout);
        forfeitAmountView = findViewById(R.id.common_hotel_order_forfeit_view);
        payTimeView = findViewById(R.id.pr_hotel_cancel_order_pay_order_time_view);
        orderNumberView = findViewById(R.id.pr_hotel_cancel_order_order_number_view);
        refundAmountView = findViewById(R.id.pr_hotel_cancel_order_refund_amount_view);
        cancelAmountView = findViewById(R.id.pr_hotel_cancel_order_cancel_amount_view);
        refundIndividualView = findViewById(R.id.pr_hotel_cancel_order_return_individual_amount_view);
        refundMethodView = findViewById(R.id.pr_hotel_cancel_order_return_method_view);
        bubbleForfeitLayout = findViewById(R.id.pr_hotel_cancel_order_bubble_forfeit_layout);
        forfeitView = findViewById(R.id.pr_hotel_cancel_order_forfeit_view);
        bottomHolderView = findViewById(R.id.pr_hotel_cancel_order_bottom_action_top_holder_view);
        nonCancelView = findViewById(R.id.pr_hotel_cancel_order_non_cancel_view);
        confirmView = findViewById(R.id.pr_hotel_cancel_order_confirm_view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // The keep-order button and the notice confirm set the same 400, so the caller gets one
        // code for all three exits.
        setResult(400);
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNonCancelClick(View v) {
        setResult(400);
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        if (TextUtils.isEmpty(orderCheckInfoText)) {
            requestCancelOrder();
        } else {
            showCancelDialog(orderCheckInfoText);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The loading dialog opened here is closed by onData or onError3.
     */
    private void requestCancelOrder(){
        showLoading();
        cancelOrderPresenter.cancelOrder(orderStatus, orderCheckInfo);
    }

    /**
     * Ignores anything that is not a CancelHotelOrderBean. Biz code "12" shows a notice with the
     * server message, or the default success text if there is none, and confirming it closes the
     * screen. Code "11" saves the new check info and asks again through the cancel dialog. Other
     * codes show nothing, and missing data shows the failure notice.
     */
    public void handleCancelResult(Object result){
        if (result instanceof CancelHotelOrderBean){
            CancelHotelOrderBean cancelHotelOrderBean = (CancelHotelOrderBean) result;
            if (cancelHotelOrderBean.data != null){
                if (cancelHotelOrderBean.data.getBizCode().equals("12")){
                    if (!TextUtils.isEmpty(cancelHotelOrderBean.data.getBizMessage())) {
                        showNoticeDialog(cancelHotelOrderBean.data.getBizMessage());
                    } else {
                        showNoticeDialog(getString(R.string.private_hotel_success_cancel_application));
                    }
                }else if (cancelHotelOrderBean.data.getBizCode().equals("11")) {
                    orderCheckInfo = cancelHotelOrderBean.data.getOrderCheckInfo();
                    showCancelDialog(cancelHotelOrderBean.data.getBizMessage());
                }
            }else {
                showNoticeDialog(getString(R.string.private_hotel_cancellation_failed));
            }
        }
    }

    private void showNoticeDialog(String msg) {
        View.OnClickListener confirmListener = v -> onNoticeConfirmClick(v);
        // Null is passed for the cancel listener and the cancel label, so only the confirm action
        // is supplied.
        noticeDialog = new NoticeDialog(this,
                getString(R.string.private_hotel_notice), msg, null,
                confirmListener,
                null, getString(R.string.private_hotel_confirm));
        // Anchored to the decor view so the popup is shown over this window.
        noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    private void showCancelDialog(String msg) {
        // The cancel button only closes the dialog; confirm closes it and sends the request with
        // the current orderCheckInfo.
        cancelDialog = new NoticeDialog(this,
                getString(R.string.private_hotel_notice), msg, v -> onCancelDialogDismiss(v), v -> onCancelDialogConfirm(v),
                getString(R.string.private_hotel_cancel), getString(R.string.private_hotel_confirm));
        cancelDialog.showAtLocation(getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    @SensorsDataInstrumented
    private void onCancelDialogDismiss(View v) {
        cancelDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelDialogConfirm(View v) {
        cancelDialog.dismiss();
        requestCancelOrder();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNoticeConfirmClick(View v) {
        // Confirming any notice, success or failure, finishes with result 400.
        noticeDialog.dismiss();
        setResult(400);
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onData(Object result, int taskId) {
        // taskId is not checked; every reply goes to handleCancelResult.
        dismissDialog();
        handleCancelResult(result);
    }

    @Override
    public void onError3(int code) {
        // Only closes the loading dialog; no message is shown and the screen stays open.
        dismissDialog();
    }
}
