/*
 * Shows a reimbursement detail screen whose layout and behaviour depend on the "detailsType"
 * extra. Type 1 and unknown types use ViewDetailsPresenter with urge handling, and types 2 and 3
 * use the bill and fee presenters. Lifecycle calls are forwarded to that presenter, while the
 * activity keeps the remote actions itself: loading an order detail, sending an approval reminder
 * after a "催办" bus message and a confirm dialog, and mailing an export to an address entered in
 * SendMailDialog. Responses return through onSuccess keyed by tag, and the shared
 * ReimburseSession is flagged on entry and cleared on destroy.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import app.reimburse.ReimburseSession;
import callback.ActivityInitializer;
import rts.UserPrefs;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.MenuOptions;
import com.jalbevia.trip.reimbursement.bean.MessageBean;
import com.jalbevia.trip.reimbursement.bean.ReimbExtMenuOptionsBean;
import com.jalbevia.trip.reimbursement.bean.ReimbExtMenuOptionsData;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.reimbursement.dialog.SendMailDialog;
import com.jalbevia.trip.reimbursement.remote.RemoteDetailModel;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.ObserverRegistry;
import app.util2.StatusBarHelper;

import java.util.List;

import app.dialog.LoadingDialogHelper;

import app.reimbursement.presenter.BillDetailPresenter;
import app.reimbursement.presenter.DetailPresenter;
import app.reimbursement.presenter.FeeDetailPresenter;
import app.reimbursement.presenter.ViewDetailsPresenter;

import toast.ToastUtils2;

/**
 * 查看详情界面
 */
public class ViewDetailsActivity extends BaseActivity implements
        ActivityInitializer, SendMailDialog.OnEmailConfirmListener {

    DetailPresenter detailPresenter;
    private RemoteDetailModel remoteModel;
    /**
     * Defaults to 2, so a missing extra gives the image presenter.
     */
    private int detailsType = 2;
    String mailAddress;
    private Intent intent;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
        Intent intent = getIntent();//获取intent
        // The presenter is created here because getLayoutId, initData, initView, onRestart and
        // onDestroy all delegate to it.
        detailsType = intent.getIntExtra("detailsType", detailsType);
        switch (detailsType) {
            case 1:
                // Only the normal layout subscribes, so only that presenter's screen reacts to the
                // "催办" message through onUrgeMessage.
                registerUrgeListener();
                detailPresenter = new ViewDetailsPresenter(this);
                detailPresenter.setLayoutId(R.layout.rts_activity_view_details);
                break;
            case 2:
                detailPresenter = new BillDetailPresenter(this);
                detailPresenter.setLayoutId(R.layout.rts_activity_view_details_image);
                break;
            case 3:
                detailPresenter = new FeeDetailPresenter(this);
                detailPresenter.setLayoutId(R.layout.rts_activity_view_details_image);
                break;
            default:
                registerUrgeListener();
                detailPresenter = new ViewDetailsPresenter(this);
                detailPresenter.setLayoutId(R.layout.rts_activity_view_details);
                break;
        }
        detailPresenter.create();
    }

    @Override
    public int getLayoutId() {
        // Returns the layout chosen for the detailsType in initStatusBar.
        return detailPresenter.getLayoutId();
    }

    @Override
    public void initData() {
        detailPresenter.initData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        detailPresenter.initView();
        // remoteModel and the intent field are set here, and sendUrge and onEmailConfirmed use them
        // later.
        remoteModel = new RemoteDetailModel(getBaseContext(), this);
        intent = getIntent();
        String from = intent.getStringExtra("from");
        ReimburseSession.getInstance().getDetails();
        // Without a "from" extra the cache is told to refresh; with one it is not. Only "from"
        // equal to "1" on a type 1 screen also loads the order detail.
        if (TextUtils.isEmpty(from)) {
            ReimburseSession.getInstance().setNeedRefresh(true);
        } else {
            ReimburseSession.getInstance().setNeedRefresh(false);
            String number1 = "1";
            if (number1.equals(from) && detailsType == 1) {
                loadOrderDetail(); //加载订单详情
            }
        }
    }

    private void loadOrderDetail() {
        // The order number comes from the "orderNo" extra, which is null when the extra is
        // missing.
        String orderNo = getIntent().getStringExtra("orderNo");
        remoteModel.loadOrderDetail(orderNo);
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and dropped before the cache is cleared, and the bus
        // subscription is removed for every type that subscribed, that is all but 2 and 3.
        detailPresenter.destroy();
        detailPresenter = null;
        if (detailsType != 2 && detailsType != 3) {
            ObserverRegistry.getInstance().unregister("催办");
        }
        ReimburseSession.getInstance().clearSession();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        detailPresenter.restart();
    }

    private void registerUrgeListener() {
        ObserverRegistry.getInstance().register("催办", this::onUrgeMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onUrgeMessage(String message, Message msgObj) {//收到事件
        if (msgObj != null) {
            // The message's obj is cast to the approval history list; a null message is ignored.
            List<NodeHisListBean> historyBeans = (List<NodeHisListBean>) msgObj.obj;
            NodeHisListBean hisListBean = findPendingNode(
                    historyBeans);
            // No dialog is shown when no pending node is found.
            if (hisListBean == null) {
                return;
            }
            BaseDialogFragment dialog = showUrgeDialog();
            dialog.setResultListener((dialogTag, which, data) -> onUrgeDialogResult(hisListBean, dialogTag,
                    which, data));
        }
    }

    /**
     * 发送提醒事件
     */
    private void onUrgeDialogResult(
            NodeHisListBean hisListBean, int tag, int which, Bundle data) {
        // Only a tap on tvSure sends the reminder; other buttons send nothing.
        if (R.id.tvSure == which) {
            sendUrge(hisListBean);
        }
    }

    private BaseDialogFragment showUrgeDialog() {
        BaseDialogFragment dialog = HintMessageCancelDialog.newInstance();//确认
        Bundle bundle = buildUrgeBundle();
        dialog.showDialog(this, bundle, "");
        return dialog;
    }

    /**
     * 发消息通知
     */
    private void sendUrge(NodeHisListBean historyBean) {
        // Reads the intent stored in initView, so initView must have run first; the node name is
        // turned into a string by concatenation.
        String orderNo = intent.getStringExtra("orderNo");
        String nodeName = historyBean.getNodeName();
        remoteModel.urgeApprove(orderNo, "" + nodeName);
    }

    @Override
    public void onSuccess(Object data, int tag) {
        // Tag 1 carries menu options. When at least one option exists, the right title icon is
        // shown as a PDF export button.
        if (tag == 1) {
            if (data instanceof ReimbExtMenuOptionsBean) {
                ReimbExtMenuOptionsBean bean = (ReimbExtMenuOptionsBean) data;
                ReimbExtMenuOptionsData optionsData = bean.getData();
                if (optionsData != null) {
                    List<MenuOptions> menuOptions =
                            optionsData.getMenuOptions();
                    if (menuOptions != null && menuOptions.size() > 0) {
                        ImageView ivMore = findViewById(R.id.right_bar_image);
                        ivMore.setVisibility(View.VISIBLE);
                        ivMore.setImageResource(R.drawable.rts_icon_downpdf);
                        ivMore.setOnClickListener(this::onExportClick);
                    }
                }
            }
        } else if (tag == 3) {
            // Tag 3 is handled as the mail result: loading is dismissed and the server message is
            // toasted. A non-empty mailAddress is saved under "SendMail" plus the login name, so
            // each login keeps its own last address.
            LoadingDialogHelper.dismiss();
            if (data instanceof BaseBean) {
                ToastUtils2.show("" + ((BaseBean) data).getMsg());
                if (!TextUtils.isEmpty(mailAddress)) {//保存邮件地址缓存
                    SPUtils spUtils = new SPUtils(this);
                    String key = "SendMail" + UserPrefs.getInstance(this).getUserId();
                    spUtils.putString(key, mailAddress);
                }
            }
        } else if (tag == 5) {
            // Tag 5 shows the MessageBean's data as a toast; other tags are ignored.
            if (data instanceof MessageBean) {
                MessageBean messageBean = (MessageBean) data;
                ToastUtils2.show(messageBean.getData());
            }
        }
    }

    @SensorsDataInstrumented
    private void onExportClick(View view) {
        // Opens SendMailDialog through an XPopup builder with this activity as listener, so the
        // entered address comes back in onEmailConfirmed.
        new XPopup.Builder(this).autoFocusEditText(false)
                .asCustom(new SendMailDialog(this, this))
                .show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 输入了一个邮件地址
     *
     * @param address 邮箱地址
     */
    @Override
    public void onEmailConfirmed(String address) {
        // The address is dropped if remoteModel has not been created yet in initView. Otherwise it
        // is stored before sending so the tag 3 handler can persist it afterwards.
        if (remoteModel != null) {
            mailAddress = address;
            LoadingDialogHelper.showLoading(this);
            String orderNo = getIntent().getStringExtra("orderNo");
            remoteModel.sendMail(orderNo, address);
        }
    }

    public void onMailDismissed() {

    }

    @Override
    public void onFailure(int loadType, int stateType) {
        // Any state change closes the loading dialog, whatever the load or state type.
        LoadingDialogHelper.dismiss();
    }

    /**
     * 发送催办对话框的参数
     *
     * @return Bundle参数
     */
    private Bundle buildUrgeBundle() {
        // The confirm dialog receives its prompt text and tag 1 through this bundle.
        Bundle bundle = new Bundle();
        bundle.putString("message",
                "确定发送审批提醒至审批人吗？");
        bundle.putInt("tag", 1);
        return bundle;
    }

    /**
     * 寻找出待审核节点
     */
    private NodeHisListBean findPendingNode(List<NodeHisListBean> historyBeans) {
        // Returns the first pending node in list order: approveType 1 counts status 1, 2 or 5,
        // approveType 2 counts only status 2, and other types never match. For example, with [type
        // 2 status 1, type 1 status 5] the second entry is returned; an empty list gives null.
        for (int i = 0; i < historyBeans.size(); i++) {
            NodeHisListBean hisListBean = historyBeans.get(i);
            int status = hisListBean.getStatus();//状态
            if (hisListBean.getApproveType() == 1) {
                if (status == 1 ||
                        status == 2 ||
                        status == 5) {
                    return hisListBean;
                }
            } else if (hisListBean.getApproveType() == 2) {
                if (status == 2) {
                    return hisListBean;
                }
            }
        }
        return null;
    }
}
