/*
 * Bottom popup that takes an email address and asks TripOrderModel2 to send an order PDF to it,
 * then shows the result as a toast. Callers set the data bean, order number and type before
 * showing it, and onCreate() fills in the email and remaining-times text from the bean. A confirm
 * tap with an empty field only shows a prompt. Otherwise it shows a loading dialog and calls
 * sendOrderPdf, and the result or error comes back through the DataCallback methods, which both
 * end the loading dialog and close the popup.
 */
package com.daltaza.fkb.saas.android.window;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.approval.TripOrderModel2;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.loading.LoadingDialogHelper;
import callback.DataCallback;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.EmailInfoBean;

import toast.ToastUtils2;

public class EmailInputView extends BottomPopupView implements DataCallback {
    /**
     * Built with this popup as its DataCallback, so onData and onError3 receive its responses.
     */
    private final TripOrderModel2 presenter;
    private String orderNum;
    /**
     * Passed as is to sendOrderPdf, and stays 0 if setType is never called.
     */
    private int type;
    private EditText emailEditText;
    private EmailInfoBean.DateBean dataBean;

    public EmailInputView(Context context) {
        super(context);
        presenter=new TripOrderModel2(context,this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_email_input_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // ADJUST_PAN shifts the host window so the focused email field stays above the keyboard
        // instead of resizing the layout.
        getHostWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClick);
        emailEditText = findViewById(R.id.etEmail);
        TextView tvFrequency = findViewById(R.id.tvFrequency);
        // dataBean must be set before onCreate() runs. An empty email or remain-times value leaves the
        // layout's own text.
        if (!TextUtils.isEmpty(dataBean.getEmail())) {
            emailEditText.setText(dataBean.getEmail());
        }
        if (!TextUtils.isEmpty(dataBean.getRemainTimes()))
            tvFrequency.setText(dataBean.getRemainTimes());

    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // Only emptiness is checked, so any non-empty text, spaces included, goes to the request
        // as typed.
        if (TextUtils.isEmpty(emailEditText.getText().toString())) {
            ToastUtils2.showRes(R.string.sgcc_input_email_please);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        LoadingDialogHelper.show(getContext());
        presenter.sendOrderPdf(orderNum, emailEditText.getText().toString(),type);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onData(Object o, int i) {
        // dismiss() and the loading dialog end on any result. A null result shows nothing, otherwise the
        // server msg is toasted when it is non-empty.
        dismiss();
        LoadingDialogHelper.dismissAfter(0);
        if (o == null) {
            return;
        }
        // A non-null result is cast to BaseBean, so the presenter must deliver that type here.
        BaseBean baseBean = (BaseBean) o;
        if (!TextUtils.isEmpty(baseBean.getMsg()))
            ToastUtils2.show(baseBean.getMsg());
    }

    @Override
    public void onError3(int i) {
        // An error ends the loading dialog and runs dismiss() without any message.
        LoadingDialogHelper.dismissAfter(0);
        dismiss();
    }

    public void setDataBean(EmailInfoBean.DateBean dataBean) {
        this.dataBean = dataBean;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
