/*
 * Binds the passenger rows of a train order. Each row shows the name, seat, ticket status, price,
 * an error note, a quiet-coach icon and an insurance section whose buttons depend on the insurance
 * flag and on whether departure has passed. Tapping a row whose operation status is "1" toggles
 * its checked state, edits the selected-passenger list held in the shared TrainInfo, and reports
 * that TrainInfo to the SelectionListener. Error taps and cancel-insurance confirmations go to
 * observers of the IResponse as Messages carrying the passenger. Buying insurance builds an
 * RSA-encrypted request, Base64- and URL-encodes it, and opens it in a web page.
 */
package com.jalbevia.trip.train.adapter;

import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.train.StringChain;
import app.train.TrainNavigator;
import app.util.LogUtils2;
import app.util.RsaEncryptor;
import app.util2.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.BuyInsuranceBean;
import com.jalbevia.trip.train.bean.TrainInfo;
import com.jalbevia.trip.train.bean.TrainOrderDetailsDataBean;
import com.jalbevia.trip.train.bean.TrainPassengerBean;
import com.jalbevia.trip.train.view.insurance.BuyInsuranceHelper;
import com.jalbevia.trip.train.view.orderdetails.core.IResponse;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.config.ServerConfig;

import java.net.URLEncoder;
import java.util.List;
import java.util.Objects;

import toast.ToastUtils2;

import train.orderdetails.view.OrderDetailsSectionHandler;

/**
 * 选择乘车人列表
 */
public class TrainPassengerAdapter extends BaseQuickAdapter<TrainPassengerBean, BaseViewHolder> {
    /**
     * Shared with the caller. Its train supplies the departure and arrival times, and its
     * selected-passenger list is edited in place by row taps and by clearSelection.
     */
    private final TrainInfo trainInfo;
    /**
     * Called on every selection change of a row with operation status "1", so it must be set
     * before such rows can be tapped.
     */
    private SelectionListener selectionListener;
    /**
     * Receives the Messages sent for error taps (what = 7) and for cancel-insurance callbacks
     * (what = 9); the quiet icon's listener is also built on it.
     */
    private final IResponse response;
    /**
     * Order status set by setStatus. The empty default falls into the default branches, so
     * checkboxes follow selectable and the seat and price layouts stay shown.
     */
    private String status = "";
    /**
     * When true, rows that cannot be operated keep an invisible checkbox, so their text lines up
     * with checkable rows; when false the checkbox is removed.
     */
    private final boolean selectable;
    /**
     * May be null; it is read only for the order number in the insurance request.
     */
    private final TrainOrderDetailsDataBean orderDetails;

    public TrainPassengerAdapter(List<TrainPassengerBean> data, TrainInfo trainInfo, IResponse response,
                                 boolean selectable, TrainOrderDetailsDataBean orderDetails) {
        super(R.layout.train_item_commit_details_content, data);
        this.trainInfo = trainInfo;
        this.response = response;
        this.selectable = selectable;
        this.orderDetails = orderDetails;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull TrainPassengerBean item) {
        //  乘车人
        ImageView ivQuiet = helper.getView(R.id.ivQuiet);
        CheckBox cbCheckBox = helper.getView(R.id.cbCheckBox);
        cbCheckBox.setChecked(item.isChecked());
        TextView tvPersonnelName = helper.getView(R.id.tvPersonnelName);
        TextView tvSeatName = helper.getView(R.id.tvSeatName);
        TextView tvTicketStatusCopywriting = helper.getView(R.id.tvTicketStatusCopywriting);
        TextView tvTicketPrice = helper.getView(R.id.tvTicketPrice);
        TextView tv_buy_safe = helper.getView(R.id.tv_buy_safe);
        TextView tvSafeStatus = helper.getView(R.id.tvSafeStatus);
        LinearLayout llSeatLayout_safe = helper.getView(R.id.llSeatLayout_safe);
        RoundLinearLayout round_back_safe = helper.getView(R.id.round_back_safe);
        // Every row except the last shows its divider; with 3 rows, positions 0 and 1 show it and
        // position 2 does not.
        helper.setVisible(R.id.divider, helper.getBindingAdapterPosition() != getData().size() - 1);
        //  异常标记
        TextView tvException = helper.getView(R.id.tvException);
        // Listeners are set again on every bind so that a recycled row acts on its current
        // passenger.
        tvException.setOnClickListener(v -> {
            notifyExceptionClicked(item, v);
        });
        if (TextUtils.isEmpty(item.getErrTitle())) {
            tvException.setVisibility(View.GONE);
        } else {
            // An error title is shown with a leading asterisk, so "X" appears as "*X".
            tvException.setText(String.format("*%s", item.getErrTitle()));
            tvException.setVisibility(View.VISIBLE);
        }
        tvPersonnelName.setText(item.getPersonnelName());
        tvSeatName.setText(item.getSeatName());
        tvTicketStatusCopywriting.setText(item.getTicketStatusCopywriting());
        tvTicketPrice.setText(String.format("%s %s", mContext.getResources().getString(R.string.train_money_flag),
                item.getTicketPrice()));
        //  操作
        String operationStatus = item.getOperationStatus();
        // Tapping the row changes selection only when the operation status is "1"; any other
        // status just records the click.
        helper.itemView.setOnClickListener(v -> {
            onItemClick(operationStatus, item, v);
        });
        //  判断当前订单的操作状态，确定是否支持操作预订人
        if (Objects.equals(operationStatus, "1")) {
            cbCheckBox.setVisibility(View.VISIBLE);
        } else {
            // For non-operable rows, order statuses 3 and 7 to 11 remove the checkbox entirely.
            switch (status) {
                case "3":
                case "7":
                case "8":
                case "9":
                case "10":
                case "11":
                    cbCheckBox.setVisibility(View.GONE);
                    break;

                default:
                    if (selectable) {
                        cbCheckBox.setVisibility(View.INVISIBLE);
                    } else {
                        cbCheckBox.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // Under order status 3 the seat and price layouts are removed; any other status shows
        // both.
        if (Objects.equals(status, "3")) {
            helper.setGone(R.id.llSeatLayout, false);
            helper.setGone(R.id.tvTicketPriceLayout, false);
        } else {
            helper.setVisible(R.id.llSeatLayout, true);
            helper.setGone(R.id.tvTicketPriceLayout, true);
        }
        //  图标
        String invalid = item.getInvalid();
        // Invalid passengers are greyed out, and their quiet icon loses any click handler a
        // recycled row held.
        if (Objects.equals(invalid, "0")) {
            ivQuiet.setOnClickListener(null);
            ivQuiet.setClickable(false);
            tvPersonnelName.setTextColor(ContextCompat.getColor(mContext, R.color.color_c6cccc));
            tvTicketStatusCopywriting.setTextColor(ContextCompat.getColor(mContext, R.color.color_c6cccc));
            tvSeatName.setTextColor(ContextCompat.getColor(mContext, R.color.color_c6cccc));
            tvTicketPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_c6cccc));
            ivQuiet.setImageResource(R.drawable.train_icon_quicket_gray);
            tvSafeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_c6cccc));
        } else {
            ivQuiet.setOnClickListener(new OrderDetailsSectionHandler.ActionClickListener(response));
            tvPersonnelName.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tvTicketStatusCopywriting.setTextColor(ContextCompat.getColor(mContext, R.color.color_949999));
            tvSeatName.setTextColor(ContextCompat.getColor(mContext, R.color.color_636666));
            tvTicketPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_313333));
            tv_buy_safe.setTextColor(ContextCompat.getColor(mContext, R.color.color_155bdb));
            ivQuiet.setImageResource(R.drawable.icon_train_quiet);
            tvSafeStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_636666));

        }
        // The depart date is compared with current epoch milliseconds, so a non-negative
        // difference means the train has left.
        long currentTimeMillis = System.currentTimeMillis();
        long l = trainInfo.getTrain().getDepartDate();
        String mInsuranceType = item.getInsureFlag();
        if (TextUtils.isEmpty(mInsuranceType)) {
            llSeatLayout_safe.setVisibility(View.GONE);
        } else {
            // Flag 1 offers only the buy button. Flag 2 shows the status text plus the cancel
            // button until departure. Flag 3 shows the status with the buy button, and flag 4
            // shows the status alone. Any other non-empty value hides the section, as an empty
            // flag does.
            switch (mInsuranceType) {
                case "1":
                    llSeatLayout_safe.setVisibility(View.VISIBLE);
                    tv_buy_safe.setVisibility(View.VISIBLE);
                    round_back_safe.setVisibility(View.GONE);
                    tvSafeStatus.setVisibility(View.GONE);
                    break;
                case "2":
                    tv_buy_safe.setVisibility(View.GONE);
                    tvSafeStatus.setText(item.getInsureFlagStr());
                    tvSafeStatus.setVisibility(View.VISIBLE);
                    llSeatLayout_safe.setVisibility(View.VISIBLE);
                    if (currentTimeMillis - l >= 0) {
                        round_back_safe.setVisibility(View.GONE);//隐藏“退出无忧”按钮
                    } else {
                        round_back_safe.setVisibility(View.VISIBLE);//展示“退出无忧”按钮
                    }
                    break;
                case "3":
                    round_back_safe.setVisibility(View.GONE);
                    tv_buy_safe.setVisibility(View.VISIBLE);
                    tvSafeStatus.setText(item.getInsureFlagStr());
                    tvSafeStatus.setVisibility(View.VISIBLE);
                    llSeatLayout_safe.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    round_back_safe.setVisibility(View.GONE);
                    tv_buy_safe.setVisibility(View.GONE);
                    tvSafeStatus.setText(item.getInsureFlagStr());
                    tvSafeStatus.setVisibility(View.VISIBLE);
                    llSeatLayout_safe.setVisibility(View.VISIBLE);
                    break;
                default:
                    llSeatLayout_safe.setVisibility(View.GONE);
                    break;
            }
        }
        // The quiet icon appears only for silent-coach value "1"; empty and any other value hide
        // it.
        String silentCoach = item.getSilentCoach();
        if (TextUtils.isEmpty(silentCoach)) {
            ivQuiet.setVisibility(View.GONE);
        } else if (Objects.equals(silentCoach, "1")) {
            ivQuiet.setVisibility(View.VISIBLE);
        } else {
            ivQuiet.setVisibility(View.GONE);
        }
        tv_buy_safe.setOnClickListener(v -> {
            showBuyInsuranceDialog(item, v);
        });
        // The departure time captured at bind is passed on so the click handler can recheck it
        // against the clock at tap time.
        round_back_safe.setOnClickListener(v -> {
            onCancelInsuranceClick(l, item, v);
        });
    }


    /**
     * Toggles the tapped passenger in both its checked flag and trainInfo's selected list. It then
     * notifies the listener and redraws all rows so the other checkboxes refresh.
     */
    private void onItemClick(String operationStatus, TrainPassengerBean item, View v) {
        if (Objects.equals(operationStatus, "1")) {
            List<TrainPassengerBean> data = getData();
            List<TrainPassengerBean> selectPersonnel = trainInfo.getSelectPersonnel();
            if (item.isChecked()) {
                item.setChecked(false);
                selectPersonnel.remove(item);
            } else {
                // A non-empty sleeper prompt makes selection single-choice. Every row is
                // unchecked, and every selected entry whose personnel number matches a row is
                // removed before the new passenger is added; with A selected, tapping B leaves
                // only B.
                if (!TextUtils.isEmpty(trainInfo.getSleeperPrompt())) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setChecked(false);
                        // Walking the list backwards keeps the remaining indexes valid while
                        // entries are removed by position.
                        for (int j = selectPersonnel.size() - 1; j >= 0; j--) {
                            if (data.get(i).getPersonnelNum().equals(selectPersonnel.get(j).getPersonnelNum())) {
                                selectPersonnel.remove(j);
                            }
                        }
                    }
                }
                item.setChecked(true);
                selectPersonnel.add(item);
            }
            // The list was edited in place; it is set back on trainInfo before the listener
            // receives it.
            trainInfo.setSelectPersonnel(selectPersonnel);
            selectionListener.onSelectionChanged(trainInfo);
            notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Asks observers to handle the passenger's error note; what = 7 marks this kind of message and
     * obj carries the passenger.
     */
    private void notifyExceptionClicked(TrainPassengerBean item, View v) {
        Message exception = new Message();
        exception.what = 7;
        exception.obj = item;
        response.notifyObservers(exception);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Empties the shared selected list and unchecks every row, refreshing each position one by
     * one. It does not call the SelectionListener.
     */
    public void clearSelection() {
        trainInfo.getSelectPersonnel().clear();
        for (int i = 0; i < getData().size(); i++) {
            TrainPassengerBean trainPassengerBean = getData().get(i);
            trainPassengerBean.setChecked(false);
            notifyItemChanged(i);
        }
    }


    /**
     * The dialog receives two callbacks: one opens the insurance purchase page for this passenger,
     * and the other opens the withdrawal policy page.
     */
    private void showBuyInsuranceDialog(TrainPassengerBean item, View view) {
        new BuyInsuranceHelper().showBuyInsuranceWithAgreement(mContext,
                () -> showInsurancePolicy(item),
                this::showWithdrawalPolicy);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Departure is checked again at tap time because the row may have been bound before the train
     * left. After departure a toast is shown instead of the dialog.
     */
    private void onCancelInsuranceClick(long l, TrainPassengerBean item, View view) {
        if (System.currentTimeMillis() - l >= 0) {
            ToastUtils2.show("\u5f53\u524d\u8f66\u6b21\u5df2\u53d1\u8f66\uff0c\u4e0d\u53ef\u9000\u4e58\u610f\u9669");
        } else {
            new BuyInsuranceHelper().showBuyInsurance(mContext, () -> notifyCancelInsurance(item));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sent from the dialog callback; what = 9 marks a cancel-insurance request for the passenger
     * in obj.
     */
    private void notifyCancelInsurance(TrainPassengerBean item) {
        Message message = new Message();
        message.what = 9;
        message.obj = item;
        response.notifyObservers(message);
    }

    /**
     * Opens a fixed page under the web base URL with a localized title. The View parameter lets it
     * serve directly as the dialog's callback.
     */
    private void showWithdrawalPolicy(View v) {
        String title = mContext.getResources().getString(R.string.train_withdrawal_and_reform_policy_user);
        TrainNavigator.openInsuranceWeb(mContext, title, ServerConfig.WEB_BASE_URL + "empowerBook",
                "1");
    }

    /**
     * 投保
     */
    private void showInsurancePolicy(TrainPassengerBean item) {
        // A null result means building the request threw; the error is logged and no page is
        // opened.
        String json = buildInsuranceUrl(item);
        if (TextUtils.isEmpty(json)) {
            LogUtils2.logLongError(BaseQuickAdapter.TAG, "\u6295\u4fdd\u6570\u636e\u5f02\u5e38");
        } else {
            TrainNavigator.openInsuranceWeb(mContext, null, json, "0");
        }
    }

    /**
     * 拼接投保链接，证件号需先解密，失败时返回 null
     */
    private String buildInsuranceUrl(TrainPassengerBean item) {
        // A fresh nonce and the current millisecond timestamp are set on each build, so two taps
        // produce different requests.
        BuyInsuranceBean buyInsuranceBean = new BuyInsuranceBean();
        buyInsuranceBean.setNonce(StringChain.createNoticeCode());
        buyInsuranceBean.setRule("cyx");
        buyInsuranceBean.setTimestamp("" + System.currentTimeMillis());
        // The passenger is both the applicant and the insured person, each with certificate type
        // "01" and the passenger's name and phone.
        BuyInsuranceBean.ApplicantInfo applicantInfo = new BuyInsuranceBean.ApplicantInfo();
        applicantInfo.setName(item.getPersonnelName());
        applicantInfo.setPhone(item.getPersonnelPhone());
        applicantInfo.setCertificateType("01");
        BuyInsuranceBean.BbrApplicantInfo bbrApplicantInfo = new BuyInsuranceBean.BbrApplicantInfo();
        bbrApplicantInfo.setName(item.getPersonnelName());
        // A card number shorter than 8 characters, or with an invalid middle, throws here. The
        // exception is logged, both certificate numbers stay unset, and the rest of the request is
        // still built.
        try {
            // The stored card number keeps 4 plain characters at each end with Base64 text between
            // them. Only the middle is decoded and then rejoined with the two ends.
            if (!TextUtils.isEmpty(item.getCardNo())) {
                String encryptCardNum = item.getCardNo();
                //截取解密的开头、结尾字符串
                String startString = item.getCardNo().substring(0, 4);
                String endString = item.getCardNo().substring(encryptCardNum.length() - 4);
                //对加密字段解密
                byte[] result = Base64.decode(encryptCardNum.substring(4, encryptCardNum.length() - 4).getBytes(), Base64.DEFAULT);
                encryptCardNum = startString + new String(result) + endString;
                LogUtils2.logLongError(TAG, "getJson:\u89e3\u5bc6 \n" + encryptCardNum.length());
                bbrApplicantInfo.setCertificateNo(encryptCardNum);
                applicantInfo.setCertificateNo(encryptCardNum);
            }
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
        bbrApplicantInfo.setCertificateType("01");
        bbrApplicantInfo.setMobileTelephone(item.getPersonnelPhone());
        buyInsuranceBean.setApplicantInfo(applicantInfo);
        buyInsuranceBean.setBbrApplicantInfo(bbrApplicantInfo);
        BuyInsuranceBean.MoreInfo moreInfo = new BuyInsuranceBean.MoreInfo();
        if (!TextUtils.isEmpty(item.getTicketNo())) {
            moreInfo.setTicketNo(item.getTicketNo());
        }
        // Without order details, the request carries no order number.
        if (orderDetails != null) {
            moreInfo.setReqOrderNo(orderDetails.getOrderNum());
        }
        // Departure and arrival values are turned into strings before AppUtils formats them.
        moreInfo.setStartTime(AppUtils.formatDate(trainInfo.getTrain().getDepartDate() + ""));
        moreInfo.setEndTime(AppUtils.formatDate(trainInfo.getTrain().getArriveDate() + ""));
        buyInsuranceBean.setMoreInfo(moreInfo);
        // The request JSON is RSA-encrypted with the embedded Base64 public key. The result is
        // Base64-encoded, URL-encoded and appended as the data parameter of the auth page.
        String jsonObject = new Gson().toJson(buyInsuranceBean);
        try {
            byte[] encipherText = RsaEncryptor.encrypt(
                    jsonObject.getBytes(),
                    Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCR1Wge43oplCEmZ0y5oSDe4rS0m71YkEYvLettBQnv1RsYmgWpZkMblU/8Kq+6rVI82wdGwSiVqSuAeciDobPb0hVGvna1QN+JFDCWgXk1+ygkwvATgbRfi1zfIa2dRVj4ejU2geug8F88sjRjUR5c0a/Kmtdauz5LBMvzTM/jWwIDAQAB".getBytes(), Base64.DEFAULT)
            );
            return ServerConfig.BASE_H5_URL + "wap/auth?data=" + URLEncoder.encode(
                    Base64.encodeToString(encipherText, Base64.DEFAULT));
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
        // Reached only when encryption or encoding throws.
        return null;
    }

    public TrainInfo getTrainInfo() {
        return trainInfo;
    }

    /**
     * Receives the same TrainInfo instance after each row toggle, with its selected list already
     * updated.
     */
    public interface SelectionListener {
        void onSelectionChanged(TrainInfo trainInfo);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Affects rows only when they are bound again, so the adapter must be refreshed after changing
     * it.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
