/*
 * Binds one other-fee row of a bill list, either from a cost list item through bind or from a trip
 * reimbursement order through bindTripOrder. Both fill the fee name with a refund marker, the
 * formatted amount, the owner, the image status, the invoice and audit flags and the explanation.
 * Row and check-box clicks go to the inherited listener with codes 2 and 1. The move icon passes
 * the bound trip order's relation group id to ReimbursementViewModel. A TaggingHelper keeps the
 * row's read or in-doubt status: bind loads it from the order-status map, and read or doubt clicks
 * change it and report it with the bound cost's id.
 */
package bill.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean;

import app.util.LogUtils2;
import app.util2.DecimalUtils;
import approval2.TaggingHelper;
import kotlin.Unit;
import reimbursement.ReimbursementViewModel;

/**
 * <pre>
 *     desc   : 其他费用视图控制器
 * </pre>
 */


public class BillOtherViewHolder extends BillBaseViewHolder implements View.OnClickListener {
    private final TextView feeNameView;
    private final TextView amountView;
    private final TextView ownerNameView;
    private final TextView checkStatusView;
    private final TextView auditView;
    private final TextView explainView;
    private final ImageView otherFeeMoveView; //移动订单
    private final ImageView invoiceFlagIcon;
    private final TextView orderStatusView;
    private final CheckedTextView checkBill;
    private final View personLayout;
    private final TextView rightArrowView;
    private final View explainLayout;
    /**
     * Taken from the item view at construction; bindTripOrder checks whether it is an Activity to
     * read the launching intent.
     */
    private final Context context;
    /**
     * Owns the row's tagging status; loadOrderStatus and the read and doubt handlers read and
     * change it.
     */
    private final TaggingHelper tagController;

    /**
     * Set only by bindTripOrder; until then a move click does nothing beyond tracking.
     */
    private TripReimbursementOrderBean tripOrder;
    public BillOtherViewHolder(View view, boolean isNeedCheckBox) {
        super(view);
        context = view.getContext();
        feeNameView = view.findViewById(R.id.bill_cost);
        amountView = view.findViewById(R.id.cost_amount);
        auditView = view.findViewById(R.id.tv_audit);
        checkStatusView = view.findViewById(R.id.tv_checkStatus);
        invoiceFlagIcon = view.findViewById(R.id.real_flag_icon);
        View itemLayout = view.findViewById(R.id.content_layout);
        itemLayout.setOnClickListener(this);
        explainView = view.findViewById(R.id.explainTV);
        explainLayout = view.findViewById(R.id.explain_layout);
        checkBill = (CheckedTextView) view.findViewById(R.id.check_bill);
        checkBill.setOnClickListener(this);
        ownerNameView = view.findViewById(R.id.cost_name);
        orderStatusView = view.findViewById(R.id.order_status);
        personLayout = view.findViewById(R.id.reim_person_layout);
        rightArrowView = view.findViewById(R.id.tvRightArrow);
        otherFeeMoveView = (ImageView) view.findViewById(R.id.self_pay_order_other_fee_move_order_view);

        // The check box is created in every case but shown only when isNeedCheckBox is true.
        checkBill.setVisibility(isNeedCheckBox ? View.VISIBLE : View.GONE);
        // The ViewModel exists only when the context is an AppCompatActivity; otherwise it stays
        // null and move clicks are only tracked.
        ReimbursementViewModel tmpModel = null;
        if (context instanceof AppCompatActivity){
            tmpModel = new ViewModelProvider((AppCompatActivity) context).get(ReimbursementViewModel.class);
        }
        // Copied into a local that is never reassigned, because the lambda below may capture only
        // effectively final variables and tmpModel is reassigned.
        ReimbursementViewModel moveViewModel = tmpModel;
        otherFeeMoveView.setOnClickListener(v -> onMoveClick(moveViewModel, v));
        // These four assignments fill inherited fields; readView and inDoubtView must be set
        // before the TaggingHelper is built from them.
        contentLayer = view.findViewById(R.id.item_bill_other_content_layer);
        taggingLayout = view.findViewById(R.id.item_tagging_action_layout);
        readView = view.findViewById(R.id.item_tagging_read_view);
        inDoubtView = view.findViewById(R.id.item_tagging_in_doubt_view);

        tagController = new TaggingHelper(view.getContext(), readView, inDoubtView);

        // Each status change reported by the helper recolors the content layer with that status.
        tagController.setListener(v -> onTagSelected(v));

        // readView and inDoubtView may be absent from the layout, so their listeners are attached
        // only when found.
        if (readView != null) {
            readView.setOnClickListener(v -> onReadClick(v));
        }
        if (inDoubtView != null) {
            inDoubtView.setOnClickListener(v -> onDoubtClick(v));
        }

    }

    


    /**
     * 加载状态
     */
    private void loadOrderStatus() {
        // A missing id or an id absent from the order-status map gives 0; otherwise the mapped
        // value is unboxed. The same status goes both to setStatusClamped and to
        // applyTaggingStyle.
        String id = cost.getId();
        int status = TextUtils.isEmpty(id) ? 0 :
                viewModel.getOrderStatusMap().get(id) == null ? 0
                        : viewModel.getOrderStatusMap().get(id);

        LogUtils2.logInfoWithTag("BillOtherViewHolder", "id = " + id);
        LogUtils2.logInfoWithTag("BillOtherViewHolder", "status = " + status);
        tagController.setStatusClamped(status);
        applyTaggingStyle(status);
    }

    /**
     * 移动订单
     * @param originView
     */
    @SensorsDataInstrumented
    private void onMoveClick(ReimbursementViewModel moveViewModel, View originView){
        // Both paths report the click, so every tap is tracked even when nothing is moved.
        if (tripOrder == null || moveViewModel == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(originView);
            return;
        }
        moveViewModel.setRelationGroupId(tripOrder.getRelationGroupId());
        SensorsDataAutoTrackHelper.trackViewOnClick(originView);
    }

    @SensorsDataInstrumented
    private void onReadClick(View view) {
        // Toggles first, then reports the new status; with no cost bound the id sent is "".
        tagController.toggleStatus();
        String orderId = cost == null ? "" : cost.getId();
        tagController.reportSelfPayment(orderId, tagController.getCurrentStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDoubtClick(View view) {
        String orderId = cost == null ? "" : cost.getId();
        // When the current status is 2, a doubt tap clears the mark and reports it without showing
        // the dialog.
        if (tagController.getCurrentStatus() == 2) {
            tagController.clearMark();
            tagController.reportSelfPayment(orderId, tagController.getCurrentStatus());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The dialog starts with the existing remarks. Only when it returns a remark is that
        // remark stored, the row marked in doubt and the status reported. The click is tracked
        // when the dialog opens, not when the remark is entered.
        tagController.showRemarksDialog(getRemarks(), remark -> {
            setRemarks(remark);
            tagController.markInDoubt();
            tagController.reportSelfPayment(orderId, tagController.getCurrentStatus());
            // Returns null in place of kotlin.Unit, since the callback is typed as a Kotlin
            // function.
            return null;
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bindTripOrder(TripReimbursementOrderBean bean) {
        tripOrder = bean;

        // The travel order info is dereferenced without a check, so both bean and its info must be
        // non-null.
        TripReimbursementOrderBean.TravelOrderInfoBean travelOrderInfo = bean.getTravelOrderInfo();

        //是否待完善
        rightArrowView.setText(travelOrderInfo.isCompleteStatus(itemView.getContext()) ? "待完善" : "");

        //退款
        String regressionFlag = travelOrderInfo.getRegressionFlag();
        // Only an exact match of the refund literal, ignoring case, appends the red (#c62828)
        // marker through Html.fromHtml.
        if (!TextUtils.isEmpty(regressionFlag) && "退票".equalsIgnoreCase(regressionFlag)) {
            feeNameView.setText(Html.fromHtml(travelOrderInfo.getFeeDetailName() + "<font color=\"#c62828\">(退票)</font>"));
        } else {
            feeNameView.setText(travelOrderInfo.getFeeDetailName());
        }
        //金额
        String formatMoney = DecimalUtils.formatMoney(travelOrderInfo.getAmount());
        amountView.setText(formatMoney);

        //审核状态
        bindAuditStatus(auditView, travelOrderInfo.getAuditStatus());

        //申请人
        if (TextUtils.isEmpty(travelOrderInfo.getOwnerUserName())) {
            personLayout.setVisibility(View.GONE);
        } else {
            personLayout.setVisibility(View.VISIBLE);
            ownerNameView.setText(travelOrderInfo.getOwnerUserName());
        }

        //自有化 使用状态
        if (isSelfPayHidden()) {
            int imgStatus = travelOrderInfo.getImgStatus();
            if (imgStatus == -1) {
                orderStatusView.setVisibility(View.GONE);
            } else {
                orderStatusView.setVisibility(View.VISIBLE);
                orderStatusView.setText(imgStatus == 1 ? R.string.dt_cost_pic_update : R.string.dt_cost_pic_no_updata);
            }
        }

        //发票真实性
        bindInvoiceFlag(invoiceFlagIcon, travelOrderInfo.getInvoiceRealFlag());
        //审核状态
        bindAuditStatus(auditView, travelOrderInfo.getAuditStatus());
        //说明
        if (TextUtils.isEmpty(travelOrderInfo.getFeeDesc())) {
            explainLayout.setVisibility(View.GONE);
        } else {
            explainView.setText(travelOrderInfo.getFeeDesc());
            explainLayout.setVisibility(View.VISIBLE);
        }

        // The move icon shows only inside an Activity whose intent "type" extra is not 2 and only
        // when canMove is 1. For example, type 1 with canMove 1 shows it, and type 2 always hides
        // it; a missing extra counts as 1.
        if (context instanceof Activity){
            Intent tmpIntent = ((Activity)context).getIntent();
            int tmpType = tmpIntent.getIntExtra("type", 1);
            LogUtils2.logDebugWithTag("BillOtherViewHolder", "type = " + tmpType);
            if (2 == tmpType){
                otherFeeMoveView.setVisibility(View.GONE);
            }else if (bean.getCanMove()==1){
                otherFeeMoveView.setVisibility(View.VISIBLE);
            }else {
                otherFeeMoveView.setVisibility(View.GONE);
            }

        }else {
            otherFeeMoveView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(CostListBean.DataBean.ResultBean item, boolean isChecked) {
        // Set first because loadOrderStatus and the read and doubt handlers read cost. Unlike
        // bindTripOrder, this path also sets the check box and the check status, and null-checks
        // rightArrowView.
        cost = item;
        Context context = itemView.getContext();
        //是否待完善
        if (rightArrowView != null){
            rightArrowView.setText(item.isCompleteStatus(itemView.getContext()) ? "待完善" : "");
        }

        //退款
        String regressionFlag = item.getRegressionFlag();
        if (!TextUtils.isEmpty(regressionFlag) && "退票".equalsIgnoreCase(regressionFlag)) {
            feeNameView.setText(Html.fromHtml(item.getFeeDetailName() + "<font color=\"#c62828\">(退票)</font>"));
        } else {
            feeNameView.setText(item.getFeeDetailName());
        }
        //金额
        String formatMoney = DecimalUtils.formatMoney(Double.toString(item.getAmountDouble()));
        amountView.setText(formatMoney);

        //选择box
        checkBill.setChecked(isChecked);

        //申请人
        if (TextUtils.isEmpty(item.getOwnerUserName())) {
            personLayout.setVisibility(View.GONE);
        } else {
            personLayout.setVisibility(View.VISIBLE);
            ownerNameView.setText(item.getOwnerUserName());
        }

        //自有化 使用状态
        if (isSelfPayHidden()) {
            int imgStatus = item.getImgStatus();
            if (imgStatus == -1) {
                orderStatusView.setVisibility(View.GONE);
            } else {
                orderStatusView.setVisibility(View.VISIBLE);
                if (imgStatus == 1) {
                    orderStatusView.setText(context.getString(R.string.dt_cost_pic_update));
                } else {
                    orderStatusView.setText(context.getString(R.string.dt_cost_pic_no_updata));
                }
            }
        }

        //发票真实性
        bindInvoiceFlag(invoiceFlagIcon, item.getInvoiceRealFlag());
        //审核状态
        bindAuditStatus(auditView, item.getAuditStatus());
        //查验状态
        bindCheckStatus(checkStatusView, item.getCheckStatus());
        //说明
        if (TextUtils.isEmpty(item.getFeeDesc())) {
            explainLayout.setVisibility(View.GONE);
        } else {
            explainView.setText(item.getFeeDesc());
            explainLayout.setVisibility(View.VISIBLE);
        }
        // With bindDeferred true, status loads only when hasSelfPayment() is true, and otherwise
        // the tagging helper is not updated for this item; with bindDeferred false it always
        // loads.
        if (bindDeferred) {
            if (hasSelfPayment()) {
                loadOrderStatus();
            }
        } else {
            loadOrderStatus();
        }

    }



    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Without a listener the click is only tracked.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not
        // bound to an adapter item, and that value is passed on unchanged.
        if (id == R.id.content_layout) {
            // 详情
            listener.onRangeChanged(2, getBindingAdapterPosition());
        } else if (id == R.id.check_bill) {
            // 选择
            listener.onRangeChanged(1, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private Unit onTagSelected(Integer status) {
        // Applies the background for the new status to the content layer with the flag set to
        // true; the null return stands for kotlin.Unit.
        tagController.applyStatusBackground(contentLayer, status, true);
        return null;
    }
}
