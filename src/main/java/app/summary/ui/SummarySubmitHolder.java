/*
 * Binds one row of a summary submission list and handles its taps. Besides the plain texts, the
 * row reflects three states. The reimbursement status colors the status text and decides whether
 * the row can be checked. The submit type toggles the auto-submit tag, and the risk level styles
 * the verification tag. Selection goes through a SelectedOrders object read from the delegate's
 * arguments. The first checked row fixes the choose group, after which only rows of that group can
 * be toggled, and each toggle sends a refresh message. Tapping the order number copies it, and
 * tapping the row opens its summary details.
 */
package app.summary.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;
import com.evtevia.trip.business.patrol.ui.activity.PatrolHistorySummaryDetailsActivity;
import com.daltaza.fkb.saas.android.bean.SummarySubmitListResult;

import app.recycler.ItemDelegate;
import app.reimbursement.navigation.MoneyMath;
import toast.ToastUtils2;

public class SummarySubmitHolder extends ItemDelegate<SummarySubmitListResult> {

    private TextView userNameView;//用户名
    private TextView reimDaysView;//报销天数
    private TextView totalFeeView;//总费用
    private TextView orderNoView;//单号
    private TextView statusView;//状态
    private CheckedTextView checkView;
    private SelectedOrders selectionState;
    /** 自动提交标签 */
    private TextView autoSubmitStatusView;
    /** 校验状态标签 */
    private TextView verificationStatusView;

    @Override
    protected int getLayoutResId() {
        return R.layout.item_calculate;
    }

    @Override
    protected void initItemView() {
        // initItemView needs the "data" argument to hold a SelectedOrders; every row's check logic
        // reads and updates it.
        selectionState = (SelectedOrders) getArguments().getSerializable("data");
        userNameView = findView(R.id.tvUserName);
        reimDaysView = findView(R.id.tvReimDays);
        totalFeeView = findView(R.id.tvTotalFee);
        orderNoView = findView(R.id.tvOrderNo);
        statusView = findView(R.id.status);
        checkView = findView(R.id.item_acf_check_view);
        autoSubmitStatusView = findView(R.id.item_acf_auto_submit_status_view);
        verificationStatusView = findView(R.id.item_acf_verification_status_view);
        checkView.setOnClickListener(v -> {
            toggleSelection();
        });
        findView(R.id.tvOrderNo).setOnClickListener(v -> {
            copyOrderNo();
        });
        findView(R.id.llLayout).setOnClickListener(v -> {
            openSummaryDetails();
        });
    }

    @Override
    protected void bindItem(SummarySubmitListResult data, int position) {
        userNameView.setText(data.getUserName() + "");
        reimDaysView.setText(data.getReimDays() + "天");
        orderNoView.setText(data.getOrderNo() + "");
        // The total fee goes through MoneyMath.formatAmount before 元 is appended; the
        // reimbursement days get 天.
        totalFeeView.setText(MoneyMath.formatAmount(data.getTotalFee()) + "元");
        statusView.setText(data.getStatusName() + "");
        // The check mark is drawn first, and bindReimStatus then decides whether the check view is
        // visible at all.
        bindCheckMark(data);
        bindAutoSubmitStatus(data);
        bindReimStatus(data);
        bindRiskLevel(data);
    }

    /*
     * 复制单号
     * */
    private void copyOrderNo() {
        ClipboardManager clipboardManager = (ClipboardManager) getContext2().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label; only the order number text is copied.
        ClipData clipData = ClipData.newPlainText(null, getData2().getOrderNo());
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils2.show("已复制");
    }

    /*
     * 查看汇总详情
     * */
    private void openSummaryDetails() {
        SummarySubmitListResult data = getData2();
        String status = data.getSummaryReimStatus();
        Intent intent = new Intent(getContext2(), PatrolHistorySummaryDetailsActivity.class);
        // The order number is passed both as bussId and as data. The context must be an Activity,
        // and the result comes back to it under request code 100.
        intent.putExtra("type", 100);
        intent.putExtra("bussId", data.getOrderNo());
        intent.putExtra("data", data.getOrderNo());
        intent.putExtra("siApproval", false);
        intent.putExtra("from", status);
        intent.putExtra("riskLevel", data.getRiskLevel());

        ((Activity) getContext2()).startActivityForResult(intent, 100);
    }

    /*
     * 发送刷新消息
     * */
    private void sendRefreshMessage() {
        Message message = new Message();
        // A message with what -1 goes out through dispatchMessage after each selection change.
        message.what = -1;
        dispatchMessage(message);
    }

    /*
     * 多选/取消多选
     * */
    private void toggleSelection() {
        SummarySubmitListResult result = getData2();

        // With nothing selected, the tapped row's choose group becomes the selected group. Once a
        // group is set, only rows of that group toggle; with group A active, tapping a row of
        // group B does nothing and sends no refresh.
        if (selectionState.isNoneSelected()) {
            selectionState.setSelectedId(result.getChooseGroup());
            selectionState.toggleSelection(result);
            sendRefreshMessage();
        } else if (selectionState.getSelectedId().equals(result.getChooseGroup())) {
            selectionState.toggleSelection(result);
            sendRefreshMessage();
        }
    }

    /**
     * 状态标识
     */
    private void bindReimStatus(SummarySubmitListResult data) {
        String status = data.getSummaryReimStatus();
        // An empty status leaves both the check view's visibility and the status color as the
        // previous binding set them. A status other than 0, 1 or 2 keeps the previous color.
        if (!TextUtils.isEmpty(status)) {
            if ("0".equals(status)) {
                checkView.setVisibility(View.VISIBLE);
            } else {
                checkView.setVisibility(View.GONE);
            }
            switch (status) {
                case "0":
                    statusView.setTextColor(getContext2().getColor(R.color.color_ff8620));
                    break;
                case "1":
                    statusView.setTextColor(getContext2().getColor(R.color.color_21c448));
                    break;
                case "2":
                    statusView.setTextColor(getContext2().getColor(R.color.color_ff4f4f));
                    break;
            }
        }
    }

    /**
     * 绑定 自动提交状态
     */
    private void bindAutoSubmitStatus(SummarySubmitListResult data) {
        // The tag is hidden only for submit type "0"; an empty type or any other value shows it.
        if (!TextUtils.isEmpty(data.getSubmitType()) && data.getSubmitType().equals("0")) {
            autoSubmitStatusView.setVisibility(View.GONE);
        } else {
            autoSubmitStatusView.setVisibility(View.VISIBLE);
        }
    }

    private void bindRiskLevel(SummarySubmitListResult data) {
        // The tag is shown first and then styled by level 1, 2 or 3. Any other non-empty level
        // hides it. An empty level hides it as well.
        verificationStatusView.setVisibility(TextUtils.isEmpty(data.getRiskLevel()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(data.getRiskLevel())) {
            switch (data.getRiskLevel()) {
                case "1":
                    verificationStatusView.setTextColor(ContextCompat.getColor(getContext2(), R.color.color_21c448));
                    verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_21c448);
                    break;
                case "2":
                    verificationStatusView.setTextColor(ContextCompat.getColor(getContext2(), R.color.color_ff4f4f));
                    verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff4f4f);
                    break;
                case "3":
                    verificationStatusView.setTextColor(ContextCompat.getColor(getContext2(), R.color.color_ff7c00));
                    verificationStatusView.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff7c00);
                    break;
                default:
                    verificationStatusView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 标识 列表中的 Check图标
     */
    private void bindCheckMark(SummarySubmitListResult data) {
        // There are three looks. A green unchecked box shows when nothing is selected, and a green
        // checked or unchecked box shows for rows in the selected group. Rows of any other group
        // get a grey box, and they cannot be toggled.
        if (selectionState.isNoneSelected()) {
            checkView.setCheckMarkDrawable(R.drawable.ui_icon_checkbox_green_false);
        } else {
            if (selectionState.getSelectedId().equals(data.getChooseGroup())) {
                boolean selected = selectionState.isResultSelected(data);
                if (selected) {
                    checkView.setCheckMarkDrawable(R.drawable.ui_icon_checkbox_green_true);
                } else {
                    checkView.setCheckMarkDrawable(R.drawable.ui_icon_checkbox_green_false);
                }
            } else {
                checkView.setCheckMarkDrawable(R.drawable.ui_icon_checkbox_grey_uncheck);
            }
        }
    }


}
