/*
 * Edits the user's OA account id. initData fills the input from UserManager, and the validate
 * button sends the trimmed input to the server. The value is committed to oaId and UserManager
 * only by the type 4 reply, which also calls EventSender.sendSignal1048601 and closes the screen.
 * Both the title-bar back button and the system back key compare the trimmed input with oaId and
 * ask for confirmation before discarding a change.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.DataCallback;
import app.loading.LoadingDialogHelper;
import app.approval.UserAccountModel;
import app.navigation.EventSender;
import toast.ToastUtils2;
import app.user.UserManager;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

import tracking.EventTracker;
import tracking.TrackEvent;

public class BindOaActivity extends BaseActivity implements View.OnClickListener, DataCallback {

    private EditText oaIdInput;
    private Button validateButton;
    private IOSDialog cancelDialog;
    /**
     * The last value loaded from UserManager or confirmed by the server. Edits are detected
     * against this baseline.
     */
    private String oaId;
    private String pendingOaId;
    private UserAccountModel presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_oa;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setup(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        validateButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new UserAccountModel(this);
        cancelDialog = new IOSDialog(this);
        cancelDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
        cancelDialog.setPositiveButtonResId(R.string.positive, (dialog, which) -> onCancelConfirm(dialog, which));
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);

        oaId = UserManager.getInstance(this).getOaAccount2();
        if (!TextUtils.isEmpty(oaId)) {
            oaIdInput.setText(oaId);
            // The cursor is placed after the last character, so typing continues the existing id.
            oaIdInput.setSelection(oaId.length());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText(getResources().getString(R.string.oa_setting));
        oaIdInput = findViewById(R.id.oa_id);
        validateButton = findViewById(R.id.validate);
    }

    @Override
    public void onBackPressed() {
        // Because of the trim, an edit that only adds spaces at either end counts as unchanged and
        // closes without the dialog.
        if (!oaId.equals(oaIdInput.getText().toString().trim())) {
            cancelDialog.show();
        } else {
            finish();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            if (!oaId.equals(oaIdInput.getText().toString().trim())) {
                cancelDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            finish();
        } else if (id == R.id.validate) {
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setEventCode("s_home_OA_save");
            trackEvent.setEventName("首页_绑定OA账号_完成");
            EventTracker.track(trackEvent);

            // The submitted value is kept aside; oaId changes only once the server confirms it.
            pendingOaId = oaIdInput.getText().toString().trim();
            // Blank or whitespace-only input is rejected locally, and no request is sent.
            if (TextUtils.isEmpty(pendingOaId)) {
                ToastUtils2.show("请输入OA账号");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            //更新用户信息
            LoadingDialogHelper.show(this);
            presenter.updateOaAccount(pendingOaId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelConfirm(DialogInterface dialog, int which) {
        // Confirming discards the edit by closing the screen without saving.
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    public void onData(Object object, int type) {
        LoadingDialogHelper.dismissAfter(0L);
        if (type == 4) {//更新用户信息回调
            ToastUtils2.show(((BaseBean) object).getMsg());
            oaId = pendingOaId;
            UserManager.getInstance(this).setOaAccount2(oaId);
            EventSender.sendSignal1048601();
            finish();
        }
    }

    @Override
    public void onError3(int type) {
        // On failure only the loading dialog closes. oaId keeps its old value and the screen stays
        // open for another try.
        LoadingDialogHelper.dismissAfter(0L);
    }
}
