/*
 * Shows an editable reimbursement form built from server templates, lets the user attach pictures,
 * and saves or submits it. initView loads an existing order when the intent carries reimOrderNo,
 * or creates a new one from the profit-center and list extras. onData receives the reply and hands
 * its templates and form data to the shared TemplateManager, keyed by this activity's hashCode,
 * and to the adapter. Recalculated fees arrive through ObserverRegistry and are written back into
 * templates 100013 and 100005. A commit may pass through commitReimb several times, while an
 * approver is picked or an approver popup opens, before the activity finishes with a result.
 */
package com.daltaza.fkb.saas.android.activity.patrol.dynamicform;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.attendance.ClockInRequests2;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.CommitReimbBean;
import com.daltaza.fkb.saas.android.bean.CommitReimbData;
import com.daltaza.fkb.saas.android.bean.CreateReimbBean;
import com.daltaza.fkb.saas.android.bean.CreateReimbData;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.SubmitBean;
import com.daltaza.fkb.saas.android.bean.SummarySubmitListResult;
import com.daltaza.fkb.saas.android.bean.Template;
import com.daltaza.fkb.saas.android.view.MessageDialogHelper;
import com.daltaza.fkb.saas.android.window.SelectFlowPersonView;

import app.util2.JsonUtils;
import app.util2.ObserverRegistry;
import app.util2.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import app.loading.LoadingDialogHelper;

import navigation.ActivityJump;
import app.navigation.EventSender;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.reimbursement.navigation.MoneyMath;

import app.template.DefaultTemplateStore;
import app.template.TemplateManager;

import ui.PicListData;

import app.util.LogUtils2;

/**
 * onData and onError3 are the DataCallback entries; the int flag is the request flag this class
 * passes to the presenter (1 create, 2 save, 3 commit, 4 load existing).
 */
public class ProductReimbursementActivity extends BaseActivity implements DataCallback {

    /**
     * Selects the adapter's businessType: 5 when the intent flag is true, 6 otherwise.
     */
    private boolean isProductReimbursement;
    private ProductReimbursementAdapter adapter;
    private ClockInRequests2 presenter;
    private TemplateManager templateManager;
    /**
     * Order data from the server; null until the first CreateReimbBean reply, and save or commit
     * clicks do nothing while it is null.
     */
    private CreateReimbData createReimbData;
    /**
     * Attached pictures; validatePictures copies them into template 100011, and the adapter
     * receives them under "pic_list_data".
     */
    private PicListData picList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_reimbursement;
    }

    @Override
    public void initListener() {
        findViewById(R.id.tvSave).setOnClickListener(this::onSaveClick);
        findViewById(R.id.tvCommit).setOnClickListener(this::onCommitClick);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
    }

    @Override
    public void initData() {
        picList = new PicListData();
        // Fee recalculations for this form are delivered to onTotalFeeResult under this key, which
        // is the same text as the title.
        ObserverRegistry.getInstance().register("生产性报销单", this::onTotalFeeResult);
        isProductReimbursement = getIntent().getBooleanExtra("isProductReimbursementActivity", false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        presenter = new ClockInRequests2(this);
        DefaultTemplateStore ds = new DefaultTemplateStore();
        // The manager is a singleton; every lookup here passes "" + hashCode() as the key, so each
        // activity instance reads and writes only its own templates.
        templateManager = TemplateManager.getInstance();
        templateManager.setDelegate(ds);
        initTitleBar();
        initRecyclerView();
        loadReimbursement(1);
    }

    /**
     * With a reimOrderNo extra the existing order is fetched with flag 4; otherwise a new order is
     * created from the profit-center extras and the serialized "list" extra. The loading dialog
     * shown here is dismissed in onData or onError3.
     */
    private void loadReimbursement(int i) {
        LoadingDialogHelper.show(this);
        Intent intent = getIntent();
        String reimOrderNo = intent.getStringExtra("reimOrderNo");
        if (!TextUtils.isEmpty(reimOrderNo)) {
            presenter.getReimb(4, reimOrderNo, null);
        } else {
            String businessProfitType = intent.getStringExtra("profitCenter");
            String projectProfitTypeName = intent.getStringExtra("profitCenterName");
            List<String> list = (List<String>)intent.getSerializableExtra("list");
            presenter.createReimb(i, list, businessProfitType, projectProfitTypeName);
        }
    }

    @Override
    public void onError3(int flag) {
        LoadingDialogHelper.dismiss();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ProductReimbursementAdapter(this);
        // The adapter's arguments Bundle is read, changed and set back, so keys stored earlier are
        // kept alongside the new ones.
        Bundle bundle = adapter.getArguments();
        bundle.putBoolean("isShowEdit", true);
        adapter.setArguments(bundle);
        recyclerView.setAdapter(adapter);
    }

    private void initTitleBar() {
        TextView tvTitle = findViewById(R.id.title_bar);
        tvTitle.setText("生产性报销单");
    }

    /**
     * The message carries "result" (the new fee) and "bussId" (the summary order number to
     * change); template 100013 holds the summary list, and the list is redrawn even when that
     * template is missing.
     */
    private void onTotalFeeResult(String orderNo, Message msg) {
        Bundle args = msg.getData();
        Double result = args.getDouble("result");
        String type = args.getString("bussId");
        Template template = TemplateManager.getInstance().getTemplate(100013, "" + hashCode());
        if (template != null) {
            updateTotalFee(result, type, template);
        }
        adapter.notifyDataSetChanged();
    }

    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        // Save runs only after order data has arrived and the pictures pass their check; that
        // check also writes the picture value into template 100011 before the request.
        if (createReimbData != null) {
            if (validatePictures()) {
                LoadingDialogHelper.show(this);
                // Flag 2 makes onData finish the activity once the save reply arrives.
                presenter.saveReimb(createReimbData, 2);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCommitClick(View v) {
        // A commit also needs isCheckTemplate to return false for this key, and validatePictures
        // runs only when order data is present. When buildCostTipMessage returns text, the user
        // must confirm it in a dialog before anything is sent.
        if (createReimbData != null && validatePictures() && !templateManager.isCheckTemplate("" + hashCode())) {
            String message = buildCostTipMessage();
            if (!TextUtils.isEmpty(message)) {
                showPromptDialog(message);
            } else {
                LoadingDialogHelper.show(this);
                presenter.commitReimb(createReimbData, 3);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The chosen approver's id is stored on the order and the commit is sent again; the reply
     * returns through onData.
     */
    private void onFlowUserSelected(ActType user) {
        createReimbData.setFlowUserId(String.valueOf(user.getUserId()));
        LoadingDialogHelper.show(this);
        presenter.commitReimb(createReimbData, 3);
    }

    @SensorsDataInstrumented
    private void onPromptConfirmed(IOSDialog dialog, DialogInterface dlg, int which) {
        LoadingDialogHelper.show(this);
        presenter.commitReimb(createReimbData, 3);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dlg, which);
    }

    @Override
    public void onData(Object obj, int flag) {
        LoadingDialogHelper.dismiss();
        // Both load and create replies arrive as CreateReimbBean; the templates become the
        // adapter's rows after the pictures and styles are prepared.
        if (obj instanceof CreateReimbBean) {
            createReimbData = ((CreateReimbBean) obj).getData();
            if (createReimbData != null) {
                List formData = createReimbData.getFormData();
                List<Template> list = createReimbData.getTemplateData();
                templateManager.initData(list, formData, "" + hashCode());
                initPictures();
                updateTemplateStyle();
                Bundle bundle = adapter.getArguments();
                bundle.putInt("businessType", isProductReimbursement ? 5 : 6);
                bundle.putString("reimOrderNo", getIntent().getStringExtra("reimOrderNo"));
                bundle.putStringArrayList("selectList", (ArrayList<String>) getIntent().getSerializableExtra("list"));
                adapter.setArguments(bundle);
                adapter.setList(list);
            }
        }
        if (obj instanceof CommitReimbBean) {
            CommitReimbData data = ((CommitReimbBean) obj).getData();
            if (data != null) {
                int bizCode = data.getBizCode();
                // Biz codes 8, 9 and 10 show the server message and return at once, so neither the
                // later branches nor the flag 2 finish run.
                if (bizCode == 8 || bizCode == 9 || bizCode == 10) {
                    MessageDialogHelper helper = new MessageDialogHelper(this);
                    helper.showDialog(data.getBizCode(), data.getMessage());
                    return;
                } else if ((data.getFlowUserList() != null) && (data.getFlowUserList().size() > 0)) {
                    if (data.getFlowUserList().size() == 1) {
                        createReimbData.setFlowUserId(String.valueOf(data.getFlowUserList().get(0).getUserId()));
                        LoadingDialogHelper.show(this);
                        presenter.commitReimb(createReimbData, 3);
                    } else {
                        SelectFlowPersonView window = new SelectFlowPersonView(this);
                        window.setMode(0);
                        window.setHint(data.getFlowUserPrompt());
                        window.setPersonList(data.getFlowUserList());
                        window.setSelectListener(this::onFlowUserSelected);
                        window.loadCandidates();
                    }
                } else if (data.getFlowObject() != null) {
                    // A flow object instead opens the approver popup with the order number and
                    // request code 11.
                    submitFlowObject(data.getReimOrderNo(), data.getFlowObject());
                } else {
                    // Nothing left to decide: listeners are notified with argument 1, RESULT_OK
                    // (-1) is set and the screen closes.
                    EventSender.sendArg(1);
                    setResult(-1, getIntent());
                    finish();
                }
            }
        }
        // Save replies close the screen whatever object they carry, unless the biz-code branch
        // above returned first.
        if (flag == 2) {
            EventSender.sendArg(1);
            setResult(-1, getIntent());
            finish();
        }
    }

    /**
     * Template 100011 stores the pictures as a serialized value; it is parsed into picList, and
     * swiping is switched on for the rows.
     */
    private void initPictures() {
        Template template = templateManager.getTemplate(100011, "" + hashCode());
        if (template != null) {
            FromBody body = template.getFromBody();
            picList.parse(body.getValue());
            Bundle bundle = adapter.getArguments();
            bundle.putBoolean("swipeEnable", true);
            bundle.putSerializable("pic_list_data", picList);

            adapter.setArguments(bundle);
        }
    }

    /**
     * Wraps the order number and flow object in a SubmitBean and passes it as JSON to the approver
     * popup.
     */
    private void submitFlowObject(String reimOrderNo, SubmitBean.DataBean.FlowObjectBean flowObject) {
        SubmitBean submitBean = new SubmitBean();
        SubmitBean.DataBean data = new SubmitBean.DataBean();
        data.setOrderNo(reimOrderNo);
        data.setFlowObject(flowObject);
        submitBean.setData(data);
        ActivityJump.showApprovePersonPopupDefault(this, JsonUtils.toJson3(submitBean), 11);
    }

    /**
     * When template 100014's valueData is "1", template 100018 switches to style 2, which the
     * adapter uses as that row's view type.
     */
    private void updateTemplateStyle() {
        Template template = templateManager.getTemplate(100014, "" + hashCode());
        if ((template != null)) {
            String value1 = template.getFromBody().getValueData();
            if ("1".equals(value1)) {
                template = templateManager.getTemplate(100018, "" + hashCode());
                if ((template != null)) {
                    template.setStyle(2);
                }
            }
        }
    }

    /**
     * Sets the fee on the matching summary item, then writes the list back into both value fields.
     * For example, with items A=10 and B=5, bussId B and result 7.5, B becomes "7.5" and template
     * 100005 receives 17.5. If no item matches, the list is written back unchanged and the total
     * is still recomputed.
     */
    private void updateTotalFee(Double result, String orderNum, Template template) {
        FromBody body = template.getFromBody();
        List<SummarySubmitListResult> list = JsonUtils.fromJsonList(body.getValue(), SummarySubmitListResult.class);
        for (int i = 0; i < list.size(); i++) {
            SummarySubmitListResult item = list.get(i);
            if (item.getSummaryOrderNo().equals(orderNum)) {
                item.setTotalFee("" + result);
                break;
            }
        }
        body.setValueData(JsonUtils.toJson3(list));
        body.setValue(JsonUtils.toJson3(list));
        Template totalTemplate = TemplateManager.getInstance().getTemplate(100005, "" + hashCode());
        if (totalTemplate != null) {
            FromBody totalBody = totalTemplate.getFromBody();
            double value = 0;
            for (int i = 0; i < list.size(); i++) {
                SummarySubmitListResult item = list.get(i);
                String fee = item.getTotalFee();
                // Amounts are added as strings through MoneyMath.addStr, starting from 0.
                value = MoneyMath.addStr(value + "", fee);
            }
            totalBody.setValue("" + value);
            totalBody.setValueData("" + value);
        }
    }

    /**
     * Returns picList.check(); the serialized pictures are copied into both fields of template
     * 100011 only when the check passes, and a missing template or body is skipped.
     */
    boolean validatePictures() {
        boolean ok = picList.check();
        if (ok) {
            String data = picList.toValue();
            Template template = templateManager.getTemplate(100011, "" + hashCode());
            if (template != null) {
                FromBody body = template.getFromBody();
                if (body != null) {
                    body.setValue(data);
                    body.setValueData(data);
                }
            }
        }
        return ok;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning without data leaves the pictures unchanged.
        if (data == null) return;
        switch (requestCode) {
            // Request 188 returns locally picked media from PictureSelector; the adapter then
            // receives the updated picList and redraws.
            case 188:
                picList.addLocalMedia(PictureSelector.obtainMultipleResult(data));
                Bundle bundle = adapter.getArguments();
                bundle.putSerializable("pic_list_data", picList);
                adapter.setArguments(bundle);
                adapter.notifyDataSetChanged();
                break;
            // Request 5896 returns picture URLs under "list"; a null or empty list is ignored.
            case 5896:
                ArrayList<String> urlList = data.getStringArrayListExtra("list");
                if ((urlList != null) && (urlList.size() > 0)) {
                    picList.addUrls(urlList);
                    Bundle args = adapter.getArguments();
                    args.putSerializable("pic_list_data", picList);
                    adapter.setArguments(args);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        // Only message code 1048593 closes the screen with RESULT_OK; every other code is ignored.
        if (message.what == 1048593) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        StatusBarHelper.apply(this);
        EventSender.removeSticky(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventSender.unregister(this);
    }

    /**
     * Builds the warning shown before a commit. Template 100009's value produces the fee-type
     * line. Template 100004 holds JSON: a costType adds a cost-allocation line, and the code line
     * comes from costTypeAddInfo or, when the type is cost center, from template 100003's
     * valueData. For example, {"costType":"X","costTypeAddInfo":"C1"} gives two lines. An empty
     * result means commit without a prompt.
     */
    private String buildCostTipMessage() {
        StringBuilder sb = new StringBuilder();
        Template template = TemplateManager.getInstance().getTemplate(100009, "" + hashCode());
        if (template != null) {
            FromBody body = template.getFromBody();
            String value = body.getValue();
            if (!TextUtils.isEmpty(value)) {
                sb.append("费用类型将全部替换为" + value);
                sb.append("\n");
            }
        }

        template = TemplateManager.getInstance().getTemplate(100004, "" + hashCode());
        if (template != null) {
            FromBody body = template.getFromBody();
            String value = body.getValue();
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject json = new JSONObject(value);
                    if (json.has("costType")) {
                        sb.append("成本分配将全部替换为" + json.getString("costType"));
                        if (json.has("costTypeAddInfo") && !TextUtils.isEmpty(json.getString("costTypeAddInfo"))) {
                            sb.append("\n");
                            sb.append("成本分配编码将全部替换为" + json.getString("costTypeAddInfo"));
                        } else if ("成本中心".equals(json.getString("costType"))) {
                            Template t = TemplateManager.getInstance().getTemplate(100003, "" + hashCode());
                            if (t != null) {
                                FromBody b = t.getFromBody();
                                sb.append("\n");
                                sb.append("成本分配编码将全部替换为" + b.getValueData());
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Only the positive button commits; cancel just closes the dialog.
     */
    private void showPromptDialog(String message) {
        final IOSDialog dialog = new IOSDialog(this);
        dialog.setTitle(R.string.prompt);
        dialog.setMessageCentered(message);
        dialog.setPositiveButtonResId(R.string.positive, (dlg, which) -> onPromptConfirmed(dialog, dlg, which));
        dialog.setNegativeButtonResId(R.string.cancel, null);
        dialog.show();
    }
}
