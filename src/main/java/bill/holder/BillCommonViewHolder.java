/*
 * Fills a bill list row from either a cost list item through bind or a trip reimbursement order
 * through bindTravelOrder: fee name with a refund suffix, amount, seat class, owner, image status,
 * the base class badges, start time, route and a fee-type icon. Taps on the row body and on the
 * checkbox go to the listener with codes 2 and 1 and the adapter position. The read and in-doubt
 * buttons drive a TaggingHelper, which reports the new status for the bound cost id and calls back
 * onStatusChanged to restyle the content layer. Only bind records the item in cost and refreshes
 * tagging from the activity-wide status map, so on a row bound only through bindTravelOrder the
 * tagging handlers use an empty id.
 */
package bill.holder;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean;

import kotlin.Unit;

import java.util.Date;

import app.util.DateUtils;
import app.util.LogUtils2;

import app.util2.DecimalUtils;

import approval2.TaggingHelper;

public class BillCommonViewHolder extends BillBaseViewHolder implements View.OnClickListener {
    private final TextView billCost;
    private final TextView costAmount;
    private final ImageView realFlagIcon;
    private final TextView seats;
    private final CheckedTextView checkBill;
    private final TextView auditView;
    private final TextView checkStatusView;
    private final TextView ownerName;
    private final TextView orderStatus;
    private final View reimPersonLayout;
    private final View inTimeLayout;
    private final TextView inTime;
    private final View departArriveLayout;
    private final TextView departView;
    private final TextView arriveView;
    private final TextView arrowView;
    /**
     * Picks between the two icon sets in bindFeeIcon for fee types 1, 2 and 4.
     */
    private final boolean selfPay;
    private final TaggingHelper taggingController;
    /**
     * Seat text colors captured before any bind, so a train-level row can restore them after a
     * flight-level row on the same recycled view set a fixed color; null when the layout has no
     * seat view.
     */
    private final ColorStateList seatsDefaultColors;


    public BillCommonViewHolder(View itemView, boolean selectable, boolean selfPay) {
        super(itemView);
        this.selfPay = selfPay;
        itemView.findViewById(R.id.content_layout).setOnClickListener(this);

        billCost = itemView.findViewById(R.id.bill_cost);
        costAmount = itemView.findViewById(R.id.cost_amount);
        realFlagIcon = itemView.findViewById(R.id.real_flag_icon);
        seats = itemView.findViewById(R.id.seats);
        seatsDefaultColors = seats != null ? seats.getTextColors() : null;
        checkBill = itemView.findViewById(R.id.check_bill);
        auditView = itemView.findViewById(R.id.tv_audit);

        checkStatusView = itemView.findViewById(R.id.tv_checkStatus);

        ownerName = itemView.findViewById(R.id.cost_name);
        orderStatus = itemView.findViewById(R.id.order_status);
        reimPersonLayout = itemView.findViewById(R.id.reim_person_layout);
        inTimeLayout = itemView.findViewById(R.id.in_time_layout);
        inTime = itemView.findViewById(R.id.in_time);
        departArriveLayout = itemView.findViewById(R.id.depart_arrive_layout);
        departView = itemView.findViewById(R.id.departTV);
        arriveView = itemView.findViewById(R.id.arriveTV);
        arrowView = itemView.findViewById(R.id.tvRightArrow);
        // This view is always hidden for this row type; it is used without a null check, so the
        // layout has to contain it, as it has to contain the checkbox.
        ImageView imageView = itemView.findViewById(R.id.sov_move_order_view);
        imageView.setVisibility(View.GONE);
        // The checkbox only appears for selectable lists, but its click listener is attached
        // either way.
        checkBill.setVisibility(selectable ? View.VISIBLE : View.GONE);
        checkBill.setOnClickListener(this);

        contentLayer = itemView.findViewById(R.id.item_common_content_layer);
        taggingLayout = itemView.findViewById(R.id.item_tagging_action_layout);
        readView = itemView.findViewById(R.id.item_tagging_read_view);
        inDoubtView = itemView.findViewById(R.id.item_tagging_in_doubt_view);

        // Built once per holder with the same possibly null buttons that are guarded below; its
        // status callback restyles the content layer.
        taggingController = new TaggingHelper(itemView.getContext(), readView, inDoubtView);
        taggingController.setListener(this::onStatusChanged);

        if (readView != null) {
            readView.setOnClickListener(this::onReadClick);
        }
        if (inDoubtView != null) {
            inDoubtView.setOnClickListener(this::onInDoubtClick);
        }
    }

    /**
     * Looks up the stored status for the bound cost id in the shared view model; an empty id or a
     * missing entry falls back to 0. The value goes into the helper first, then the base class
     * styles the buttons and frame from it. Needs cost and viewModel to be non-null, so it only
     * runs from bind after the item is stored.
     */
    private void refreshTagging() {
        String id = cost.getId();
        int status = 0;
        if (!TextUtils.isEmpty(id)) {
            Integer stored = viewModel.getOrderStatusMap().get(id);
            if (stored != null) {
                status = stored;
            }
        }
        LogUtils2.logInfoWithTag("BillCommonViewHolder", "id = " + id);
        LogUtils2.logInfoWithTag("BillCommonViewHolder", "status = " + status);
        taggingController.setStatusClamped(status);
        applyTaggingStyle(status);
    }

    /**
     * Toggles first, then reports the status the helper now holds, so the report carries the new
     * state; a row with no bound cost reports an empty id.
     */
    private void onReadClick(View it) {
        taggingController.toggleStatus();
        String id = cost == null ? "" : cost.getId();
        taggingController.reportSelfPayment(id, taggingController.getCurrentStatus());
    }

    /**
     * Called by the helper after its status changes; the Unit return type fits the Kotlin function
     * type it is passed as, with null returned in place of Unit.
     */
    private Unit onStatusChanged(Integer status) {
        taggingController.applyStatusBackground(contentLayer, status, true);
        return null;
    }

    /**
     * When the current status is 2 a tap clears the mark and reports at once; in any other status
     * it opens the remarks dialog prefilled with the shared remarks, and only a saved dialog marks
     * and reports. The id is captured before the dialog opens, so a rebind while it shows does not
     * change which cost is reported.
     */
    private void onInDoubtClick(View it) {
        String id = cost == null ? "" : cost.getId();
        if (taggingController.getCurrentStatus() == 2) {
            taggingController.clearMark();
            taggingController.reportSelfPayment(id, taggingController.getCurrentStatus());
        } else {
            taggingController.showRemarksDialog(getRemarks(), remarks -> onRemarksSaved(id, remarks));
        }
    }

    /**
     * Stores the text as the activity-wide remarks before marking, so every row's getRemarks sees
     * it, then reports the status the helper ends up with.
     */
    private Unit onRemarksSaved(String id, String remarks) {
        setRemarks(remarks);
        taggingController.markInDoubt();
        taggingController.reportSelfPayment(id, taggingController.getCurrentStatus());
        return null;//kotlin Unit
    }

    @Override
    public void onClick(View v) {
        // Code 2 stands for a tap on the row body and 1 for the checkbox;
        // getBindingAdapterPosition can be RecyclerView.NO_POSITION while the item is being
        // removed or rebound, and that value is passed on unchanged.
        if (listener == null) return;
        if (v.getId() == R.id.content_layout) {
            listener.onRangeChanged(2, getBindingAdapterPosition());
        } else if (v.getId() == R.id.check_bill) {
            listener.onRangeChanged(1, getBindingAdapterPosition());
        }
    }

    /**
     * Types 1, 2 and 4 each have two icons chosen by selfPay; every other type, including 3, uses
     * the bus icon. setCompoundDrawables needs bounds already set, so they are set to the
     * drawable's minimum size first, and the icon goes on the left of the fee name.
     */
    private void bindFeeIcon(int feeType) {
        int resId;
        switch (feeType) {
            case 1:
                resId = selfPay ? R.drawable.sgcc_icon_self_fight : R.drawable.sgcc_icon_sh_self_fight;
                break;
            case 2:
                resId = selfPay ? R.drawable.sgcc_icon_self_train : R.drawable.sgcc_icon_ash_self_train;
                break;
            case 4:
                resId = selfPay ? R.drawable.sgcc_icon_self_ship : R.drawable.sgcc_icon_ash_self_ship;
                break;
            default:
                resId = R.drawable.sgcc_icon_self_bus_icon;
                break;
        }
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            billCost.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Unlike bind, this does not store the order in cost, touch the seat badge or checkbox, toggle
     * the date row's visibility or refresh tagging, and the start date is shown as the raw string.
     */
    public void bindTravelOrder(TripReimbursementOrderBean bean) {
        TripReimbursementOrderBean.TravelOrderInfoBean item = bean.getTravelOrderInfo();
        boolean isCompleteStatus = item.isCompleteStatus(itemView.getContext());
        arrowView.setText(isCompleteStatus ? "待完善" : "");

        String feeItem = item.getRegressionFlag();
        // The refund suffix is built as HTML so that only it is colored; the flag has to equal the
        // refund word exactly, apart from letter case.
        if (!TextUtils.isEmpty(feeItem) && "退票".equalsIgnoreCase(feeItem)) {
            billCost.setText(Html.fromHtml(item.getFeeDetailName() + "<font color=\"#c62828\">(退票)</font>"));
        } else {
            billCost.setText(item.getFeeDetailName());
        }

        String amountText = DecimalUtils.formatMoney(item.getAmount());
        costAmount.setText(amountText);
        String name = item.getOwnerUserName();
        if (TextUtils.isEmpty(name)) {
            reimPersonLayout.setVisibility(View.GONE);
        } else {
            reimPersonLayout.setVisibility(View.VISIBLE);
            ownerName.setText(name);
        }

        // The image-upload status is shown only when isSelfPayHidden() is true: -1 hides the
        // label, 1 shows one text and any other value the other.
        if (isSelfPayHidden()) {
            int imgStatus = item.getImgStatus();
            if (imgStatus == -1) {
                orderStatus.setVisibility(View.GONE);
            } else {
                orderStatus.setVisibility(View.VISIBLE);
                orderStatus.setText(imgStatus == 1 ? R.string.dt_cost_pic_update : R.string.dt_cost_pic_no_updata);
            }
        }

        // 设置真实性标识
        bindInvoiceFlag(realFlagIcon, item.getInvoiceRealFlag());

        bindAuditStatus(auditView, item.getAuditStatus());
        bindCheckStatus(checkStatusView, item.getCheckStatus());
        inTime.setText(item.getStartDate());
        String startPlace = item.getStartPlaceName();
        String endPlace = item.getEndPlaceName();
        if (TextUtils.isEmpty(startPlace) && TextUtils.isEmpty(endPlace)) {
            departArriveLayout.setVisibility(View.GONE);
        } else {
            departArriveLayout.setVisibility(View.VISIBLE);
            departView.setText(item.getStartPlaceName());
            arriveView.setText(item.getEndPlaceName());
        }
        // parseInt throws NumberFormatException for a null or non-numeric fee type, so the string
        // must hold a plain integer; for example "2" becomes 2 and selects the train icon.
        int i = Integer.parseInt(item.getFeeType());
        bindFeeIcon(i);
    }

    @Override
    public void bind(CostListBean.DataBean.ResultBean item, boolean showRead) {
        // Stored first because refreshTagging and the tagging click handlers read the id from
        // cost.
        this.cost = item;
        if (arrowView != null) {
            arrowView.setText(item.isCompleteStatus(itemView.getContext()) ? "待完善" : "");
        }

        String feeItem = item.getRegressionFlag();
        if (!TextUtils.isEmpty(feeItem) && "退票".equalsIgnoreCase(feeItem)) {
            billCost.setText(Html.fromHtml(item.getFeeDetailName() + "<font color=\"#c62828\">(退票)</font>"));
        } else {
            billCost.setText(item.getFeeDetailName());
        }

        // Skipped entirely in mode 1, leaving the seat view as it was. A flight level wins over a
        // train level; the flight level gets a fixed color, the train level restores the colors
        // captured in the constructor, and with neither the badge is hidden.
        if (mode != 1 && seats != null) {
            String flightLevel = item.getFlightLevel();
            if (TextUtils.isEmpty(flightLevel)) {
                String trainLevel = item.getTrainLevel();
                if (TextUtils.isEmpty(trainLevel)) {
                    seats.setVisibility(View.GONE);
                } else {
                    seats.setVisibility(View.VISIBLE);
                    seats.setText(trainLevel);
                    seats.setTextColor(seatsDefaultColors);
                    seats.setBackgroundResource(R.drawable.ticket_seat_green);
                }
            } else {
                seats.setVisibility(View.VISIBLE);
                seats.setText(flightLevel);
                seats.setTextColor(itemView.getContext().getColor(R.color.color_16c9c5));
                seats.setBackgroundResource(R.drawable.ticket_seat_green);
            }
        }

        // The amount goes back to text through Double.toString before formatting, so 12.5 becomes
        // "12.5", while values of ten million or more come out in exponent form such as "1.0E7".
        String amountText = DecimalUtils.formatMoney(Double.toString(item.getAmountDouble()));
        costAmount.setText(amountText);
        checkBill.setChecked(showRead);
        String name = item.getOwnerUserName();
        if (TextUtils.isEmpty(name)) {
            reimPersonLayout.setVisibility(View.GONE);
        } else {
            reimPersonLayout.setVisibility(View.VISIBLE);
            ownerName.setText(name);
        }

        if (isSelfPayHidden()) {
            int imgStatus = item.getImgStatus();
            if (imgStatus == -1) {
                orderStatus.setVisibility(View.GONE);
            } else {
                orderStatus.setVisibility(View.VISIBLE);
                if (imgStatus == 1) {
                    orderStatus.setText(itemView.getContext().getString(R.string.dt_cost_pic_update));
                } else {
                    orderStatus.setText(itemView.getContext().getString(R.string.dt_cost_pic_no_updata));
                }
            }
        }

        // 设置真实性标识
        bindInvoiceFlag(realFlagIcon, item.getInvoiceRealFlag());

        bindAuditStatus(auditView, item.getAuditStatus());
        bindCheckStatus(checkStatusView, item.getCheckStatus());
        // Zero or a negative start date hides the row. Otherwise the value is treated as epoch
        // milliseconds, and every "00:00" in the formatted text is removed, so a midnight time
        // drops its clock part.
        if (item.getStartDate() > 0) {
            inTimeLayout.setVisibility(View.VISIBLE);
            String date = DateUtils.slashMinuteDateTimeFormat.format(new Date(item.getStartDate())).replace("00:00", "");
            inTime.setText(date);
        } else {
            inTimeLayout.setVisibility(View.GONE);
        }
        String startPlace = item.getStartPlaceName();
        String endPlace = item.getEndPlaceName();
        if (TextUtils.isEmpty(startPlace) && TextUtils.isEmpty(endPlace)) {
            departArriveLayout.setVisibility(View.GONE);
        } else {
            departArriveLayout.setVisibility(View.VISIBLE);
            departView.setText(item.getStartPlaceName());
            arriveView.setText(item.getEndPlaceName());
        }
        int i = item.getFeeType();
        bindFeeIcon(i);
        // With bindDeferred the tagging style is refreshed only when the shared clock id appears
        // in the self-payment list; otherwise the buttons and frame keep their earlier style.
        // Without it the refresh runs on every bind.
        if (bindDeferred) {
            if (hasSelfPayment()) {
                refreshTagging();
            }
        } else {
            refreshTagging();
        }
    }

}
