/*
 * Shows a confirmation page for changing a booked flight ticket: it loads the change fee for the
 * chosen new flight, shows the old and new flight details, the passengers and the fee, then drives
 * the submit and payment steps. Network results from both presenters come back through onSuccess2
 * and onFailure2, keyed by an integer request code. The cashier reports back through onSuccess,
 * onCancel and onError. The fee response sets feeLoaded, bizCode, totalPrice and departTime, which
 * the confirm button and the submit step read later, so nothing can be submitted before the fee
 * has loaded. The submit response then launches payment, shows a message, or opens the order
 * details page.
 */
package com.evtevia.tmc.flight.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.FlightInfoBean;
import com.evtevia.tmc.flight.bean.PrivatePassengerInfoBean;
import com.evtevia.tmc.flight.bean.PrivateTicketChangeFeeBean;
import com.evtevia.tmc.flight.bean.PrivateTicketChangePayInfoBean;
import com.evtevia.tmc.flight.view.PrivateFlightInfoView;
import com.evtevia.tmc.flight.view.PrivateOriginFlightInfoView;
import com.evtevia.ui.window.SinglePopupView;
import com.evdara.sop.sopPay;

import kotlin.Unit;
import flight.manager.CityRouteStore;
import app.callback.ResultListener;
import app.util2.IdCardUtils;
import app.util2.StatusBarHelper;
import app.dialog.LoadingDialogHelper;
import app.pay.SopPayUtils;
import com.lxj.xpopup.enums.PopupAnimation;
import presenter.FlightChangePresenter;
import picture.upload.FlightReserveModel;
import app.util.Logger;
import flight.PrivateFlightNavigator;
import toast.ToastUtils2;
import app.util.DataMasker;
import app.util.DateUtils;
import app.util.ScreenUtils;

import java.util.Date;
import java.util.List;

public class PrivateFlightConfirmTicketChangeActivity extends BaseActivity implements ResultListener, sopPay.IPaymentCallBack {
    private static final String TAG = "PrivateConfirmChangeActivity";

    private View backView;
    private PrivateOriginFlightInfoView originFlightInfoView;
    private PrivateFlightInfoView newTicketInfoView;
    private LinearLayout passengerListLayout;
    private TextView ticketChangeFeeView;
    private TextView confirmActionView;

    private LayoutInflater inflater;

    /**
     * presenter runs the fee query and the change submission, while changePresenter runs the
     * flight status check and the re-confirm dialog.
     */
    private FlightChangePresenter presenter;
    private FlightReserveModel changePresenter;
    // 预定的起飞日期
    private String departTime;
    // 改签费接口返回的业务码，可能为"0"、"1"、"2"
    private String bizCode;
    // 改签费总价
    private String totalPrice;
    // 主单号，支付回调后页面跳转使用
    private String mainOrderNum;

    // 主要用于判断改签费接口是否有返回数据
    private boolean feeLoaded;
    // 用于接收改签新航班信息，以便二次验证使用
    private String flightCode;
    /**
     * flightKey, together with flightCode and departTime, is passed to the flight status check
     * when confirm is pressed.
     */
    private String flightKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_flight_confirm_ticket_change;
    }

    @Override
    public void initData() {
        // Extras from the caller identify the new flight and cabin; departTime read here is only a
        // first value, which onFeeLoaded replaces with the new flight's date.
        flightCode = getIntent().getStringExtra("flightCode");
        flightKey = getIntent().getStringExtra("flightKey");
        String cabinKey = getIntent().getStringExtra("cabinKey");
        departTime = getIntent().getStringExtra("departTime");
        presenter = new FlightChangePresenter(this);
        changePresenter = new FlightReserveModel(this);
        // The loading dialog stays up until onSuccess2 or onFailure2 receives the fee result.
        LoadingDialogHelper.showLoading(this);
        presenter.queryChangeFee(flightCode, flightKey, cabinKey);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backView = findViewById(R.id.pcc_back_view);
        TextView pageTitleView = findViewById(R.id.tv_pcc_title_view);
        pageTitleView.getPaint().setFakeBoldText(true);
        originFlightInfoView = findViewById(R.id.pcc_origin_flight_info_view);
        newTicketInfoView = findViewById(R.id.pcc_new_ticket_info_view);
        passengerListLayout = findViewById(R.id.pcc_passenger_list_layout);
        ticketChangeFeeView = findViewById(R.id.pcc_ticket_change_fee_view);
        confirmActionView = findViewById(R.id.pcc_confirm_action_view);
        // Kept for renderPassengers, which inflates one item view per passenger.
        inflater = LayoutInflater.from(this);
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(this::onBackClick);
        confirmActionView.setOnClickListener(this::onConfirmClick);
    }

    /**
     * 将旅客信息布局填充到LinearLayout中
     */
    public void renderPassengers(List<PrivatePassengerInfoBean> passengers) {
        // A null or empty list leaves the passenger area as it is and only logs a warning.
        if (passengers == null || passengers.isEmpty()) {
            Logger.warn(TAG, "乘客列表为空");
            return;
        }
        for (int i = 0; i < passengers.size(); i++) {
            // Inflated without attaching so the item gets the container's layout params but is
            // added explicitly below; the container is appended to, not cleared first.
            View itemView = inflater.inflate(R.layout.item_prf_passenger_info_layout, passengerListLayout, false);
            TextView nameView = itemView.findViewById(R.id.item_prf_pi_name_view);
            TextView typeView = itemView.findViewById(R.id.item_prf_pi_type_view);
            TextView cardNumberView = itemView.findViewById(R.id.item_prf_pi_card_number_view);
            TextView phoneNumberView = itemView.findViewById(R.id.item_prf_pi_phone_number_view);

            PrivatePassengerInfoBean item = passengers.get(i);
            // The type badge is chosen from the complete card number, while the displayed number
            // comes from getCardNum and is masked; only baby and child types show a badge.
            String cardNum = item.getCompleteCardNum();
            switch (IdCardUtils.getPassengerType(cardNum)) {
                case BABY:
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setText("婴儿");
                    typeView.setTextColor(Color.parseColor("#FF7AA0"));
                    typeView.setBackgroundResource(R.drawable.private_flight_bg_baby_type);
                    break;
                case CHILD:
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setText("儿童");
                    typeView.setTextColor(ContextCompat.getColor(this, R.color.color_ff8620));
                    typeView.setBackgroundResource(R.drawable.private_flight_bg_child_type);
                    break;
                default:
                    typeView.setVisibility(View.GONE);
                    break;
            }
            nameView.setText(item.getName());
            cardNumberView.setText(DataMasker.maskIdCard(item.getCardNum()));
            phoneNumberView.setText(DataMasker.maskPhone(item.getPhone()));
            passengerListLayout.addView(itemView);
            // 添加间隔
            if (i != passengers.size() - 1) {
                Space spaceView = new Space(this);
                spaceView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ScreenUtils.dpToPx(this, 10f)));
                passengerListLayout.addView(spaceView);
            }
        }
    }

    /**
     * 改签费加载完成
     */
    public void onFeeLoaded(PrivateTicketChangeFeeBean.DataBean dataBean) {
        // Without data, feeLoaded stays false and the confirm button does nothing.
        if (dataBean == null) {
            return;
        }
        feeLoaded = true;
        // 旧航班信息
        FlightInfoBean originFlightInfo = dataBean.getFlightInfoOld();
        originFlightInfoView.bindData(originFlightInfo);
        // 新航班信息
        FlightInfoBean newTicketFlightInfo = dataBean.getFlightInfoNew();
        newTicketInfoView.bindData(newTicketFlightInfo);
        // departTime becomes the new flight's departure timestamp formatted with
        // DateUtils.DATE_FORMAT, and this is the value the flight status check receives on
        // confirm.
        departTime = DateUtils.DATE_FORMAT.format(new Date(newTicketFlightInfo.getDepartTimeStamp()));
        // 旅客列表
        List<PrivatePassengerInfoBean> passengers = dataBean.getPassengers();
        renderPassengers(passengers);

        // Both values must be set before renderFeeText, which reads them from the fields.
        bizCode = dataBean.getBizCode();
        totalPrice = dataBean.getTotalPrice();
        // 改签费内容
        renderFeeText();
    }

    /**
     * 渲染费用文本样式
     */
    private void renderFeeText() {
        // An empty code, or any code other than the three cases, leaves the fee text and the
        // button text as the layout set them.
        if (TextUtils.isEmpty(bizCode))
            return;
        switch (bizCode) {
            case "0":
                // 待确认
                ticketChangeFeeView.setText("待确认");
                ticketChangeFeeView.setTextColor(getResources().getColor(R.color.color_ff8620, getTheme()));
                confirmActionView.setText("申请改签");
                break;
            // The amount is built from two spans in the same color, a ¥ prefix at 11 sp and the
            // price at 18 sp, joined into one styled text; for example totalPrice "350" shows as
            // ¥350 with a smaller currency sign.
            case "1":
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F74444"));
                SpannableString requireRefundPrefix = new SpannableString("¥");
                AbsoluteSizeSpan prefixSizeSpan = new AbsoluteSizeSpan(11, true);
                requireRefundPrefix.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                requireRefundPrefix.setSpan(prefixSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                SpannableString requireRefundFee = new SpannableString(totalPrice);
                AbsoluteSizeSpan priceSizeSpan = new AbsoluteSizeSpan(18, true);
                requireRefundFee.setSpan(priceSizeSpan, 0, totalPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                requireRefundFee.setSpan(new ForegroundColorSpan(Color.parseColor("#F74444")), 0, totalPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                SpannableStringBuilder requireRefundBuilder = new SpannableStringBuilder();
                requireRefundBuilder.append(requireRefundPrefix).append(requireRefundFee);
                ticketChangeFeeView.setText(requireRefundBuilder);
                confirmActionView.setText("确认并支付");
                break;
            // Shows only the price at 18 sp, with no currency prefix.
            case "2":
                ForegroundColorSpan privateFlightPriceColor = new ForegroundColorSpan(Color.parseColor("#F74444"));
                SpannableString requirePayFee = new SpannableString(totalPrice);
                AbsoluteSizeSpan privateFlightPriceSizeSpan = new AbsoluteSizeSpan(18, true);
                requirePayFee.setSpan(privateFlightPriceSizeSpan, 0, totalPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                requirePayFee.setSpan(privateFlightPriceColor, 0, totalPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ticketChangeFeeView.setText(requirePayFee);
                confirmActionView.setText("确认改签");
                break;
        }
    }

    /**
     * 确认按钮点击事件
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // Blocks submission until the fee response has arrived, since it supplies the bizCode and
        // departTime used by the later steps.
        if (!feeLoaded) {
            Logger.warn(TAG, "改签费获取失败");
            // The click is tracked on both paths, after it has been handled.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Starts the flight status check; its outcome comes back through the listener methods of
        // this class.
        changePresenter.queryValidFlightStatus(departTime, flightKey, flightCode);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onSuccess2(Object object, int what) {
        // what identifies the request: 200 carries the fee bean, 300 a pay info bean, and 10 an
        // object handed to the re-confirm dialog; the checks are separate ifs, but one value can
        // match only one of them.
        if (what == 200) {
            // 改签费信息
            LoadingDialogHelper.dismiss();
            PrivateTicketChangeFeeBean changeFeeInfo = (PrivateTicketChangeFeeBean) object;
            onFeeLoaded(changeFeeInfo.getData());
        }
        if (what == 300) {
            // 二次确认查询
            LoadingDialogHelper.dismissWithDelay(0L);
            handlePayInfo((PrivateTicketChangePayInfoBean) object);
        }
        if (what == 10) {
            LoadingDialogHelper.dismissWithDelay(0L);
            // 重新改签二次确认
            changePresenter.showConfirmDialog(this, object, this::onRetryCallback, this::jumpToRebook);
        }
    }

    private Unit onRetryCallback(Boolean isByRule) {
        // Adapts the dialog's function callback to submitChange, which does the work.
        submitChange(isByRule);
        return null;
    }

    private Unit jumpToRebook() {
        // Search inputs come from the shared CityRouteStore, except the arrival city name, which
        // is read from this page's intent.
        PrivateFlightNavigator.startFlightList(this, CityRouteStore.getInstance().getDepartDate(), CityRouteStore.getInstance().getDepartCityName(),
                CityRouteStore.getInstance().getDepartCityCode(), getIntent().getStringExtra("arriveCityName"),
                CityRouteStore.getInstance().getArriveCityCode(), false);
        return null;
    }

    private void submitChange(boolean isByRule) {
        // Only the three fee codes set by the fee response allow a submit; a null bizCode means
        // the fee never loaded, and that case is only logged.
        if ("0".equals(bizCode)
                || "1".equals(bizCode)
                || "2".equals(bizCode)) {
            requestChange(isByRule);
        } else {
            Logger.warn(TAG, "bizCode is null!");
        }
    }

    private void requestChange(boolean isByRule) {
        // Re-reads the flight, key and cabin from the intent rather than the fields, so they match
        // what the fee query used at start.
        String newFlightCode = getIntent().getStringExtra("flightCode");
        String newFlightKey = getIntent().getStringExtra("flightKey");
        String newCabinKey = getIntent().getStringExtra("cabinKey");
        LoadingDialogHelper.showLoading(this);
        // Loading stays up until the submit result arrives; the fixed source string and isByRule
        // go along with the new flight identifiers.
        presenter.submitChangeRequest(newFlightCode, newFlightKey, newCabinKey, "DIANEBAO_APP", isByRule);
    }

    @Override
    public void onFailure2(int what) {
        // 统一关闭加载
        LoadingDialogHelper.dismiss();
        // Only a failed fee request clears feeLoaded, which keeps the confirm button from
        // submitting; other failures just close the loading dialog.
        if (what == 200) {
            feeLoaded = false;
        }
    }

    private void handlePayInfo(PrivateTicketChangePayInfoBean payInfo) {
        // A missing response or data body is ignored with no message, while an empty code gets a
        // toast.
        if (payInfo == null || payInfo.getData() == null)
            return;
        PrivateTicketChangePayInfoBean.DataBean data = payInfo.getData();
        // This local bizCode is the submit result code and hides the fee code field of the same
        // name inside this method.
        String bizCode = data.getBizCode();
        if (TextUtils.isEmpty(bizCode)) {
            ToastUtils2.show("数据异常，请稍后再试");
            return;
        }
        switch (bizCode) {
            case "11":
                // 此处需拉起收银台，待支付结果的回调
                mainOrderNum = data.getMainOrderNum();
                PrivateTicketChangePayInfoBean.DataBean.PaymentInfoBean paymentInfo = data.getPaymentInfo();
                String payOrderId = paymentInfo.getPayOrderId();
                Logger.logDebug(TAG, "payOrderId = " + payOrderId);
                String totalPrice = paymentInfo.getTotalPrice();
                Logger.info(TAG, "totalPrice = " + totalPrice);
                String subject = paymentInfo.getSubject();
                Logger.info(TAG, "subject = " + subject);
                String noncestr = paymentInfo.getNoncestr();
                Logger.info(TAG, "noncestr = " + noncestr);
                // Launches the cashier with the four payment fields; the result arrives later
                // through onSuccess, onCancel or onError.
                SopPayUtils.INSTANCE.payOrder(this, payOrderId, totalPrice, subject, noncestr);
                break;
            case "21":
                // Shows the server message; the button only dismisses the dialog, and the page
                // stays open.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage(data.getMessage())
                        .setPositiveButton("确定", PrivateFlightConfirmTicketChangeActivity::onDialogConfirm)
                        .create().show();
                break;
            case "12":
                // Goes straight to the order details for the returned order, with no payment step.
                PrivateFlightNavigator.startOrderDetails(this, data.getMainOrderNum(), 1);
                break;
            case "23":
                // Shows the server message in a centered scale-in popup whose button only closes
                // it; codes other than these four do nothing.
                SinglePopupView confirmPopupView = new SinglePopupView(this);
                confirmPopupView.setContentText(data.getMessage());
                confirmPopupView.setConfirmText("确定");
                confirmPopupView.setConfirmClickListener(v -> onPopupConfirm(confirmPopupView, v));
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(confirmPopupView)
                        .show();
                break;
        }
    }

    @Override
    public void onDealing() {
        // Payment in progress is only logged.
        Logger.logDebug(TAG, "onDealing()");
    }

    @Override
    public void onSuccess(int code) {
        Logger.logDebug(TAG, "onSuccess() code = " + code);
        // Code 1 means the cashier opened and needs nothing; code 2 closes the cashier and opens
        // the order details, using the mainOrderNum stored by handlePayInfo.
        switch (code) {
            case 1:
                // 调用收银台成功,等待结果,不需要处理
                Logger.info(TAG, "收银台开启成功！");
                break;
            case 2:
                sopPay.dismiss();
                PrivateFlightNavigator.startOrderDetails(this, mainOrderNum, 1);
                break;
            default:
                Logger.debug("成功回调，未知code = " + code);
                break;
        }
    }

    @Override
    public void onCancel(int code) {
        Logger.logDebug(TAG, "onCancel() code = " + code);
        // Every cancel closes the cashier and ends on the order details page; the code only picks
        // the log line or the toast.
        sopPay.dismiss();
        switch (code) {
            case 1:
                Logger.info(TAG, "收银台已关闭");
                break;
            case 2:
                ToastUtils2.show("支付已取消");
                break;
            default:
                Logger.warn(TAG, "取消回调 未知code = " + code);
                break;
        }
        PrivateFlightNavigator.startOrderDetails(this, mainOrderNum, 1);
    }

    @Override
    public void onError(int code, String msg) {
        Logger.logDebug(TAG, "onError() code = " + code + ",msg = " + msg);
        sopPay.dismiss();
        // Codes 2 and 3 show a generic failure toast, and 40004 shows the message as given;
        // whatever the code, the page then opens the order details.
        switch (code) {
            case 2:
            case 3:
                ToastUtils2.show("支付失败！");
                break;
            case 40004:
                ToastUtils2.show(msg);
                break;
            default:
                Logger.warn(TAG, "错误回调，未知code = " + code);
                break;
        }
        PrivateFlightNavigator.startOrderDetails(this, mainOrderNum, 1);
    }

    @SensorsDataInstrumented
    private static void onDialogConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private static void onPopupConfirm(SinglePopupView popupView, View v) {
        popupView.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Closes the page, then records the click.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setup(this);
    }
}
