/*
 * Lists the payees of a reimbursement, one row per SummarySubmitListResult, with swipe-to-delete,
 * a risk label and, where allowed, a bank-card change. A card change stores the tapped row and
 * requests the available cards through the adapter's own request object. When onData receives a
 * non-empty bank list, it shows a single-choice sheet, and picking a card writes that card into
 * the stored row. Both deleting a row and picking a card notify the ChangeListener so the owner
 * can serialise the list again. A row click opens a summary screen, and editMode decides which
 * one.
 */
package com.daltaza.fkb.saas.android.activity.patrol.dynamicform.giverviewholder;

import app.ui.listener.BankMenuItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.attendance.ClockInRequests2;

import com.jalbevia.trip.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.evtevia.trip.business.patrol.ui.activity.ApprovalClockInActivity;
import com.evtevia.trip.business.patrol.ui.activity.PatrolHistorySummaryDetailsActivity;
import com.evtevia.ui.dialog.IOSDialog;
import com.evtevia.ui.window.BottomSingleChoiceView;
import com.daltaza.fkb.saas.android.bean.DtBank;
import com.daltaza.fkb.saas.android.bean.DtClockInReimBankInfoData;
import com.daltaza.fkb.saas.android.bean.DtClockInReimBankListBean;
import com.daltaza.fkb.saas.android.bean.SummarySubmitListResult;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import java.util.List;

/**
 * 报销收款方列表
 */
public class ReimburseInfoItemAdapter extends BaseListAdapter<SummarySubmitListResult> implements DataCallback {
    /**
     * Notified after a delete or a card pick; may be null.
     */
    ChangeListener listener = null;
    private Context context;
    private boolean swipeEnabled = true;
    /**
     * Row whose card is being changed, set on click and updated when a card is picked. It is the
     * same object held in items, so the change shows in the list.
     */
    private SummarySubmitListResult currentResult;
    /**
     * Adapter position of that row, -1 until the first card click; used to redraw only that row.
     */
    private int selectedPosition = -1;
    boolean editMode = false;
    /**
     * Replies to its requests arrive in this adapter's onData and onError3.
     */
    private final ClockInRequests2 presenter;
    /**
     * Initial selection index handed to the bank choice sheet.
     */
    int selectedBankIndex = -1;

    public ReimburseInfoItemAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
        presenter = new ClockInRequests2(this);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_reimburse_payee_layout;
    }

    public void setEditMode(boolean b) {
        this.editMode = b;
    }

    @Override
    public void bindItem(ItemViewHolder holder, SummarySubmitListResult data, int position) {
        SwipeMenuLayout mSwipeMenuLayout = holder.getView(R.id.smlSwipeMenuLayout);
        mSwipeMenuLayout.setSwipeEnable(swipeEnabled);
        // A lone row can never be swiped, so the list keeps at least one payee; deleteItem checks
        // the same rule again.
        if (items.size() == 1) {
            mSwipeMenuLayout.setSwipeEnable(false);
        }
        // position is captured at bind time. deleteItem's notifyDataSetChanged rebinds every row,
        // so later clicks get fresh positions.
        holder.getView(R.id.del_reimbursement).setOnClickListener(v -> {
            showDeleteDialog(position, mSwipeMenuLayout);
        });

        holder.setText(R.id.item_prp_name_view, data.getUserName());
        holder.setText(R.id.item_prp_bank_card_number_view, "" + data.getBankCardNo());
        holder.setText(R.id.item_prp_price_view, data.getTotalFee());

        ImageView mIvMisTake = holder.getView(R.id.ivMessageHasMisTake);
        // Only rows flagged for a bank change show the marker and take clicks on the card number.
        // The else branch clears a listener that a recycled view may still carry.
        if (data.isCanChangeBankCared()) {
            mIvMisTake.setVisibility(View.VISIBLE);
            holder.getView(R.id.item_prp_bank_card_number_view).setOnClickListener(v -> {
                // 切换银行卡
                onChangeBankClick(data, position, v);
            });
        } else {
            mIvMisTake.setVisibility(View.GONE);
            holder.getView(R.id.item_prp_bank_card_number_view).setOnClickListener(null);
        }

        bindRiskLevel(holder.getView(R.id.item_prp_verification_status_view), data);

        bindItemClick(holder, data);
    }

    private void bindItemClick(ItemViewHolder holder, SummarySubmitListResult data) {
        holder.getView(R.id.llLayout).setOnClickListener(v -> openDetail(data, v));
    }

    private void showDeleteDialog(int position, SwipeMenuLayout mSwipeMenuLayout) {
        IOSDialog mIosDialog = new IOSDialog(context);
        mIosDialog.setTitle(R.string.prompt);
        mIosDialog.setMessageCentered("您确定要删除吗？");
        mIosDialog.setPositiveButtonResId(R.string.positive, (dialogInterface, i) -> {
            // 删除
            deleteItem(position, mSwipeMenuLayout);
        });

        mIosDialog.setNegativeButton("取消", (dialogInterface, i) -> {

        });
        mIosDialog.show();
    }

    private void deleteItem(int position, SwipeMenuLayout mSwipeMenuLayout) {
        mSwipeMenuLayout.quickClose();
        // With one row left, nothing is removed, but the listener is still notified.
        if (items.size() > 1) {
            items.remove(position);
            notifyDataSetChanged();
        }
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * 切换银行卡
     * 修改
     */
    private void onChangeBankClick(SummarySubmitListResult data, int position, View convertView) {
        // Stored for onData and onBankSelected, which finish the flow after the reply arrives.
        currentResult = data;
        this.selectedPosition = position;

        LoadingDialogHelper.show(context);
        // Type 0. The reply is matched in onData by its class, not by its type.
        presenter.findBizBankCard(data.getSummaryId(), 0);
    }

    private void openDetail(SummarySubmitListResult data, View view) {
        //条目点击事件
        int type = ((Activity) context).getIntent().getIntExtra("pageType", -1);

        Intent intent = new Intent(context, PatrolHistorySummaryDetailsActivity.class);

        // Outside edit mode the target becomes the approval clock-in screen and the host's
        // pageType is passed on. In edit mode the summary history screen gets type 101 and a from
        // marker.
        if (!editMode) {
            intent.setClass(context, ApprovalClockInActivity.class);
            intent.putExtra("type", type);
        } else {
            intent.putExtra("type", 101);
            intent.putExtra("from", "CalculateViewHolder");
        }

        // Both bussId and data carry the summary order number.
        intent.putExtra("bussId", data.getSummaryOrderNo());
        intent.putExtra("data", data.getSummaryOrderNo());
        intent.putExtra("siApproval", false);
        intent.putExtra("riskLevel", data.getRiskLevel());

        context.startActivity(intent);
    }

    @Override
    public void onData(Object response, int type) {
        // Dismissed first for every response, including classes this method ignores.
        LoadingDialogHelper.dismiss();
        if (response instanceof DtClockInReimBankListBean) {
            // 获取可用银行卡信息
            DtClockInReimBankInfoData bankInfoData = ((DtClockInReimBankListBean) response).getData();
            if (bankInfoData != null) {
                List<DtBank> bankList = bankInfoData.getBankList();
                // A null or empty list shows nothing.
                if (bankList != null && !bankList.isEmpty()) {
                    // 构造数据
                    markSelectedBank(bankList);

                    // 显示选择卡弹窗
                    showBankChoiceView(bankList, "选择银行卡").showPopup(context);
                }
            }
        }
    }

    /**
     * 选择银行卡 Bottom Dialog
     */
    private BottomSingleChoiceView showBankChoiceView(final List<? extends BankMenuItem> list, String title) {
        BottomSingleChoiceView view = new BottomSingleChoiceView(context);
        view.setItemType(30002);
        view.setTitle(title);
        view.setShowAddBankButton(false);
        view.setList(list);
        view.setSelectedIndex(selectedBankIndex);
        view.setOnItemClickListener((view1, position, id) -> onBankSelected(list, view1, position, id));
        return view;
    }

    /**
     * 标识选中银行卡
     */
    private void markSelectedBank(List<DtBank> list) {
        // Marks every card whose bankId equals the row's current bankId; cards that don't match
        // keep their existing flag.
        for (int i = 0; i < list.size(); i++) {
            DtBank dtBank = list.get(i);
            if (currentResult.getBankId().equals(dtBank.getBankId())) {
                dtBank.setShowSelected(true);
            }
        }
    }

    private void onBankSelected(List list, View view, int position, int id) {
        // position indexes the list given to the sheet, so it maps straight to a DtBank. For
        // example, picking position 2 copies that card's number, bankId and summaryId into the
        // stored row, redraws row selectedPosition and notifies the listener.
        DtBank bank = (DtBank) list.get(position);
        currentResult.setBankCardNo(bank.getCardNo());
        currentResult.setBankId(bank.getBankId());
        currentResult.setSummaryId(bank.getSummaryId());
        notifyItemChanged(selectedPosition);
        if (listener != null) listener.onChanged();
    }

    /**
     * 展示风险
     */
    private void bindRiskLevel(TextView item_prp_verification_status_view,
                               SummarySubmitListResult summary) {
        // Risk "1", "2" and "3" each get their own colour and background. Any other non-empty
        // value hides the label. An empty or null value hides it as well.
        item_prp_verification_status_view.setVisibility(TextUtils.isEmpty(summary.getRiskLevel()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(summary.getRiskLevel())) {
            switch (summary.getRiskLevel()) {
                case "1":
                    item_prp_verification_status_view.setTextColor(ContextCompat.getColor(item_prp_verification_status_view.getContext(), R.color.color_21c448));
                    item_prp_verification_status_view.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_21c448);
                    break;
                case "2":
                    item_prp_verification_status_view.setTextColor(ContextCompat.getColor(item_prp_verification_status_view.getContext(), R.color.color_ff4f4f));
                    item_prp_verification_status_view.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff4f4f);
                    break;
                case "3":
                    item_prp_verification_status_view.setTextColor(ContextCompat.getColor(item_prp_verification_status_view.getContext(), R.color.color_ff7c00));
                    item_prp_verification_status_view.setBackgroundResource(R.drawable.ui_bg_all_corners_2_tr_10_ff7c00);
                    break;
                default:
                    item_prp_verification_status_view.setVisibility(View.GONE);
            }
        }
    }

    public void setChangeListener(ChangeListener listener) {
        this.listener = listener;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public interface ChangeListener {
        void onChanged();
    }

    @Override
    public void onError3(int action) {
        // An error only closes the loading dialog; the stored row and position are not cleared.
        LoadingDialogHelper.dismiss();
    }
}
