/*
 * Lets the user split an amount across departments under a chosen share rule, then save the split
 * and hand the result back to the calling screen. initData reads the amount and codes from the
 * intent, then either loads an existing split by id or builds a default one from the first rule
 * and asks ApportionDetailModel for automatic shares. The model answers through onSuccess and
 * onFailure with a numeric type, and each answer replaces or refreshes detailData, the state
 * shared with the adapter. Row edits and deletions in the adapter are copied back into detailData
 * and the remaining amount is recomputed. Confirmation dialogs report back to onResult by tag, and
 * leaving compares a snapshot of detailData to decide whether to warn.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reimburse.ReimburseSession;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import toast.ToastUtils2;
import app.reimbursement.navigation.MoneyMath;
import app.reimbursement.navigation.ReimbursementNavigator;
import app.reimbursement.navigation.ShareHelper;
import app.attachment.ListViewManager;
import app.attachment.TitleBarHelper;
import app.util.LogUtils2;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.apportion.EditApportionDetailsAdapter;
import com.jalbevia.trip.reimbursement.bean.ApportionAutoComputerBean;
import com.jalbevia.trip.reimbursement.bean.ApportionDetailBean;
import com.jalbevia.trip.reimbursement.bean.ApportionRegularItemBean;
import com.jalbevia.trip.reimbursement.bean.ApportionSavaBean;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.bean.PostCalcShareAmountBean;
import com.jalbevia.trip.reimbursement.bean.ShareItemBean;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.reimbursement.remote.ApportionDetailModel;
import com.jalbevia.trip.reimbursement.view.RTSSelectListMenu;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.OnItemClickListener;
import listener.ResultListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for the model callbacks, view clicks, dialog results, row clicks and
 * adapter row changes, so all of them land in the methods below.
 */
public class EditApportionDetailsActivity extends BaseActivity implements ResultListener, View.OnClickListener, BaseDialogFragment.ResultListener, OnItemClickListener, EditApportionDetailsAdapter.OnActionListener {

    StatusView statusView;
    Button btnAutoShare;
    RecyclerView recyclerView;
    private EditApportionDetailsAdapter adapter;
    ListViewManager listHelper;
    TextView waitAmountView;
    View regularLayout;
    TextView regularView;
    TextView departmentView;
    View addRecordView;
    /**
     * Passed through from the intent and written onto detailData both for a new default split and
     * again just before saving.
     */
    String costId;
    String apportionId;
    List<ApportionRegularItemBean> regularList;
    ApportionRegularItemBean selectedRegular;
    ApportionDetailBean.DataBean detailData;
    RTSSelectListMenu selectListMenu;
    View submitButton;
    ApportionDetailModel detailModel;
    SPUtils spUtils;
    /**
     * Index into regularList of a picked rule; -1 means none, and onResult resets it to -1 after
     * handling a rule change.
     */
    int selectedRegularIndex = -1;
    /**
     * Total to be shared, read from the intent; it is the base for recomputing the remaining
     * amount and is sent with every share calculation.
     */
    double waitAmount = 0.0;
    /**
     * Department code and name pairs rebuilt from the current share list; reused for the
     * auto-share request and for the department chooser.
     */
    List<MainEntity> mainEntities = new ArrayList<>();
    /**
     * Snapshot of detailData taken after a load or a default calculation; confirmExit compares
     * against it to detect unsaved edits.
     */
    String originalSnapshot = "";


    String costTypeCode;
    String companyId;
    String deptCode;
    /**
     * Upper bound on share rows at save time; 99 when the intent carries no "maxLen".
     */
    private int maxShareItems;
    /**
     * Sum of loaded share amounts; on a successful save it is overwritten with waitAmount and
     * returned as "wait_apportion_amout_fianl".
     */
    double finalShareTotal;
    /**
     * Sum of loaded share amounts, subtracted from waitAmount to build the
     * "wait_apportion_amout_sub" result.
     */
    double shareTotal;

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_apportion_details;
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.apply(this);
    }

    // tag 2: leave without saving, 3: change share rule, 4: auto share
    @Override
    public void onResult(int tag, int viewId, Bundle bundle) {
        if (tag == 2) {
            if (viewId == R.id.tvSure) {
                finish();
            }
        } else if (tag == 3) {
            if (viewId == R.id.tvSure) {
                // Applies the picked rule and resets the remaining amount to the full waitAmount
                // before recalculating; computeShares gets null, so no department list is sent
                // with the rule change.
                selectedRegular = regularList.get(selectedRegularIndex);
                detailData.setShareRule(selectedRegular.getValue());
                detailData.setShareRuleDesc(selectedRegular.getLabel());
                detailData.setWaitShareAmount(waitAmount);
                computeShares(null);
            }
            if (selectListMenu != null) {
                selectListMenu.dismiss();
            }
            selectedRegularIndex = -1;
        } else if (tag == 4) {
            if (viewId == R.id.tvSure) {
                // Rebuilds the department list from the current rows so the automatic calculation
                // keeps the same departments.
                buildMainEntities();
                computeShares(mainEntities);
            }
        }
    }

    @Override
    public void onItemChanged(int position, Object item) {
        adapter.notifyItemChanged(position);
        // Copies the adapter rows back into detailData so the remaining amount and the saved data
        // follow the edit.
        syncShareList();
    }

    @Override
    public void onItemClick(int position, View view) {
        int id = view.getId();
        if (id == R.id.btn_del) {
            // Removing a row changes the shared list, so the whole adapter is refreshed and the
            // remaining amount recomputed.
            adapter.shareItems.remove(position);
            adapter.notifyDataSetChanged();
            syncShareList();
            List<ShareItemBean> list = adapter.shareItems;
            if (list == null || list.size() == 0) {
                // When the last row is deleted, the list helper is handed the now empty list as
                // well.
                listHelper.setData(adapter.shareItems);
            }
        }
    }

    @Override
    public void initListener() {
        regularLayout.setOnClickListener(this);
        addRecordView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        btnAutoShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
        spUtils=new SPUtils(this);
        Intent intent = getIntent();
        regularList = (List<ApportionRegularItemBean>) intent.getSerializableExtra("apportion_regular_list");
        if (regularList == null || regularList.size() == 0) {
            finish();
        }
        waitAmount = intent.getDoubleExtra("wait_apportion_amout", 0.0);
        apportionId = intent.getStringExtra("apportion_id");
        costTypeCode = intent.getStringExtra("costTypeCode");
        companyId = intent.getStringExtra("companyId");
        deptCode = intent.getStringExtra("deptCode");
        // Falls back to 99 share rows when the caller gives no limit.
        maxShareItems = intent.getIntExtra("maxLen", 99);
        // Without these three codes the screen closes and nothing below runs: no adapter, list
        // helper or model is created and no request is sent.
        if (TextUtils.isEmpty(costTypeCode) || TextUtils.isEmpty(companyId) || TextUtils.isEmpty(deptCode)) {
            finish();
            return;
        }
        costId = intent.getStringExtra("cost_id");
        adapter = new EditApportionDetailsAdapter(this);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
            }
        });

        listHelper = ListViewManager.newInstance();
        listHelper.bindViews(this, adapter);
        recyclerView = listHelper.getRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        listHelper.setAdapter(adapter);

        adapter.setActionHandler(this);
        adapter.setListener(this);
        detailModel = new ApportionDetailModel(this);
        detailModel.setCallback(this);
        if (!TextUtils.isEmpty(apportionId)) {
            // An existing id means an earlier split is loaded and shown; without one a default
            // split is built and calculated.
            requestApportionDetail();
        } else {
            initDefaultApportion();
        }
        selectListMenu = new RTSSelectListMenu(this);
    }

    private void confirmExit() {
        // A null detailData means nothing was loaded or built, so the screen closes without
        // asking.
        if (detailData != null && !ShareHelper.snapshot(detailData).equals(originalSnapshot)) {
            showMessageDialog(HintMessageCancelDialog.newInstance(), getString(R.string.rts_dialog_message_rts), 2);
        } else {
            finish();
        }
    }

    private void initDefaultApportion() {
        detailData = new ApportionDetailBean.DataBean();
        if (regularList != null && regularList.size() > 0) {
            selectedRegular = regularList.get(0);
            detailData.setCostId(costId);
            detailData.setShareRuleDesc(selectedRegular.getLabel());
            detailData.setShareRule(selectedRegular.getValue());
            // A new split starts on the first rule with share type 0, labelled for departments.
            detailData.setShareType(0);
            detailData.setShareTypeDesc("部门");
            // The automatic share request uses waitAmount as a string together with the three
            // codes from the intent.
            requestShareRule();
        }
    }

    private void buildMainEntities() {
        if (detailData == null) return;

        if (detailData .getShareList() != null) {
            // The list is cleared only when a share list exists; with a null share list the
            // earlier entries are kept.
            mainEntities.clear();
            for (int i = 0; i < detailData .getShareList().size(); i++) {
                MainEntity entity = new MainEntity();
                ShareItemBean item = this.detailData .getShareList().get(i);
                entity.setCode(item.getDeptCode());
                entity.setName(item.getDeptName());
                mainEntities.add(entity);
            }
        }
    }

    private void computeShares(List<MainEntity> api) {
        PostCalcShareAmountBean detailInfo = this.buildCalcBean();
        // ShareHelper combines the calculation settings and the optional department list into the
        // string sent to calcShareAmount.
        String shareList = ShareHelper.toJsonWithDepartments(detailInfo, api);
        requestSaveApportion(shareList);
    }

    private PostCalcShareAmountBean buildCalcBean() {
        PostCalcShareAmountBean detailInfo = new PostCalcShareAmountBean();
        detailInfo.setWaitShareAmount(waitAmount);
        detailInfo.setShareRule(detailData .getShareRule());
        detailInfo.setCompanyId(companyId);
        detailInfo.setCostTypeCode(costTypeCode);
        detailInfo.setDeptCode(deptCode);
        return detailInfo;
    }

    @Override
    public void onFailure(int whichApi, Object obj) {
        LogUtils2.logDebug(whichApi + "------------------------------------");
        // A failed calculation, types 3 or 5, empties the rows and recomputes the remaining
        // amount, so stale shares are not shown or saved.
        if (whichApi == 5 || whichApi == 3) {
            adapter.shareItems.clear();
            adapter.notifyDataSetChanged();
            syncShareList();
            List<ShareItemBean> list = adapter.shareItems;
            if (list == null || list.size() == 0) {
                listHelper.setData(adapter.shareItems);
            }
        }
        // The loading dialog is dismissed on every failure, whatever the type.
        LoadingDialogHelper.dismissAfter(0L);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.ll_rts_apportion_regular) {
            if (regularList == null || regularList.size() == 0) {
                // Every return path reports the click to the Sensors tracker, including the early
                // ones.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            List<String> showList = new ArrayList<>();
            for (ApportionRegularItemBean item : regularList) {
                showList.add(item.getLabel());
            }
            // Shows the rule labels in the select menu in the same order as regularList.
            selectListMenu.show();
            selectListMenu.setOnItemSelectListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                }
            });
            selectListMenu.updateItems(showList);
        } else if (v.getId() == R.id.ivAddRecord) {
            // Opening the department chooser needs a rule; the current departments and the rule
            // value are passed along.
            if (selectedRegular != null) {
                buildMainEntities();
                ReimbursementNavigator.startChooseDepartment(v.getContext(), mainEntities, costTypeCode, companyId, deptCode, String.valueOf(selectedRegular.getValue()));
            }
        } else if (v.getId() == R.id.btn_sumbit) {
            // Saving needs the remaining amount to be exactly 0.0 after rounding; any other value
            // only shows a toast.
            if (detailData != null && detailData.getWaitShareAmount() != 0.0) {
                ToastUtils2.show("待分摊金额不为0，无法保存");
            } else {
                if (detailData != null) {
                    List<ShareItemBean> shareList = detailData.getShareList();
                    if (shareList != null) {
                        // The limit is exclusive of equality: with a limit of 5, five rows save
                        // and six are refused.
                        if (shareList.size() > maxShareItems) {
                            ToastUtils2.show("分摊项已达上限");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                    detailData.setCostId(costId);
                    submitApportion();
                }
            }
        } else if (v.getId() == R.id.btn_auto_share) {
            showMessageDialog(HintMessageCancelDialog.newInstance(), getString(R.string.rts_dialog_message_apportion_click_auto_share), 4);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Departments returned with "jump_data" are sent for a new share calculation with the
        // current rule.
        if (requestCode == 300 && resultCode == RESULT_OK) {
            List<MainEntity> api = (List<MainEntity>) data.getSerializableExtra("jump_data");
            computeShares(api);
        }
    }

    // type 1: detail loaded, 3: shares computed, 4: saved, 5: default shares computed
    @Override
    public void onSuccess(Object obj, int type) {
        // The loading dialog opened by each request is closed before any result is handled, even
        // when the result is then ignored.
        LoadingDialogHelper.dismissAfter(0L);
        if (type == 1) {
            if (obj instanceof ApportionDetailBean) {
                detailData = ((ApportionDetailBean) obj).getData();
                if (detailData == null) {
                    return;
                }
                // The totals and the snapshot are taken from the loaded data before the screen is
                // refreshed.
                sumShareAmounts();
                sumFinalShareAmounts();
                updateOriginalSnapshot();
                if (selectedRegular == null) {
                    // When no rule was picked yet, one is built from the loaded rule so adding
                    // departments has a rule value to pass on.
                    selectedRegular = new ApportionRegularItemBean(detailData.getShareRule(), detailData.getShareRuleDesc());
                }
                refreshUi();
            }
        } else if (type == 3) {
            if (obj instanceof ApportionAutoComputerBean) {
                List<ShareItemBean> data = ((ApportionAutoComputerBean) obj).getData();
                if (detailData == null) {
                    return;
                }
                // The snapshot is not retaken here, so computed shares count as unsaved changes
                // when leaving.
                detailData.setShareList(data);
                refreshView();
            }
        } else if (type == 4) {
            ApportionSavaBean savaBean = (ApportionSavaBean) obj;
            finalShareTotal = this.waitAmount;
            Intent intent = new Intent();
            intent.putExtra("apportion_id", savaBean.getData());
            BigDecimal b = new BigDecimal(shareTotal);
            // Example: waitAmount 100.00 and shareTotal 60.50 give 39.50, rounded via
            // MoneyMath.roundToCents with scale 2.
            intent.putExtra("wait_apportion_amout_sub", MoneyMath.roundToCents(new BigDecimal(waitAmount).subtract(b).doubleValue(), 2).doubleValue());
            intent.putExtra("wait_apportion_amout_fianl", finalShareTotal);
            setResult(RESULT_OK, intent);
            // The full waitAmount is also stored in the shared ReimburseSession before the screen
            // closes.
            ReimburseSession.getInstance().setMaxAmount(this.waitAmount);
            finish();
        } else if (type == 5) {
            if (obj instanceof ApportionAutoComputerBean) {
                List<ShareItemBean> data = ((ApportionAutoComputerBean) obj).getData();
                if (detailData == null) {
                    return;
                }
                detailData.setShareList(data);
                // Default shares become the new baseline, so leaving right after them raises no
                // warning.
                updateOriginalSnapshot();
                refreshUi();
            }
        }
    }

    private void refreshUi() {
        refreshView();
    }

    private void updateOriginalSnapshot() {
        originalSnapshot = ShareHelper.snapshot(detailData);
    }

    private void sumFinalShareAmounts() {
        // A null or empty share list gives a total of 0.
        if (detailData .getShareList() == null || detailData .getShareList().size() == 0) {
            finalShareTotal = 0;
            return;
        }
        for (ShareItemBean data : detailData.getShareList()) {
            // Adds each row's shareAmount into finalShareTotal.
            finalShareTotal = finalShareTotal + data.getShareAmount();
        }
    }

    private void sumShareAmounts() {
        if (detailData.getShareList() == null || detailData.getShareList().size() == 0) {
            shareTotal = 0;
            return;
        }
        for (ShareItemBean data : detailData.getShareList()) {
            // Adds each row's shareAmount into shareTotal.
            shareTotal = shareTotal + data.getShareAmount();
        }
    }

    private void requestSaveApportion(String api) {
        // Despite its name, this sends the share calculation request, not a save.
        detailModel.calcShareAmount(api);
        LoadingDialogHelper.show(this);
    }

    private void requestApportionDetail() {
        // The detail request carries 1, the type that onSuccess handles as a loaded detail.
        detailModel.loadDetail(apportionId, 1);
        LoadingDialogHelper.show(this);
    }

    private void requestShareRule() {
        LoadingDialogHelper.show(this);
        detailModel.requestAutoShare(companyId, costTypeCode, deptCode, String.valueOf(waitAmount));
    }

    private void submitApportion() {
        detailModel.saveApportion(detailData);
        LoadingDialogHelper.show(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarHelper.setTitleWithBackListener(this, getString(R.string.rts_apportion_details), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                confirmExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        submitButton = findViewById(R.id.btn_sumbit);
        statusView = findViewById(R.id.svStatusView);
        // The status view starts with its placeholder hidden and its no-content state shown.
        statusView.setPlaceHolderVisible(false);
        statusView.showNoNewContent();
        departmentView = findViewById(R.id.tv_department);
        regularView = findViewById(R.id.tv_regular);
        regularLayout = findViewById(R.id.ll_rts_apportion_regular);
        addRecordView = findViewById(R.id.ivAddRecord);
        waitAmountView = findViewById(R.id.tv_wait_amout);
        btnAutoShare = findViewById(R.id.btn_auto_share);
    }

    private void refreshView() {
        if (detailData == null) return;
        departmentView.setText(detailData.getShareTypeDesc());
        regularView.setText(detailData.getShareRuleDesc());
        // The adapter gets the whole detailData while the list helper gets only its share rows.
        adapter.setData(detailData);
        listHelper.setData(detailData.getShareList());
        updateAmountDisplay();
    }

    private void updateAmountDisplay() {
        // ShareHelper recomputes the remaining amount on detailData from waitAmount and the
        // current rows; it is then rounded and shown.
        ShareHelper.updateWaitShareAmount(waitAmount, detailData);
        refreshWaitAmount();
    }

    private void syncShareList() {
        detailData.setShareList(adapter.shareItems);
        updateAmountDisplay();
    }

    private void refreshWaitAmount() {
        if (detailData == null) return;
        // Rounding is written back into detailData, so a tiny floating leftover from summing rows
        // becomes 0.0 and the save check in onClick can pass.
        detailData.setWaitShareAmount(MoneyMath.roundToCents(detailData.getWaitShareAmount(), 2));
        waitAmountView.setText(MoneyMath.formatAmount(String.valueOf(detailData.getWaitShareAmount())));
    }

    private void showMessageDialog(BaseDialogFragment dialog, String message, int tag) {
        // Results come back to this activity's onResult.
        dialog.setResultListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        // The tag comes back in onResult and decides the action.
        bundle.putInt("tag", tag);
        dialog.showDialog(EditApportionDetailsActivity.this, bundle, "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on key down, so confirmExit runs instead of the default close.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The system back action goes through the same unsaved-changes check.
        confirmExit();
    }
}
