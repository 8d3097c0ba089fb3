/*
 * Binds one hotel expense row in a bill list. The row can be filled from a cost entry through bind
 * or from a trip order through bindOrder, showing fee name, amount, owner, stay dates, hotel name,
 * audit and check flags and image-upload status. The constructor looks up the views once and wires
 * the clicks. Row and checkbox clicks go to the listener as range changes, and the standard button
 * opens a popup of the hotel standards kept by the last binding. The move button pushes the
 * order's relation group id into an activity-scoped view model, and tagging clicks go through a
 * TaggingHelper that reports the new status per cost id and recolours the content layer through
 * onTaggingChanged.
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
import com.lxj.xpopup.XPopup;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.StandardListBean;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean;
import com.daltaza.fkb.saas.android.view.StandardNewPopWindow;

import kotlin.Unit;

import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import app.util2.DecimalUtils;

import approval2.TaggingHelper;

import reimbursement.ReimbursementViewModel;

public class HotelBillViewHolder extends BillBaseViewHolder implements View.OnClickListener {

    private final Context context;
    private final TextView billCostView;
    private final TextView costAmountView;
    private final ImageView realFlagIcon;
    private final CheckedTextView checkBillView;
    private final TextView costNameView;
    private final TextView auditView;
    private final TextView checkStatusView;
    private final TextView arrowView;
    private final TextView orderStatusView;
    private final View hotelNameLayout;
    private final View reimPersonLayout;
    private final View inTimeLayout;
    private final View outTimeLayout;
    private final TextView standardView;
    private final TextView inTimeView;
    private final TextView outTimeView;
    private final TextView hotelNameView;
    private final View standardNewView;
    private final ImageView sohMoveOrderView;
    /**
     * Stays null until bindOrder runs, and onMoveOrderClick ignores clicks while it is null.
     */
    private TripReimbursementOrderBean travelOrder;
    private final TaggingHelper taggingController;
    /**
     * Set by whichever of bind or bindOrder ran last, and read at click time by the standard
     * popup.
     */
    private List<StandardListBean> hotelStandardList;

    public HotelBillViewHolder(View itemView, boolean isEnable) {
        super(itemView);
        context = itemView.getContext();
        hotelNameView = (TextView) itemView.findViewById(R.id.hotel_name);
        billCostView = (TextView) itemView.findViewById(R.id.bill_cost);
        costAmountView = (TextView) itemView.findViewById(R.id.cost_amount);
        realFlagIcon = (ImageView) itemView.findViewById(R.id.real_flag_icon);
        checkBillView = (CheckedTextView) itemView.findViewById(R.id.check_bill);
        costNameView = itemView.findViewById(R.id.cost_name);
        auditView = (TextView) itemView.findViewById(R.id.tv_audit);
        checkStatusView = (TextView) itemView.findViewById(R.id.tv_checkStatus);
        arrowView = (TextView) itemView.findViewById(R.id.tvRightArrow);
        orderStatusView = itemView.findViewById(R.id.order_status);
        hotelNameLayout = itemView.findViewById(R.id.hotel_name_layout);
        reimPersonLayout = itemView.findViewById(R.id.reim_person_layout);
        inTimeLayout = itemView.findViewById(R.id.in_time_layout);
        outTimeLayout = itemView.findViewById(R.id.out_time_layout);
        standardView = itemView.findViewById(com.evdara.sop.R.id.standard);
        inTimeView = itemView.findViewById(R.id.in_time);
        outTimeView = itemView.findViewById(R.id.out_time);
        View hotelView = itemView.findViewById(R.id.content_layout);
        // Only visibility depends on isEnable; the click listener is attached either way, so a
        // hidden checkbox simply receives no taps.
        checkBillView.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        checkBillView.setOnClickListener(this);
        hotelView.setOnClickListener(this);
        standardNewView = itemView.findViewById(R.id.standard_new);
        standardNewView.setOnClickListener(this);

        sohMoveOrderView = itemView.findViewById(R.id.soh_move_order_view);
        // A view model is only obtained when the context is an AppCompatActivity, and
        // ViewModelProvider on the activity returns the instance shared by every holder in that
        // activity; otherwise it stays null and move clicks do nothing.
        ReimbursementViewModel viewModel = null;
        if(context instanceof AppCompatActivity){
            AppCompatActivity activity = (AppCompatActivity) this.context;
            viewModel = new ViewModelProvider(activity).get(ReimbursementViewModel.class);
        }
        // Copied into an effectively final local because the lambda below cannot capture the
        // reassigned variable.
        ReimbursementViewModel finalViewModel = viewModel;
        sohMoveOrderView.setOnClickListener(v -> onMoveOrderClick(finalViewModel, v));
        contentLayer = itemView.findViewById(R.id.item_bill_hotel_content_layer);
        taggingLayout = itemView.findViewById(R.id.item_tagging_action_layout);
        readView = itemView.findViewById(R.id.item_tagging_read_view);
        inDoubtView = itemView.findViewById(R.id.item_tagging_in_doubt_view);
        // The read and in-doubt views may be absent from the layout, as the null checks below
        // allow, so click handlers are only attached to the ones found.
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
     * Expects getTravelOrderInfo to be non-null; unlike bind, it leaves the checkbox and the
     * layout visibilities alone and shows the check-in and check-out values as the strings it
     * receives.
     */
    public void bindOrder(TripReimbursementOrderBean bean) {
        this.travelOrder = bean;
        TripReimbursementOrderBean.TravelOrderInfoBean travelOrderInfo = bean.getTravelOrderInfo();
        hotelStandardList = travelOrderInfo.getHotelStandardList();
        applyStandardVisibility(travelOrderInfo.getStandardFeeStr());
        String regressionFlag = travelOrderInfo.getRegressionFlag();
        // When the regression flag matches the marker text, the fee name gets a red parenthesised
        // suffix rendered through Html.fromHtml; any other flag, empty or null, shows the plain
        // fee name.
        if (!TextUtils.isEmpty(regressionFlag) && "退票".equalsIgnoreCase(regressionFlag)) {
            billCostView.setText(Html.fromHtml(travelOrderInfo.getFeeDetailName() + "<font color=\"#c62828\">(退票)</font>"));
        } else {
            billCostView.setText(travelOrderInfo.getFeeDetailName());
        }
        hotelNameView.setText(travelOrderInfo.getHotelName());
        inTimeView.setText(travelOrderInfo.getCheckIn());
        outTimeView.setText(travelOrderInfo.getCheckOut());
        costNameView.setText(travelOrderInfo.getOwnerUserName());
        bindAuditStatus(auditView, travelOrderInfo.getAuditStatus());
        String formattedAmount = DecimalUtils.formatMoney(travelOrderInfo.getAmount());
        costAmountView.setText(formattedAmount);
        // Runs only when isSelfPayHidden is true, otherwise the status view keeps whatever an
        // earlier binding set. With imgStatus -1 the view is hidden, with 1 it shows the updated
        // text, and any other value such as 0 shows the not-updated text.
        if (isSelfPayHidden()) {
            int imgStatus = travelOrderInfo.getImgStatus();
            if (imgStatus == -1) {
                orderStatusView.setVisibility(View.GONE);
            } else {
                orderStatusView.setVisibility(View.VISIBLE);
                if (imgStatus == 1) {
                    orderStatusView.setText(R.string.dt_cost_pic_update);
                } else {
                    orderStatusView.setText(R.string.dt_cost_pic_no_updata);
                }
            }
        }
        // The launching intent's type extra defaults to 1 when absent, and 2 always hides the move
        // button. Otherwise it is shown only when canMove is 1; for example, no extra and canMove
        // 1 gives a visible button. A context that is not an Activity always hides it.
        if (context instanceof Activity) {
            int type = ((Activity) context).getIntent().getIntExtra("type", 1);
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
    }

    @Override
    public void bind(CostListBean.DataBean.ResultBean cost, boolean isSelected) {
        this.cost = cost;

        // Cleared to an empty string when not applicable, so a recycled row does not keep the
        // previous entry's text.
        if (arrowView != null)
            arrowView.setText(cost.isCompleteStatus(itemView.getContext()) ? "待完善" : "");

        //退票标志
        String regressionFlag = cost.getRegressionFlag();
        if (!TextUtils.isEmpty(regressionFlag) && "退票".equalsIgnoreCase(regressionFlag)) {
            billCostView.setText(Html.fromHtml(cost.getFeeDetailName() + "<font color=\"#c62828\">(退票)</font>"));
        } else {
            billCostView.setText(cost.getFeeDetailName());
        }

        // Skipped in mode 1 or when the layout lacks the standard view, leaving the standard views
        // and list as the previous binding left them.
        if (mode != 1 && standardView != null) {
            hotelStandardList = cost.getHotelStandardList();
            applyStandardVisibility(cost.getStandardFeeStr());
        }


        // The amount goes through Double.toString before formatting; for example, 12.5 becomes
        // "12.5" and is then passed to formatMoney.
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

        // Check-in and check-out are epoch milliseconds; 0 or a negative value hides the whole
        // layout instead of showing a date.
        if (cost.getCheckIn() > 0) {
            inTimeLayout.setVisibility(View.VISIBLE);
            Date checkInDate = new Date(cost.getCheckIn());
            String checkInStr = DateUtils.slashDateFormat.format(checkInDate);
            inTimeView.setText(checkInStr);
        } else {
            inTimeLayout.setVisibility(View.GONE);
        }
        if (cost.getCheckOut() > 0) {
            outTimeLayout.setVisibility(View.VISIBLE);
            Date checkOutDate = new Date(cost.getCheckOut());
            String checkOutStr = DateUtils.slashDateFormat.format(checkOutDate);
            outTimeView.setText(checkOutStr);
        } else {
            outTimeLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(cost.getHotelName())) {
            hotelNameLayout.setVisibility(View.GONE);
        } else {
            hotelNameLayout.setVisibility(View.VISIBLE);
            hotelNameView.setText(cost.getHotelName());
        }
        // With deferred binding the tagging status is only refreshed for entries that have a
        // self-payment; otherwise it is refreshed on every bind.
        if (bindDeferred) {
            if (hasSelfPayment()) {
                refreshOrderStatus();
            }
        } else {
            refreshOrderStatus();
        }
    }

    /**
     * Needs bind to have stored cost first. It reads the status from the order-status map of the
     * inherited viewModel field, not the local one made in the constructor. An empty id or a
     * missing entry gives 0; for example, id "c1" stored as 2 passes 2 to both the clamping setter
     * and the style update.
     */
    private void refreshOrderStatus() {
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
     * Does nothing until an order is bound and a view model exists, so rows bound only through
     * bind never move anything.
     */
    private void onMoveOrderClick(ReimbursementViewModel viewModel, View v) {
        if (travelOrder == null) return;
        if (viewModel == null) return;
        viewModel.setRelationGroupId(travelOrder.getRelationGroupId());
    }

    /**
     * Invoked by TaggingHelper whenever the status changes, so the content layer's background
     * follows the current status.
     */
    private Unit onTaggingChanged(Integer status) {
        taggingController.applyStatusBackground(contentLayer, status, true);
        return null;
    }

    @Override
    public void onClick(View v) {
        // This early return also suppresses the standard popup while no listener is set.
        if (listener == null) return;
        int id = v.getId();
        if (id == R.id.content_layout) {
            // The row body reports range 2 and the checkbox reports range 1, both with the current
            // adapter position.
            listener.onRangeChanged(2, getBindingAdapterPosition());
        } else if (id == R.id.check_bill) {
            listener.onRangeChanged(1, getBindingAdapterPosition());
        } else if (id == R.id.standard_new) {
            // The standard button is made visible only when the list was non-empty at bind time,
            // so the popup normally receives a populated list.
            StandardNewPopWindow window = new StandardNewPopWindow(itemView.getContext());
            window.setStandardListBeans(hotelStandardList);
            new XPopup.Builder(itemView.getContext())
                    .moveUpToKeyboard(false)
                    .enableDrag(true)
                    .asCustom(window).show();
        }
    }

    /**
     * Toggles first so the reported status is the new one; with no cost bound the report is made
     * with an empty id.
     */
    private void onReadClick(View v) {
        taggingController.toggleStatus();
        String costId = cost == null ? "" : cost.getId();
        taggingController.reportSelfPayment(costId, taggingController.getCurrentStatus());
    }

    /**
     * When the current status is 2, the click clears the mark and reports at once. Any other
     * status opens the remarks dialog seeded with the current remarks, and nothing is reported
     * until that dialog returns.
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
     * Stores the remarks before marking, then reports the status read after markInDoubt so the
     * report reflects the change.
     */
    private Unit onCostSelected(String costId, String remarks) {
        setRemarks(remarks);

        taggingController.markInDoubt();
        taggingController.reportSelfPayment(costId, taggingController.getCurrentStatus());
        return null;
    }


    /**
     * Both views are hidden first so a recycled row never keeps the previous state. A non-empty
     * standard list wins and shows only the popup button; otherwise the fee text is shown if
     * present, and with neither both stay hidden.
     */
    private void applyStandardVisibility(String standardFeeStr) {
        standardView.setVisibility(View.GONE);
        standardNewView.setVisibility(View.GONE);
        if (hotelStandardList != null && !hotelStandardList.isEmpty()) {
            standardNewView.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(standardFeeStr)) {
                standardView.setVisibility(View.GONE);
            } else {
                standardView.setVisibility(View.VISIBLE);
                standardView.setText(standardFeeStr);
            }
        }

    }
}
