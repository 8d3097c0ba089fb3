/*
 * Screen that cancels a hotel order. initData reads the order id, refund type and amounts from the
 * intent and shows the total and the cancellation fee. When the refund type is set and not "0", a
 * reason must be picked first: tapping the reason row fetches the list once, caches it and opens a
 * popup whose choice bindReasonItem stores. Submitting sends the order id, refund type and reason
 * through HotelOrderModel2, and onData routes answers by type, 2 for the cancel answer and 3 for
 * the reason list. The answer's message shows in a notice whose OK returns result 400; back
 * returns 401.
 */
package com.android.sgcc.hotel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;

import callback.DataCallback;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelCancelOrderBean;
import com.android.sgcc.hotel.bean.HotelRefundChangeDescItemBean;
import com.android.sgcc.hotel.model.HotelEarlyDepartureModel;
import com.android.sgcc.hotel.model.HotelOrderModel2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.callback.ResultListener;
import app.loading.LoadingDialogHelper;
import com.android.sgcc.hotel.window.HotelSelectRefundTicketReasonWindow;
import com.lxj.xpopup.XPopup;
import app.popup.CommonHtmlPopup;
import kotlin.Unit;
import toast.ToastUtils2;

public class HotelCancelOrderActivity extends BaseHotelActivity implements DataCallback {

    /**
     * Fetches the reason list; the listener built in initData hands its answers to onData and
     * onError3.
     */
    private HotelEarlyDepartureModel refundModel;
    /**
     * Sends the cancel request; built with this activity, which implements DataCallback.
     */
    private HotelOrderModel2 refundHelper;

    private String orderId;
    private String refundType;
    /**
     * Typed text for a custom reason; stays "" until the popup returns text, and must be non-empty
     * before a custom reason can be sent.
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
     * Reasons cached for the life of the screen; while the list is empty, each tap on the reason
     * row requests it again.
     */
    private final List<HotelRefundChangeDescItemBean> reasonItems = new ArrayList<>();
    /**
     * Null until the popup returns a choice; submitCancel sends "" as the reason while it is null.
     */
    private HotelRefundChangeDescItemBean selectedReason;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_cancel_order;
    }

    @Override
    public void initListener() {
        // These views are bound in initView, so initView must already have run or these calls fail
        // on null.
        findViewById(R.id.pbh_cancel_order_back_view).setOnClickListener(this::onBackClicked);
        submitButtonText.setOnClickListener(this::onSubmitClicked);
        reasonContainer.setOnClickListener(this::onSelectReasonClicked);
    }

    @Override
    public void initData() {
        // A missing refundType stays null, which counts as no reason needed, the same as "0".
        orderId = getIntent().getStringExtra("orderId");
        refundType = getIntent().getStringExtra("refundType");
        refundHelper = new HotelOrderModel2(this, this);
        // The reasons come back by task id, as the other results do.
        refundModel = new HotelEarlyDepartureModel(this, new ResultListener() {
            @Override
            public void onSuccess2(Object response, int taskId) {
                onData(response, taskId);
            }

            @Override
            public void onFailure2(int taskId) {
                onError3(taskId);
            }
        });
        String total = getIntent().getStringExtra("totalPrice");
        String fee = getIntent().getStringExtra("cancelAmount");
        // A missing total shows blank, while a missing fee shows ¥0: a total of "320" gives
        // "¥320", a fee of "" gives "¥0".
        refundRowOneValue.setText(TextUtils.isEmpty(total) ? "" : "\u00a5" + total);
        refundRowTwoValue.setText(TextUtils.isEmpty(fee) ? "\u00a50" : "\u00a5" + fee);
        // A reason is asked for only when the order takes refund and change reasons.
        reasonContainer.setVisibility(!TextUtils.isEmpty(refundType) && !Objects.equals(refundType, "0") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onData(Object data, int type) {
        // Loading is closed for every answer, including types this method ignores.
        dismissDialog();
        if (type == 2) {
            onRefundData(data);
        } else if (type == 3 && data instanceof List) {
            reasonItems.clear();
            for (Object item : (List<?>) data) {
                // Each element is cast, so the list must hold HotelRefundChangeDescItemBean
                // objects.
                reasonItems.add((HotelRefundChangeDescItemBean) item);
            }
            showReasonPopup();
        }
    }

    @Override
    public void onError3(int type) {
        // Failures only close loading: the reason cache stays empty, so the next tap asks again,
        // and a failed cancel leaves the screen open.
        dismissDialog();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headerTitle = findViewById(R.id.title_bar);
        headerTitle.setText(R.string.hotel_cancel_order);
        refundRowOneValue = findViewById(R.id.pbh_cancel_order_total_view);
        refundRowTwoValue = findViewById(R.id.pbh_cancel_order_fee_view);
        reasonContainer = findViewById(R.id.pbh_cancel_order_reason_layout);
        reasonNameText = findViewById(R.id.pbh_cancel_order_reason_name_view);
        reasonDetailText = findViewById(R.id.pbh_cancel_order_reason_detail_view);
        backgroundLayer = findViewById(R.id.pbh_cancel_order_reason_layer);
        submitButtonText = findViewById(R.id.pbh_cancel_order_submit_view);
    }

    public void onRefundData(Object data) {
        HotelCancelOrderBean bean = (HotelCancelOrderBean) data;
        // The nested data message wins; when data is null or its message is empty, the top-level
        // msg is shown.
        String message = bean.data != null && !TextUtils.isEmpty(bean.data.message) ? bean.data.message : bean.getMsg();
        showNoticeDialog(message);
    }

    private void showNoticeDialog(String s) {
        // One button only, with the confirm label, running onDialogOkClicked; the popup is kept in
        // a field so that handler can dismiss it.
        noticeDialog = new CommonHtmlPopup(this, getString(R.string.hotel_notice), s,
                null, this::onDialogOkClicked, null, getString(R.string.hotel_confirm));
        // Shown on the decor view with Gravity.FILL at offset 0,0, covering the whole window.
        noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    private void showReasonPopup() {
        HotelSelectRefundTicketReasonWindow window = new HotelSelectRefundTicketReasonWindow(this);
        // The window gets a copy, so reasonItems keeps its own list whatever the window does with
        // the one it was given.
        window.updateReasonList(new ArrayList<>(reasonItems));
        // The choice comes back through bindReasonItem with the chosen item and any typed text.
        window.setOnReasonSelectedCallback(this::bindReasonItem);
        new XPopup.Builder(this).asCustom(window).show();
    }

    private void submitCancel() {
        String reason = "";
        if (selectedReason != null) {
            // Type "1" is the custom reason, so the typed text is sent in place of the item's
            // name.
            reason = Objects.equals(selectedReason.getType(), "1") ? reasonText : selectedReason.getName();
        }
        // Nothing is shown here; onData treats type 2 as the answer and opens the notice.
        refundHelper.cancelOrder(orderId, refundType, reason);
    }

    // 提交事件绑定
    @SensorsDataInstrumented
    private void onSubmitClicked(View view) {
        // This is the same test that shows the reason row: with a reason required, no choice gives
        // one toast, a custom choice with no text another, and only a complete choice submits.
        if (!TextUtils.isEmpty(refundType) && !Objects.equals(refundType, "0")) {
            if (selectedReason == null) {
                ToastUtils2.show("请选择一项说明");
            } else {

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
            // No reason is needed here, so the request goes out at once with an empty reason.
            showLoading();
            submitCancel();
        }
        // The click is tracked on every branch, the toast-only ones included.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 关闭事件处理
    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        setResult(401);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 原因列表为空时先请求，否则直接弹框
    @SensorsDataInstrumented
    private void onSelectReasonClicked(View view) {
        if (reasonItems.isEmpty()) {
            LoadingDialogHelper.show(this);
            // Loading stays up until onData or onError3 closes it.
            refundModel.requestReasonList();
        } else {
            showReasonPopup();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDialogOkClicked(View view) {
        noticeDialog.dismiss();
        // 400 tells the caller that the cancel answer was shown; back sends 401, so the two cases
        // can be told apart.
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
     * Returns Unit.INSTANCE because the popup takes it as a Kotlin function callback; a null item
     * clears the choice and the text but leaves the row's labels as they were.
     */
    private Unit bindReasonItem(HotelRefundChangeDescItemBean item, String text) {
        selectedReason = item;
        reasonText = text;
        if (item == null) {
            return Unit.INSTANCE;
        }
        String refundReason = item.getName();
        reasonNameText.setText(refundReason);
        // For a custom reason the detail line shows the typed text, with top-rounded and
        // bottom-rounded backgrounds so label and detail form one card.
        if (Objects.equals(item.getType(), "1")) {
            reasonDetailText.setVisibility(View.VISIBLE);
            reasonDetailText.setText(text);
            backgroundLayer.setBackgroundResource(R.drawable.ui_bg_top_corners_14_white);
            reasonDetailText.setBackgroundResource(R.drawable.ui_bg_bottom_corners_14_white);
        } else {
            // Other reasons hide the detail line and round all four corners of the label area.
            reasonDetailText.setVisibility(View.GONE);
            backgroundLayer.setBackgroundResource(R.drawable.ui_bg_all_corners_14);
        }
        return Unit.INSTANCE;
    }

}
