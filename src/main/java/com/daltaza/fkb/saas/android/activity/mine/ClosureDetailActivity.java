/*
 * Lists the orders behind a user's account closure and lets that closure be lifted. The user id
 * comes from the starting intent, or 0 when absent. loadData asks ClosureModel for the orders and
 * shows a loading dialog, and the model answers through onSuccess2 or onFailure2, where callback
 * id 2 is the orders reply and any other id is the unlock reply. A successful unlock ends the
 * screen with RESULT_OK.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.my.ClosureDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ClosureOderBean;
import com.daltaza.fkb.saas.android.model.ClosureModel;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.loading.LoadingDialogHelper;

import toast.ToastUtils2;

import app.util2.StatusBarHelper;

/**
 * 解封
 */
public class ClosureDetailActivity extends BaseActivity implements DataCallback {
    private ClosureModel model;
    private ClosureDetailAdapter adapter;
    /**
     * Read in initData and sent with both the order query and the unlock request.
     */
    private long userId;
    /**
     * Starts clickable; the orders reply enables it only when the returned gray mark equals 1.
     */
    private View unlockButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_closure_detail;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        unlockButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                showUnlockDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Uses model and userId from initData, so initData must run before this.
        model.loadClosureDetail(userId);
        LoadingDialogHelper.show(this);
    }

    @Override
    public void initData() {
        model = new ClosureModel(this, this);
        userId = getIntent().getLongExtra("userId", 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recycler = findViewById(R.id.recyclerview);
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter = new ClosureDetailAdapter(this);
        recycler.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000);
        decoration.setShowLastDivider(false);
        recycler.addItemDecoration(decoration);

        ((TextView) findViewById(R.id.title_bar)).setText("单据列表");
        unlockButton = findViewById(R.id.unClock);
    }

    private void showUnlockDialog() {
        IOSDialog iosDialog = new IOSDialog(this);
        iosDialog.setMessageCentered("请确认是否解除封停？");
        // Cancel passes no listener, so it only closes the dialog and sends nothing.
        iosDialog.setNegativeButtonResId(R.string.cancel, null);
        iosDialog.setPositiveButtonResId(R.string.positive, new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The loading dialog goes up before the request, and whichever callback arrives
                // takes it down.
                LoadingDialogHelper.show(ClosureDetailActivity.this);
                model.enableClosure(userId);
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            }
        });
        iosDialog.show();
    }

    @Override
    public void onData(Object t, int id) {
        LoadingDialogHelper.dismiss();
        // Id 2 is the order query; when its data is null, neither the button nor the list changes.
        if (id == 2) {
            ClosureOderBean oderBean = (ClosureOderBean) t;
            ClosureOderBean.DataBean dataBean = oderBean.getDataBean();
            if (dataBean != null) {
                unlockButton.setEnabled(dataBean.getGrayMark() == 1);
                adapter.setData(dataBean);
            }
        } else {
            // Every other id is handled as the unlock reply: its message is shown, RESULT_OK is
            // returned and the screen closes, and the closure list answers RESULT_OK by reloading
            // from page 1.
            BaseBean baseBean = (BaseBean) t;
            ToastUtils2.show(baseBean.getMsg());
            setResult(RESULT_OK, new Intent());

            finish();
        }
    }

    @Override
    public void onError3(int id) {
        LoadingDialogHelper.dismiss();
        // A failed order query closes the screen, while a failed unlock only drops the loading
        // dialog and leaves the button for another try.
        if (id == 2)
            this.finish();
    }
}
