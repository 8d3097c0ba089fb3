package app.reimbursement.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import api.paths.ApiConfig;
import api.paths.ApiPaths;
import adapter.ClientFactory;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;
import app.attachment.ListViewManager;
import app.attachment.TitleBarHelper;
import app.loading.LoadingDialogHelper;
import app.reimburse.ReimburseSession;
import app.reimburse.ServiceHub;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import app.reimbursement.navigation.MessageSender;
import app.reimbursement.navigation.ReimbursementNavigator;
import app.reimbursement.navigation.RequestJsonBuilder;
import rts.RtsHeadHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.activity.ViewDetailsActivity;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.DataHelper;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.FromDataCache;
import com.jalbevia.trip.reimbursement.adapter.viewdetails.ViewDetailsAdapter;
import com.jalbevia.trip.reimbursement.bean.RTSApproveResultBean;
import com.jalbevia.trip.reimbursement.bean.ReimbursementDetailsBean;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.reimbursement.dialog.HintMessageDialog;
import com.jalbevia.trip.reimbursement.remote.RemoteCallback;
import com.jalbevia.trip.reimbursement.remote.ReimbursementFlowRemote;
import com.jalbevia.trip.reimbursement.view.ApprovalReasonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the reimbursement details screen. Loading, withdrawing and approving all report to
 * the same onSuccess and onFailure, which tell them apart by request code. It also listens to the
 * approval dialog's buttons.
 */
public class ViewDetailsPresenter extends DetailPresenter
        implements DialogInterface.OnClickListener {
    /**
     * These codes are passed as each request's tag and compared in onSuccess, so they must stay
     * distinct. Withdraw reuses SUBMIT_REQUEST.
     */
    public static int LOAD_REQUEST = 1;
    public static int SUBMIT_REQUEST = 2;
    public static int APPROVE_REQUEST = 3;
    private int type;
    private DataHelper dataHelper;
    private FromDataCache dataCache;
    ReimbursementDetailsBean.DataBean details;
    private int batchNo;
    private ReimbursementFlowRemote remote2;
    View withdrawButton;
    private View editButton;
    private View topLayout;
    private View approveStatusLayout;
    private TextView approveStatusText;
    private View approveSuggestionLayout;
    private TextView approveSuggestionText;
    private ApprovalReasonDialog approveDialog;
    private View pendingView;

    public ViewDetailsPresenter(BaseActivity activity) {
        super(activity);
    }


    public String getTitleText() {
        return activity.getResources().getString(R.string.rts_reimbursement_details);
    }

    /**
     * Branches are independent ifs. The loading dialog is hidden at the end whatever the code was,
     * even after finish().
     */
    @Override
    public void onSuccess(Object obj, int requestCode) {
        if (requestCode == LOAD_REQUEST) {
            details = ((ReimbursementDetailsBean) obj).getData();
            ReimburseSession.getInstance().setCostCenter(details.getReimbNo());
            // Both calls read the details field, so it must be assigned before them.
            updateButtonVisibility();
            showApproveInfo();
            ReimburseSession.getInstance().setDetails(details);
            // The same hashCode key is used for init and both modify calls, so they all act on
            // this screen's data.
            dataHelper.initData(details.getTemplateDate(), details.getContent(), "" + hashCode());
            dataHelper.ModifyAllDefData("" + hashCode(), 4);
            dataHelper.ModifyData("" + hashCode(), 9000001);
            adapter.setList(details.getTemplateDate());
            //显示隐藏前端根据后端返回字段控制
            if(11 == type){
                LogUtils2.logError("知会人移动报销");
                // Each view is null-checked, so a layout without it is skipped instead of
                // crashing.
                ViewGroup root = (ConstraintLayout)activity.findViewById(R.id.constraint_btn);
                if(null != root){
                    root.setVisibility(View.VISIBLE);
                }
                TextView btSave = (TextView) activity.findViewById(R.id.btSave);
                if(null != btSave){
                    //flag 1显示更多按钮 0显示保存
                    int flag = details.getReadButton();
                    ImageView btRight = (ImageView)activity.findViewById(R.id.btRight);
                    if(null != btRight){
                        btRight.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
                    }
                    btSave.setSelected(flag == 0);
                    if(flag == 0)btSave.setOnClickListener(this::save);
                }

            }
        }

        if (requestCode == SUBMIT_REQUEST) {
            ReimbursementNavigator.startReimbursementList(activity,0);
            activity.finish();
        }
        if (requestCode == APPROVE_REQUEST) {
            RTSApproveResultBean resultBean = (RTSApproveResultBean) obj;
            // On true status: if the result still has an actor list, the approval flow continues;
            // otherwise a sync is posted and the screen closes.
            if (resultBean.getData().isStatus()) {
                ((ViewDetailsActivity) activity).onMailDismissed();
                //后续还有审批任务，跳转到指定页面
                if (resultBean.getData().getResult() != null && resultBean.getData().getResult().getActorList() != null){
                    ReimbursementNavigator
                            .startRtsNodeApprove(activity, JsonUtils.toJson3(resultBean.getData().getResult()));
                }else { //无后续任务，返回移动审批
                    MessageSender.postSync();
                    activity.finish();
                }
            }else{
                // Tag 0 maps to the listener's id 0 branch, which closes the screen.
                showConfirmDialog(HintMessageDialog.newInstance(),resultBean.getData().getMsgX() ,0);
            }
        }
        LoadingDialogHelper.dismissAfter(0);

    }

    @Override
    public void onFailure(int requestCode, Object obj) {
        // Failures only hide the loading dialog; the screen stays as it was.
        LoadingDialogHelper.dismissAfter(0);
    }

    @Override
    public void readIntentArgs() {
        Intent in = activity.getIntent();

        // type defaults to 3, the branch in updateButtonVisibility that uses the withdraw/edit
        // flags. batch_no defaults to -1, which leaves batchNo out of the request.
        recordId = in.getStringExtra("id");
        type = in.getIntExtra("type", 3);
        batchNo = in.getIntExtra("batch_no", -1);
    }


    @Override
    public void loadData() {
        // loadDetails reads recordId, batchNo and type, so readIntentArgs must have run first.
        dataHelper = DataHelper.getInstance();
        dataCache = new FromDataCache(activity);
        // DataHelper is a shared instance, so the cache is bound again in onResume.
        dataHelper.initDataCache(dataCache);
        approveDialog = new ApprovalReasonDialog(activity);
        approveDialog.setCallback(this);
        loadDetails();
    }


    @Override
    public void initViews() {
        // Registers this presenter for the logout and signature handlers.
        MessageSender.publishObject(this);//设置接收消息的类
        adapter = new ViewDetailsAdapter(activity);
        ListViewManager.newInstance().bindViews(activity, adapter);
        TitleBarHelper.setTitle(activity, getTitleText());
        withdrawButton = activity.findViewById(R.id.withdraw_tv);
        withdrawButton.setOnClickListener(this);
        editButton = activity.findViewById(R.id.edit_tv);
        editButton.setOnClickListener(this);
        activity.findViewById(R.id.refuse_tv).setOnClickListener(this);
        activity.findViewById(R.id.agree_tv).setOnClickListener(this);

        topLayout = activity.findViewById(R.id.rts_ll_top);
        approveStatusLayout = activity.findViewById(R.id.rts_ll_approve_status);
        approveStatusText = (TextView) activity.findViewById(R.id.rts_tv_approve_status);
        approveSuggestionLayout = activity.findViewById(R.id.rts_ll_approve_suggestion);
        approveSuggestionText = (TextView) activity.findViewById(R.id.rts_tv_approve_suggestion);
    }

    @Override
    public void onPause() {
        super.onPause();
        MessageSender.publishSticky(this);
        ReimburseSession.getInstance().clearFormItems();
    }

    @Override
    public void onResume() {
        super.onResume();
        dataHelper.initDataCache(dataCache);
    }


    /**
     * Every message reaches the approval dialog first; only what == 64 also closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message msg) {
        approveDialog.handleMessage(msg);
        if (msg.what == 64) {
            activity.finish();
        }
    }

    public void loadDetails() {
        LoadingDialogHelper.show(activity);

        RequestJsonBuilder builder = RequestJsonBuilder.create()
                .putObject("id", recordId);
        // Negative means no batch was passed; the field is omitted.
        if (batchNo >= 0) {
            builder.putInt("batchNo", batchNo);
        }
        if(11 == type){
            //知会人加载详情多传一个参数
            builder.putObject("flowTaskId",activity.getIntent().getStringExtra("task_id"));
        }
        String requestJson = builder.build();
        ClientFactory.getInstance().<ReimbursementDetailsBean>createQuickClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(ReimbursementDetailsBean.class)
                .setUrl(ApiConfig.apiBaseUrl + ApiPaths.reimbGet)
                .setId(LOAD_REQUEST)
                .setContent(requestJson)
                .asBuilder()
                .request(new RemoteCallback<>(this.remote, this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The actual withdraw runs from the dialog listener's id 9 branch.
        if (v.getId() == R.id.withdraw_tv) {
            showConfirmDialog(HintMessageCancelDialog.newInstance(),
                    "确认撤回吗？", 9);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v.getId() == R.id.edit_tv) {
            // recordId must be numeric; Long.valueOf throws otherwise.
            ReimbursementNavigator.startCreateRts(activity, Long.valueOf(recordId), 2,true);
            //需要关闭当前页面
            activity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }else {
            // Kept so showApproveDialog can tell refuse from agree.
            pendingView = v;
            if (v.getId() == R.id.agree_tv) {
                // Agree reads data.user.handwrittenSignature from stored settings. 1 stops the
                // service instead of opening the opinion dialog. No setting opens the dialog.
                // Malformed JSON or a missing key is caught and the opinion dialog is opened.
                String userSetting = new SPUtils(activity).getString("user_setting", null);
                if (!TextUtils.isEmpty(userSetting)) {
                    try {
                        JSONObject json = new JSONObject(userSetting);
                        JSONObject user = json.getJSONObject("data").getJSONObject("user");
                        if (user.getInt("handwrittenSignature") == 1) {
                            ServiceHub.getInstance().stopService();
                        } else {
                            showApproveDialog(R.string.rts_label_approval_agree, R.string.rts_label_approve);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showApproveDialog(R.string.rts_label_approval_agree, R.string.rts_label_approve);
                    }
                } else {
                    showApproveDialog(R.string.rts_label_approval_agree, R.string.rts_label_approve);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Returns so the click is tracked only once.
                return;
            }
            if (v.getId() == R.id.refuse_tv) {
                showApproveDialog(R.string.rts_label_approval_required, R.string.rts_label_refuse);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    private void showConfirmDialog(BaseDialogFragment dialog, String str, int tag) {
        dialog.setResultListener(new BaseDialogFragment.ResultListener() {
            @Override
            public void onResult(int id, int code, Bundle data) {
                if (id == 0) {
                    ((ViewDetailsActivity) activity).onMailDismissed();
                    activity.finish();
                }else if(id == 9){
                    withdraw();
                }
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("message", str);
        bundle.putInt("tag",tag);
        dialog.showDialog(activity, bundle, "");
    }

    private void showApproveDialog(int title, int tag) {
        approveDialog.setTitle(title);
        approveDialog.setSureText(tag);
        // pendingView must be set before this call.
        approveDialog.setRefuseMode(R.id.refuse_tv == pendingView.getId());
        approveDialog.show();
    }

    private void rejectApproval(String reason) {
        String json = RequestJsonBuilder.create()
                .putObject("bussId", activity.getIntent().getStringExtra("orderNo"))
                .putObject("msg", reason)
                .putObject("id", activity.getIntent().getStringExtra("task_id"))
                .build();
        ClientFactory.getInstance().<RTSApproveResultBean>createQuickClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(RTSApproveResultBean.class)
                .setUrl(ApiConfig.apiBaseUrl + ApiPaths.reimbRefuse)
                .setId(APPROVE_REQUEST)
                .setContent(json).asBuilder()
                .request(new RemoteCallback<RTSApproveResultBean>(remote, this));
    }

    private void withdraw() {
        String requestJson = RequestJsonBuilder.create()
                .putObject("bussId", activity.getIntent().getStringExtra("orderNo"))
                .build();

        // Tagged SUBMIT_REQUEST, so success opens the list screen and finishes.
        ClientFactory.getInstance().<BaseBean>createQuickClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(BaseBean.class)
                .setUrl(ApiConfig.apiBaseUrl + ApiPaths.reimbRecall)
                .setId(SUBMIT_REQUEST)
                .setContent(requestJson)
                .asBuilder()
                .request(new RemoteCallback<BaseBean>(remote, this));
        LoadingDialogHelper.show(activity);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Negative rejects, positive approves without an image; other buttons are only tracked.
        String reason = approveDialog.getOpinion();
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                LoadingDialogHelper.show(activity);
                rejectApproval(reason);
                break;
            case DialogInterface.BUTTON_POSITIVE:
                LoadingDialogHelper.show(activity);
                sendSignature(reason,"");
                break;
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }


    private void sendSignature(String message, String imgId) {
        String json = RequestJsonBuilder.create()
                .putObject("bussId", activity.getIntent().getStringExtra("orderNo"))
                .putObject("msg", message)
                .putInt("imageId", TextUtils.isEmpty(imgId) ? 0 : Integer.valueOf(imgId))
                .putObject("id", activity.getIntent().getStringExtra("task_id"))
                .build();
        ClientFactory.getInstance().<RTSApproveResultBean>createQuickClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(RTSApproveResultBean.class)
                .setUrl(ApiConfig.apiBaseUrl + ApiPaths.reimbApprove)
                .setId(APPROVE_REQUEST)
                .setContent(json).asBuilder()
                .request(new RemoteCallback<RTSApproveResultBean>(remote, this));
    }

    /**
     * Types other than 1 and 3 leave the buttons as laid out.
     */
    private void updateButtonVisibility() {
        if (type == 1) {
            if (details.isEdit()) {
                // Inside this branch isEdit() is true, so this always shows the button.
                editButton.setVisibility(details.isEdit() ? View.VISIBLE : View.GONE);
            } else {
                activity.findViewById(R.id.approve_layout).setVisibility(View.VISIBLE);
            }
        } else if (type == 3) {
            withdrawButton.setVisibility(details.isCancel() ? View.VISIBLE : View.GONE);
            editButton.setVisibility(details.isEdit() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The top block is hidden only when both fields are empty; each row is shown on its own.
     */
    private void showApproveInfo() {
        if (TextUtils.isEmpty(details.getAuditStatus())
                && TextUtils.isEmpty(details.getAuditOpinion())) {
            topLayout.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(details.getAuditStatus())) {
                approveStatusLayout.setVisibility(View.GONE);
            } else {
                approveStatusLayout.setVisibility(View.VISIBLE);
                approveStatusText.setText(details.getAuditStatus());
            }

            if (TextUtils.isEmpty(details.getAuditOpinion())) {
                approveSuggestionLayout.setVisibility(View.GONE);
            } else {
                approveSuggestionLayout.setVisibility(View.VISIBLE);
                approveSuggestionText.setText(details.getAuditOpinion());
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signature(Message msg) {
        // Signed approval is handled only for type 1; bitmap carries the image id.
        if (msg.what == 10003 && type == 1) {
            Bundle bundle = (Bundle) msg.obj;
            LoadingDialogHelper.show(activity);
            sendSignature(bundle.getString("content"), bundle.getString("bitmap"));
        }
    }

    @SensorsDataInstrumented
    private void save(View v) {
        // A new remote is built per tap; SubmitCallback closes the screen on success.
        remote2 = new ReimbursementFlowRemote(this.activity, new SubmitCallback(this));
        LoadingDialogHelper.show(this.activity);
        remote2.submit(activity.getIntent().getStringExtra("orderNo"),activity.getIntent().getStringExtra("task_id"));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
