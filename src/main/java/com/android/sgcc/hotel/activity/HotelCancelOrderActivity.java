package com.android.sgcc.hotel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;

import callback.DataCallback;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelRefundChangeDescItemBean;
import com.android.sgcc.hotel.model.HotelEarlyDepartureModel;
import com.android.sgcc.hotel.model.HotelOrderModel2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.loading.LoadingDialogHelper;
import app.popup.CommonHtmlPopup;
import kotlin.Unit;
import toast.ToastUtils2;

/**
 * Cancel-order screen. Result 400 means the user confirmed the notice dialog, and 401 means the
 * screen was closed or backed out of.
 */
public class HotelCancelOrderActivity extends BaseHotelActivity implements DataCallback {

    private HotelEarlyDepartureModel refundModel;
    private HotelOrderModel2 refundHelper;

    private String orderId;
    private String refundType;
    /**
     * Starts as ""; bindReasonItem replaces it with whatever text it is given.
     */
    private String reasonText = "";

    private LinearLayout rootLayout;

    private TextView headerTitle;
    private View headerDivider;

    private TextView refundTitle;
    private TextView refundSubtitle;

    private RelativeLayout refundRowOne;
    private TextView refundRowOneValue;
    private Space refundSpaceOne;

    private RelativeLayout refundRowTwo;
    private TextView refundRowTwoLabel;
    private TextView refundRowTwoValue;

    private TextView refundRowThreeLabel;
    private RelativeLayout refundRowThree;
    private TextView refundRowThreeValue;
    private Space refundSpaceTwo;

    private RelativeLayout refundRowFour;
    private TextView refundRowFourValue;
    private Space refundSpaceThree;

    private TextView refundRowFive;
    private View bottomDivider;

    private TextView noteText;
    private Layer backgroundLayer;
    private TextView tipOne;
    private TextView reasonNameText;
    private TextView reasonDetailText;
    private LinearLayout reasonContainer;
    private TextView submitButtonText;
    private CommonHtmlPopup noticeDialog;
    /**
     * An empty list means the reasons have not been fetched yet; see onSelectReasonClicked.
     */
    private final List<HotelRefundChangeDescItemBean> reasonItems = new ArrayList<>();
    private HotelRefundChangeDescItemBean selectedReason;

    @Override
    public native int getLayoutId();

    @Override
    public native void initListener();

    @Override
    public native void initData();

    @Override
    public native void onData(Object data, int type);

    @Override
    public native void onError3(int type);

    @Override
    public native void initView(Bundle savedInstanceState);

    public native void onRefundData(Object data);

    private native void showNoticeDialog(String s);

    private native void showReasonPopup();

    private native void submitCancel();

    // 提交事件绑定
    @SensorsDataInstrumented
    private void onSubmitClicked(View view) {
        // A reason is required only when refundType is non-empty and not "0"; otherwise the cancel
        // request is submitted right away.
        if (!TextUtils.isEmpty(refundType) && !Objects.equals(refundType, "0")) {
            if (selectedReason == null) {
                ToastUtils2.show("请选择一项说明");
            } else {

                // Type "1" is a custom reason, so the user's own text must be non-empty before
                // submitting.
                if(Objects.equals(selectedReason.getType(), "1")){
                    //选择自定义
                    if (TextUtils.isEmpty(reasonText)) {
                        ToastUtils2.show("请输入详细原因");
                    } else {
                        showLoading();
                        submitCancel();
                    }
                }else {

                    showLoading();
                    submitCancel();
                }

            }
        } else {
            showLoading();
            submitCancel();
        }
        // Tracking runs on every path, including the ones that only show a validation toast.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 关闭事件处理
    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        // 401 tells the caller nothing was submitted.
        setResult(401);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 原因列表为空时先请求，否则直接弹框
    @SensorsDataInstrumented
    private void onSelectReasonClicked(View view) {
        // The first tap fetches the reasons behind a loading dialog; later taps reuse the cached
        // list.
        if (reasonItems.isEmpty()) {
            LoadingDialogHelper.show(this);
            refundModel.requestReasonList();
        } else {
            showReasonPopup();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDialogOkClicked(View view) {
        noticeDialog.dismiss();
        // 400 tells the caller the cancellation went through and the notice was acknowledged.
        setResult(400);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        setResult(401);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Selection and text are stored before the null check, so a null item clears the selection but
     * still keeps the text. Type "1" shows the detail text and splits the card into top and bottom
     * rounded halves. Other types hide the detail text and use one fully rounded background.
     * Always returns Unit.INSTANCE.
     */
    private Unit bindReasonItem(HotelRefundChangeDescItemBean item, String text) {
        selectedReason = item;
        reasonText = text;
        if (item == null) {
            return Unit.INSTANCE;
        }
        String refundReason = item.getName();
        reasonNameText.setText(refundReason);
        if (Objects.equals(item.getType(), "1")) {
            reasonDetailText.setVisibility(View.VISIBLE);
            reasonDetailText.setText(text);
            backgroundLayer.setBackgroundResource(R.drawable.ui_bg_top_corners_14_white);
            reasonDetailText.setBackgroundResource(R.drawable.ui_bg_bottom_corners_14_white);
        } else {
            reasonDetailText.setVisibility(View.GONE);
            backgroundLayer.setBackgroundResource(R.drawable.ui_bg_all_corners_14);
        }
        return Unit.INSTANCE;
    }

}
