/*
 * Binds one traffic expense row in a bill list, either from a cost entry through bind or from a
 * trip order through bindOrder. It fills fee name, amount, owner, a single start time, audit,
 * check and invoice flags and image-upload status. Row and checkbox clicks go to the listener as
 * range changes, and the move button pushes the bound order's relation group id into an
 * activity-scoped view model. Tagging clicks go through a TaggingHelper that reports the status
 * per cost id and recolours the content layer through onTaggingChanged.
 */
package bill.holder;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean;

import kotlin.Unit;

import java.util.Date;

import app.util.DateUtils;
import app.util.LogUtils2;

import app.util2.DecimalUtils;

import approval2.TaggingHelper;

import reimbursement.ReimbursementViewModel;

public class InnerTrafficBillViewHolder extends BillBaseViewHolder implements View.OnClickListener {

    private final Context context;
    private final TextView billCostView;
    private final TextView costAmountView;
    private final ImageView realFlagIcon;
    private final TextView arrowView;
    private final CheckedTextView checkBillView;
    private final TextView auditView;
    private final TextView checkStatusView;
    private final TextView costNameView;
    private final TextView orderStatusView;
    private final View reimPersonLayout;
    private final View startTimeLayout;
    private final TextView inTimeView;
    private final ImageView sohMoveOrderView;
    /**
     * Stays null until bindOrder runs, and move clicks are ignored while it is null.
     */
    private TripReimbursementOrderBean travelOrder;
    private final TaggingHelper taggingController;


    public InnerTrafficBillViewHolder(View itemView, boolean isEnable) {
        super(itemView);
        context = itemView.getContext();
        billCostView = (TextView) itemView.findViewById(R.id.bill_cost);
        costAmountView = (TextView) itemView.findViewById(R.id.cost_amount);
        realFlagIcon = (ImageView) itemView.findViewById(R.id.real_flag_icon);
        // The row body listener is attached through a lookup that is not kept, since onClick
        // identifies it by view id.
        itemView.findViewById(R.id.content_layout).setOnClickListener(this);
        arrowView = (TextView) itemView.findViewById(R.id.tvRightArrow);
        checkBillView = (CheckedTextView) itemView.findViewById(R.id.check_bill);
        auditView = (TextView) itemView.findViewById(R.id.tv_audit);
        checkStatusView = (TextView) itemView.findViewById(R.id.tv_checkStatus);
        checkBillView.setOnClickListener(this);
        costNameView = itemView.findViewById(R.id.cost_name);
        orderStatusView = itemView.findViewById(R.id.order_status);
        reimPersonLayout = itemView.findViewById(R.id.reim_person_layout);
        startTimeLayout = itemView.findViewById(R.id.start_time_layout);
        inTimeView = itemView.findViewById(R.id.in_time);
        // Only visibility depends on isEnable; the checkbox click listener is attached either way.
        checkBillView.setVisibility(isEnable ? View.VISIBLE : View.GONE);

        sohMoveOrderView = itemView.findViewById(R.id.soc_move_order_view);
        // A view model exists only when the context is an AppCompatActivity, and it is shared by
        // all holders of that activity; otherwise it stays null and move clicks do nothing.
        ReimbursementViewModel viewModel = null;
        if(context instanceof AppCompatActivity){
            AppCompatActivity activity = (AppCompatActivity) this.context;
            viewModel = new ViewModelProvider(activity).get(ReimbursementViewModel.class);
        }
        // Copied into an effectively final local because the lambda cannot capture the reassigned
        // variable.
        ReimbursementViewModel finalViewModel = viewModel;
        sohMoveOrderView.setOnClickListener(v -> onMoveOrderClick(finalViewModel, v));
        contentLayer = itemView.findViewById(R.id.item_bill_inner_traffic_content_layer);
        taggingLayout = itemView.findViewById(R.id.item_tagging_action_layout);
        readView = itemView.findViewById(R.id.item_tagging_read_view);
        inDoubtView = itemView.findViewById(R.id.item_tagging_in_doubt_view);
        // The read and in-doubt views may be missing from the layout, so click handlers are only
        // attached to the ones found.
        taggingController = new TaggingHelper(itemView.getContext(), readView, inDoubtView);
        taggingController.setListener(this::onTaggingChanged);
        if (readView != null) {
            readView.setOnClickListener(v -> onReadClick(v));
        }
        if (inDoubtView != null) {
            inDoubtView.setOnClickListener(v -> onInDoubtClick(v));
        }
    }

    /**
     * Expects getTravelOrderInfo to be non-null. Unlike the hotel holder, it also sets the arrow
     * text, the invoice, audit and check flags, and hides the image status when isSelfPayHidden is
     * false.
     */
    public void bindOrder(TripReimbursementOrderBean bean) {
        this.travelOrder = bean;
        TripReimbursementOrderBean.TravelOrderInfoBean travelOrderInfo = bean.getTravelOrderInfo();
        arrowView.setText(travelOrderInfo.isCompleteStatus(context) ? "待完善" : "");
        String regressionFlag = travelOrderInfo.getRegressionFlag();
        // When the regression flag matches the marker text, the fee name gets a red parenthesised
        // suffix through Html.fromHtml; otherwise the plain name is shown.
        if (!TextUtils.isEmpty(regressionFlag) && "退票".equalsIgnoreCase(regressionFlag)) {
            billCostView.setText(Html.fromHtml(travelOrderInfo.getFeeDetailName() + "<font color=\"#c62828\">(退票)</font>"));
        } else {
            billCostView.setText(travelOrderInfo.getFeeDetailName());
        }
        String formattedAmount = DecimalUtils.formatMoney(travelOrderInfo.getAmount());
        costAmountView.setText(formattedAmount);
        if (TextUtils.isEmpty(travelOrderInfo.getOwnerUserName())) {
            reimPersonLayout.setVisibility(View.GONE);
        } else {
            reimPersonLayout.setVisibility(View.VISIBLE);
            costNameView.setText(travelOrderInfo.getOwnerUserName());
        }
        if (isSelfPayHidden()) {
            int imgStatus = travelOrderInfo.getImgStatus();
            // With imgStatus -1 the view is hidden, with 1 it shows the updated text, and any
            // other value shows the not-updated text.
            if (imgStatus == -1) {
                orderStatusView.setVisibility(View.GONE);
            } else {
                orderStatusView.setVisibility(View.VISIBLE);
                if (imgStatus == 1) {
                    orderStatusView.setText(itemView.getContext().getString(R.string.dt_cost_pic_update));
                } else {
                    orderStatusView.setText(itemView.getContext().getString(R.string.dt_cost_pic_no_updata));
                }
            }
        } else {
            orderStatusView.setVisibility(View.GONE);
        }
        if (context instanceof Activity) {
            // The type extra defaults to 1 when absent, and 2 always hides the move button.
            // Otherwise canMove must be exactly 1 to show it; a context that is not an Activity
            // hides it.
            int type = ((Activity) context).getIntent().getIntExtra("type", 1);
            LogUtils2.logDebugWithTag("BillInnerTrafficViewHolder", "type = " + type);
            if (2 == type) {
                sohMoveOrderView.setVisibility(View.GONE);
            } else {
                if (travelOrder.getCanMove() == 1) {
                    sohMoveOrderView.setVisibility(View.VISIBLE);
                } else {
                    sohMoveOrderView.setVisibility(View.GONE);
                }
            }
        } else {
            sohMoveOrderView.setVisibility(View.GONE);
        }
        bindInvoiceFlag(realFlagIcon, travelOrderInfo.getInvoiceRealFlag());
        bindAuditStatus(auditView, travelOrderInfo.getAuditStatus());
        bindCheckStatus(checkStatusView, travelOrderInfo.getCheckStatus());

        // The start date here is an already formatted string, shown as is, while bind formats a
        // millisecond value.
        inTimeView.setText(travelOrderInfo.getStartDate());
    }

    private void onMoveOrderClick(ReimbursementViewModel viewModel, View v) {
        if (travelOrder == null) return;
        if (viewModel == null) return;
        viewModel.setRelationGroupId(travelOrder.getRelationGroupId());
    }

    /**
     * Needs bind to have stored cost first. It looks up the status in the inherited viewModel's
     * order-status map, where an empty id or missing entry yields 0, and passes the same value to
     * the clamping setter and the style update.
     */
    public void refreshOrderStatus() {
        String costId = cost.getId();
        int status = 0;
        if (!TextUtils.isEmpty(costId)) {
            Integer stored = viewModel.getOrderStatusMap().get(costId);
            status = stored != null ? stored : 0;
        }
        taggingController.setStatusClamped(status);
        applyTaggingStyle(status);
    }

    /**
     * Invoked by TaggingHelper whenever the status changes, keeping the content layer's background
     * in step with it.
     */
    private Unit onTaggingChanged(Integer status) {
        taggingController.applyStatusBackground(contentLayer, status, true);
        return null;
    }

    @Override
    public void bind(CostListBean.DataBean.ResultBean cost, boolean isSelected) {
        this.cost = cost;
        if (arrowView != null)
            arrowView.setText(cost.isCompleteStatus(itemView.getContext()) ? "待完善" : "");
        String regressionFlag = cost.getRegressionFlag();
        if (!TextUtils.isEmpty(regressionFlag) && "退票".equalsIgnoreCase(regressionFlag)) {
            billCostView.setText(Html.fromHtml(cost.getFeeDetailName() + "<font color=\"#c62828\">(退票)</font>"));
        } else {
            billCostView.setText(cost.getFeeDetailName());
        }
        // The amount goes through Double.toString before formatMoney; for example, 8.0 becomes
        // "8.0".
        String formattedAmount = DecimalUtils.formatMoney(Double.toString(cost.getAmountDouble()));
        costAmountView.setText(formattedAmount);
        checkBillView.setChecked(isSelected);
        if (TextUtils.isEmpty(cost.getOwnerUserName())) {
            reimPersonLayout.setVisibility(View.GONE);
        } else {
            reimPersonLayout.setVisibility(View.VISIBLE);
            costNameView.setText(cost.getOwnerUserName());
        }
        if (isSelfPayHidden()) {
            int imgStatus = cost.getImgStatus();
            if (imgStatus == -1) {
                orderStatusView.setVisibility(View.GONE);
            } else {
                orderStatusView.setVisibility(View.VISIBLE);
                if (imgStatus == 1) {
                    orderStatusView.setText(itemView.getContext().getString(R.string.dt_cost_pic_update));
                } else {
                    orderStatusView.setText(itemView.getContext().getString(R.string.dt_cost_pic_no_updata));
                }
            }
        }
        bindInvoiceFlag(realFlagIcon, cost.getInvoiceRealFlag());
        bindAuditStatus(auditView, cost.getAuditStatus());
        bindCheckStatus(checkStatusView, cost.getCheckStatus());

        // The start date is epoch milliseconds; 0 or less hides the whole start-time layout.
        if (cost.getStartDate() > 0) {
            startTimeLayout.setVisibility(View.VISIBLE);
            Date startDate = new Date(cost.getStartDate());
            // a midnight time is not shown
            String dateStr = DateUtils.minuteDateTimeFormat.format(startDate).replace("00:00", "");
            // String.replace removes every occurrence of the substring anywhere in the formatted
            // text and leaves any separator before it in place.
            inTimeView.setText(dateStr);
        } else {
            startTimeLayout.setVisibility(View.GONE);
        }
        // With deferred binding only entries with a self-payment are refreshed; otherwise every
        // bind refreshes the tagging status.
        if (bindDeferred) {
            if (hasSelfPayment()) {
                refreshOrderStatus();
            }
        } else {
            refreshOrderStatus();
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener both clicks are ignored. The row body reports range 2 and the
        // checkbox range 1, each with the current adapter position.
        if (listener == null) return;
        int id = v.getId();
        if (id == R.id.content_layout) {
            listener.onRangeChanged(2, getBindingAdapterPosition());
        } else if (id == R.id.check_bill) {
            listener.onRangeChanged(1, getBindingAdapterPosition());
        }
    }

    /**
     * Toggles first so the report carries the new status; with no cost bound the id sent is an
     * empty string.
     */
    private void onReadClick(View v) {
        taggingController.toggleStatus();
        String costId = cost == null ? "" : cost.getId();
        taggingController.reportSelfPayment(costId, taggingController.getCurrentStatus());
    }

    /**
     * At status 2 the mark is cleared and reported immediately. Any other status opens the remarks
     * dialog, and reporting waits for its callback.
     */
    private void onInDoubtClick(View v) {
        String costId = cost == null ? "" : cost.getId();
        if (taggingController.getCurrentStatus() == 2) {
            taggingController.clearMark();
            taggingController.reportSelfPayment(costId, taggingController.getCurrentStatus());
        } else {
            taggingController.showRemarksDialog(getRemarks(), remarks -> onCostSelected(costId, remarks));
        }
    }

    /**
     * Remarks are stored before marking, and the reported status is read after markInDoubt so it
     * reflects the change.
     */
    private Unit onCostSelected(String costId, String remarks) {
        setRemarks(remarks);
        taggingController.markInDoubt();
        taggingController.reportSelfPayment(costId, taggingController.getCurrentStatus());
        return null;
    }
}
