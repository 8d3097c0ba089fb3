/*
 * Shows a submitted business form read-only and offers edit, withdraw and urge actions according
 * to flags in the loaded detail. initData reads the order number from the intent and requests the
 * detail through BusinessModel. BusinessModel reports back through onData or onError3 with an
 * integer tag, and both dismiss the loading dialog shown before the request. The tag 5 reply is
 * kept in detailBean, its dtContent JSON is parsed into component rows for BusinessDetailAdapter,
 * and bottom views are revealed from the canEdit, canCancel and auditState values. Clicks then
 * start a recall, an urge request or a jump to the editor, each keyed by the stored order number.
 */
package com.daltaza.fkb.saas.android.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.TripOrderModel2;
import app.config.FlowType;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import app.navigation.EventSender;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;
import callback.DataCallback;
import navigation.ActivityJump;
import subsidy.ApprovalReaderControl;
import toast.ToastUtils2;
import app.user.UserManager;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.business.BusinessDetailAdapter;
import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;
import com.daltaza.fkb.saas.android.bean.BusinessNewDetailBean;
import com.daltaza.fkb.saas.android.bean.CallBackBean;
import com.daltaza.fkb.saas.android.model.BusinessModel;
import com.daltaza.fkb.saas.android.view.UrgePop;
import com.daltaza.fkb.saas.android.window.MessageSendSuccessView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Business3Activity extends BaseActivity implements DataCallback, View.OnClickListener {
    /**
     * Read from the intent in initData and reused as the key for the detail load, recall, urge and
     * the jump to editing.
     */
    private String tripOrderNum;
    /**
     * Set when the tag 5 reply arrives; showUrgeDialog reads its node history list to pick the
     * node to urge.
     */
    private BusinessNewDetailBean detailBean;
    private BusinessDetailAdapter adapter;

    /**
     * Kept as a field because onData changes its visibility and initListener binds its click.
     */
    private TextView pressView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reimburse_detail;
    }

    @Override
    public void initData() {
        // onData and onError3 dismiss this when the request replies.
        LoadingDialogHelper.show(this);
        tripOrderNum = getIntent().getStringExtra("trip_order_num");
        // The activity passes itself as the callback, so the reply arrives in onData, where the
        // BusinessNewDetailBean is handled under tag 5.
        new BusinessModel(this, this).loadDetail(tripOrderNum, "");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BusinessDetailAdapter(this);
        recyclerView.setAdapter(adapter);

        pressView = findViewById(R.id.tv_press);
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.modify).setOnClickListener(this);
        findViewById(R.id.withdraw).setOnClickListener(this);
        pressView.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        StatusBarHelper.setup(this);

    }

    @Override
    public void onData(Object data, int tag) {
        // Dismissed before the switch, so the loading dialog closes for every tag, including ones
        // not handled below.
        LoadingDialogHelper.dismiss();
        switch (tag) {
            case 5:
                detailBean = (BusinessNewDetailBean) data;
                if (detailBean != null && detailBean.getData() != null) {
                    // dtContent is a JSON string whose individComponentDTOList array holds the
                    // components that become adapter rows.
                    String content = detailBean.getData().getIndividInfoDetail().getDtContent();
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean> comList = JsonUtils.
                                fromJsonList(jsonObject.getJSONArray("individComponentDTOList").toString(), BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.class);
                        // Only the first history node gets read info filled in. A null or empty
                        // list skips this, and the adapter receives the list unchanged.
                        if (detailBean.getData().getFlowNodeHisVoList() != null
                                && detailBean.getData().getFlowNodeHisVoList().size() > 0) {
                            NodeHisListBean node = detailBean.getData().getFlowNodeHisVoList().get(0);
                            ApprovalReaderControl.Companion.getInstance().fillReadInfo(node, detailBean.getData());
                        }
                        adapter.updateData(tripOrderNum, comList, detailBean.getData().getFlowNodeHisVoList(), detailBean.getData().isShowHistory());
                    } catch (JSONException jsonException) {
                        LogUtils2.logStackTrace(jsonException);
                    }
                    TextView titleText = findViewById(R.id.title_bar);
                    titleText.setText(detailBean.getData().getTempName());
                    // These checks only reveal views and nothing here hides them again, so a
                    // second reply cannot remove a shown button.
                    if (detailBean.getData().isCanEdit()) {
                        findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
                    }
                    if (detailBean.getData().isCanCancel()) {
                        findViewById(R.id.withdraw).setVisibility(View.VISIBLE);
                        findViewById(R.id.withdraw_layout).setVisibility(View.VISIBLE);
                    }
                    // Urging needs both audit state 2 and the user's urge permission.
                    // withdraw_layout is shown in either the withdraw case or this one.
                    if ((detailBean.getData().getAuditState() == 2) && UserManager.getInstance(this).hasUrgeHandle()) {
                        pressView.setVisibility(View.VISIBLE);
                        findViewById(R.id.withdraw_layout).setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Tag 6 toasts the server message from a CallBackBean, broadcasts event 4 and closes
            // the screen.
            case 6:
                CallBackBean callBackBean = (CallBackBean) data;
                String msg = callBackBean.getData().getMsgX();
                ToastUtils2.show(msg);
                EventSender.sendWhat(4);
                finish();
                break;
            case 54:
                // The shadow background is turned off, so the page stays undimmed behind the
                // success view.
                MessageSendSuccessView sendSuccessView = new MessageSendSuccessView(this);
                new XPopup.Builder(this)
                        .hasShadowBg(Boolean.FALSE)
                        .asCustom(sendSuccessView)
                        .show();
                break;
        }
    }

    @Override
    public void onError3(int tag) {
        LoadingDialogHelper.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The analytics call after the branch runs for every click, back included.
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_press) {
            showUrgeDialog();
        } else if (id == R.id.modify) {
            ActivityJump.openBusinessCreate(this, tripOrderNum);
            // Finishes after the jump so this detail screen is not left on the back stack.
            finish();
        } else if (id == R.id.withdraw) {
            LoadingDialogHelper.show(this);
            // The recall sends the BUSINESS_13 flow code with the order number; its reply comes
            // back through onData.
            new BusinessModel(this, this).recall(tripOrderNum, FlowType.BUSINESS_13.getCode());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showUrgeDialog() {
        IOSDialog dialog = new UrgePop(this);
        // The urge request is built only when the user confirms, with a new TripOrderModel2 that
        // reports to this activity.
        dialog.setPositiveButtonResId(R.string.confirm, (dialog1, which) -> {
            TripOrderModel2 model2 = new TripOrderModel2(this, this);
            if (detailBean.getData().getFlowNodeHisVoList() != null && detailBean.getData().getFlowNodeHisVoList().size() > 0) {
                boolean found = false;
                for (NodeHisListBean node : detailBean.getData().getFlowNodeHisVoList()) {
                    // The first node with status 1, 2 or 9 is urged and the loop stops; for
                    // example, statuses [3, 2, 1] pick the second node.
                    if (node.getStatus() == 1 || node.getStatus() == 2 || node.getStatus() == 9) {
                        found = true;
                        LoadingDialogHelper.show(Business3Activity.this);
                        model2.urgeBacklogByNode(tripOrderNum, node.getNodeName(), node.getNodeId());
                        break;
                    }
                }
                // The tip appears only when the list has nodes but none match; an empty or null
                // list shows nothing.
                if (!found) {
                    ToastUtils2.show(R.string.tip_send_sms_erp);
                }
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        });
        dialog.show();
    }
}
