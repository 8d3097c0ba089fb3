/*
 * Binds one transport-fee row (flight, train, ship or any other fee type) in a bill list and
 * routes its clicks. The row can be filled from a CostListBean result through bind, or from a trip
 * reimbursement order through bindOrder. Both paths fill the same views: fee name with an optional
 * refund suffix, formatted amount, owner, image, invoice, audit and check status, date, route and
 * a fee-type icon. Only bind stores resultBean and loads the tagging status. The read and in-doubt
 * handlers use that stored id and push changes through a TaggingHelper, whose status listener
 * restyles the content layer.
 */
package bill.viewholder;

import android.content.Context;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean;

import d9.MoneyFormatter;

import approval.TaggingHelper;

import java.util.Date;

import kotlin.Unit;

import app.util.DateUtils;
import app.util.Logger;

public class BillCommonViewHolder extends BillBaseViewHolder implements View.OnClickListener {

  private final TextView billCostView;
  private final TextView costAmountView;
  private final TextView costNameView;
  private final ImageView realFlagIcon;
  private final TextView auditView;
  private final TextView checkStatusView;
  private final TextView orderStatusView;
  private final TextView seatsView;
  private final ColorStateList seatsDefaultColors;
  private final CheckedTextView checkBox;
  private final View reimPersonLayout;
  private final TextView rightArrowView;

  private final View departArriveLayout;
  private final TextView departView;
  private final TextView arriveView;
  private final View inTimeLayout;
  private final TextView inTimeView;
  private final TaggingHelper taggingController;
  /**
   * Chooses between the two icon sets for fee types 1, 2 and 4 in setTypeIcon; the default bus
   * icon ignores it.
   */
  private final boolean selfMode;


  /**
   * isShowSelectView fixes the checkbox visibility for the holder's whole life. Listeners are
   * attached once here, so rebinding never stacks them. The content layout, checkbox and
   * move-order view are dereferenced unguarded and must exist in the layout. The two tagging views
   * may be absent, hence the null checks before wiring their clicks.
   */
  public BillCommonViewHolder(View view, boolean isShowSelectView, boolean selfMode) {
    super(view);
    this.selfMode = selfMode;
    View content = view.findViewById(R.id.content_layout);
    content.setOnClickListener(this);
    billCostView = view.findViewById(R.id.bill_cost);
    costAmountView = view.findViewById(R.id.cost_amount);
    realFlagIcon = view.findViewById(R.id.real_flag_icon);
    seatsView = view.findViewById(R.id.seats);
    seatsDefaultColors = seatsView != null ? seatsView.getTextColors() : null;
    checkBox = view.findViewById(R.id.check_bill);
    auditView = view.findViewById(R.id.tv_audit);
    checkStatusView = view.findViewById(R.id.tv_checkStatus);
    costNameView = view.findViewById(R.id.cost_name);
    orderStatusView = view.findViewById(R.id.order_status);
    reimPersonLayout = view.findViewById(R.id.reim_person_layout);
    inTimeLayout = view.findViewById(R.id.in_time_layout);
    inTimeView = view.findViewById(R.id.in_time);
    departArriveLayout = view.findViewById(R.id.depart_arrive_layout);
    departView = view.findViewById(R.id.departTV);
    arriveView = view.findViewById(R.id.arriveTV);
    rightArrowView = view.findViewById(R.id.tvRightArrow);
    ImageView moveOrderView = view.findViewById(R.id.sov_move_order_view);

    // 隐藏移单的入口
    moveOrderView.setVisibility(View.GONE);

    checkBox.setVisibility(isShowSelectView ? View.VISIBLE : View.GONE);
    checkBox.setOnClickListener(this);

    contentLayer = view.findViewById(R.id.item_common_content_layer);
    taggingActionLayout = view.findViewById(R.id.item_tagging_action_layout);
    taggingReadView = view.findViewById(R.id.item_tagging_read_view);
    taggingInDoubtView = view.findViewById(R.id.item_tagging_in_doubt_view);
    taggingController = new TaggingHelper(view.getContext(), taggingReadView, taggingInDoubtView);
    // Every status change made through the helper comes back to onStatusSelected, which restyles
    // contentLayer.
    taggingController.setStatusListener(this::onStatusSelected);
    if (taggingReadView != null) {
      taggingReadView.setOnClickListener(this::onReadClick);
    }
    if (taggingInDoubtView != null) {
      taggingInDoubtView.setOnClickListener(this::onInDoubtClick);
    }
  }

  /**
   * Returns null only because the listener's declared return type is Unit; no value is produced.
   */
  private Unit onStatusSelected(Integer status) {
    taggingController.applyStatusToLayer(contentLayer, status, true);
    return null;
  }

  /**
   * Must run after bind has stored resultBean, because the bean is dereferenced without a null
   * check. The row's id is looked up in the shared order-status map. An empty id, or an id that
   * has no entry in the map, falls back to status 0. The helper's status is set before
   * updateTaggingStatus receives the same value.
   */
  private void loadOrderStatus() {
    String id = resultBean.getId();
    int orderStatus = 0;
    if (!TextUtils.isEmpty(id)) {
      final Integer tempStatus = (Integer) orderStatusSource.getOrderStatusMap().get(id);
      orderStatus = tempStatus != null ? tempStatus : 0;
    }
    Logger.logInfo("BillCommonViewHolder", "id = " + id);
    Logger.logInfo("BillCommonViewHolder", "status = " + orderStatus);
    taggingController.setStatus(orderStatus);
    updateTaggingStatus(orderStatus);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (itemClickListener == null) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    int id = v.getId();
    if (id == R.id.content_layout) {
      itemClickListener.onItemClick(2, getBindingAdapterPosition());
    } else if (id == R.id.check_bill) {
      itemClickListener.onItemClick(1, getBindingAdapterPosition());
    }

    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SensorsDataInstrumented
  private void onReadClick(View v) {
    taggingController.toggleStatus();
    String id = resultBean == null ? "" : resultBean.getId();
    taggingController.sendSelfPaymentOrder(id, taggingController.getStatus2());
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }


  /**
   * Receives the type picked in the doubt dialog. It stores the type through setDoubtType, then
   * marks the row in doubt and sends the resulting status.
   */
  private Unit onTaggingSelected(String id, String type) {
    setDoubtType(type);
    taggingController.setStatusInDoubt();
    taggingController.sendSelfPaymentOrder(id, taggingController.getStatus2());
    return null;
  }


  @SensorsDataInstrumented
  private void onInDoubtClick(View v) {
    String id = resultBean == null ? "" : resultBean.getId();
    if (taggingController.getStatus2() == 2) {
      //标记可疑待取消
      taggingController.setStatusDefault();
      taggingController.sendSelfPaymentOrder(id, taggingController.getStatus2());
    } else {
      taggingController.showDoubtTypeDialog(getHostActivity(), type -> {
        return onTaggingSelected(id, type);
      });
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * Maps the numeric fee type to an icon. Types 1, 2 and 4 each have a self-mode and a non-self
   * variant; any other value, such as 0 or 3, gets the single bus icon. setCompoundDrawables draws
   * nothing for a drawable without bounds, so bounds are set to the drawable's minimum size first.
   * If the drawable cannot be loaded, the previous icon stays in place.
   */
  private void setTypeIcon(int feeType) {
    int feeResId;
    switch (feeType) {
      case 1:
        // 飞机
        feeResId = selfMode ? R.drawable.sgcc_icon_self_fight : R.drawable.sgcc_icon_sh_self_fight;
        break;

      case 2:
        // 火车
        feeResId = selfMode ? R.drawable.sgcc_icon_self_train : R.drawable.sgcc_icon_ash_self_train;
        break;
      case 4:
        // 轮船
        feeResId = selfMode ? R.drawable.sgcc_icon_self_ship : R.drawable.sgcc_icon_ash_self_ship;
        break;

      default:
        // 汽车
        feeResId = R.drawable.sgcc_icon_self_bus_icon;
        break;
    }

    Context context = itemView.getContext();
    Drawable feeDrawable = ContextCompat.getDrawable(context, feeResId);
    if (feeDrawable != null) {
      feeDrawable.setBounds(0, 0, feeDrawable.getMinimumWidth(), feeDrawable.getMinimumHeight());
      billCostView.setCompoundDrawables(feeDrawable, null, null, null);
    }
  }

  /**
   * Fills the row from a trip reimbursement order instead of a cost-list result. It leaves
   * resultBean, the checkbox and the tagging state untouched, so later tagging clicks still use
   * the last result passed to bind. The order's travel info is dereferenced unguarded and must be
   * present.
   */
  public void bindOrder(TripReimbursementOrderBean orderBean) {
    TripReimbursementOrderBean.TravelOrderInfoBean travelOrderInfoBean = orderBean.getTravelOrderInfo();

    // 待完善标记
    if (rightArrowView != null) {
      CharSequence leftTopFlagText = travelOrderInfoBean.isCompleteStatus(itemView.getContext()) ? "待完善" : "";
      rightArrowView.setText(leftTopFlagText);
    }

    // 类型
    String regressionFlag = travelOrderInfoBean.getRegressionFlag();
    if (!TextUtils.isEmpty(regressionFlag) &&
        "退票".equalsIgnoreCase(regressionFlag)) {
      // A refund flag equal to "退票" appends a colored "(退票)" through HTML. The isEmpty check lets
      // a null flag through to the plain fee name.
      String label = travelOrderInfoBean.getFeeDetailName()
          + "<font color=\"#c62828\">(退票)</font>";
      billCostView.setText(Html.fromHtml(label));
    } else {
      billCostView.setText(travelOrderInfoBean.getFeeDetailName());
    }

    // 金额
    String amount = MoneyFormatter.formatAmount(travelOrderInfoBean.getAmount());
    costAmountView.setText(amount);

    if (TextUtils.isEmpty(travelOrderInfoBean.getOwnerUserName())) {
      reimPersonLayout.setVisibility(View.GONE);
    } else {
      reimPersonLayout.setVisibility(View.VISIBLE);
      costNameView.setText(travelOrderInfoBean.getOwnerUserName());
    }
    // Image-status text changes only when isShowImgStatus() is true. A value of -1 hides it, 1
    // shows the updated text, and any other value shows the not-updated text.
    if (isShowImgStatus()) {
      // 订单状态更新状态
      int imgStatus = travelOrderInfoBean.getImgStatus();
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
    // 发票状态
    showInvoiceRealFlag(realFlagIcon, travelOrderInfoBean.getInvoiceRealFlag());

    // 审核状态
    showAuditStatus(auditView, travelOrderInfoBean.getAuditStatus());

    // 报销状态
    showCheckStatus(checkStatusView, travelOrderInfoBean.getCheckStatus());

    // 日期
    inTimeView.setText(travelOrderInfoBean.getStartDate());

    // 起点站，终点站
    if (TextUtils.isEmpty(travelOrderInfoBean.getStartPlaceName())
        && TextUtils.isEmpty(travelOrderInfoBean.getEndPlaceName())) {
      // Hidden only when both ends are empty; a single known end still shows the row, with the
      // other text left blank.
      departArriveLayout.setVisibility(View.GONE);
    } else {
      departArriveLayout.setVisibility(View.VISIBLE);
      departView.setText(travelOrderInfoBean.getStartPlaceName());
      arriveView.setText(travelOrderInfoBean.getEndPlaceName());
    }

    String feeType = travelOrderInfoBean.getFeeType();
    // The order's fee type arrives as text and must be numeric, because parseInt throws
    // NumberFormatException on null or non-numeric input. For example, "2" selects the train icon.
    int integerFeeType = Integer.parseInt(feeType);
    setTypeIcon(integerFeeType);
  }

  @Override
  public void bind(CostListBean.DataBean.ResultBean result, boolean isSelected) {
    resultBean = result;

    // The layout may lack this view, so it is set only when it exists.
    if (rightArrowView != null) {
      // 待完善标记
      CharSequence leftTopFlagText = result.isCompleteStatus(itemView.getContext()) ? "待完善" : "";
      rightArrowView.setText(leftTopFlagText);
    }

    // 类型
    String regressionFlag = result.getRegressionFlag();
    if (!TextUtils.isEmpty(regressionFlag) &&
        "退票".equalsIgnoreCase(regressionFlag)) {
      String label = result.getFeeDetailName()
          + "<font color=\"#c62828\">(退票)</font>";
      billCostView.setText(Html.fromHtml(label));
    } else {
      billCostView.setText(result.getFeeDetailName());
    }

    // 座位
    if (pageType != 1 && seatsView != null) {
      // Seat text prefers the flight level and falls back to the train level; if both are empty,
      // the badge is hidden. The whole block is skipped when pageType is 1 or the layout has no
      // seats view.
      String seatName = result.getFlightLevel();
      if (TextUtils.isEmpty(seatName)) {
        seatName = result.getTrainLevel();
        if (TextUtils.isEmpty(seatName)) {
          seatsView.setVisibility(View.GONE);
        } else {
          seatsView.setVisibility(View.VISIBLE);
          seatsView.setText(seatName);
          seatsView.setTextColor(seatsDefaultColors);
          seatsView.setBackgroundResource(R.drawable.ticket_seat_green);
        }
      } else {
        seatsView.setVisibility(View.VISIBLE);
        seatsView.setText(seatName);
        seatsView.setTextColor(itemView.getContext().getColor(R.color.color_16c9c5));
        seatsView.setBackgroundResource(R.drawable.ticket_seat_green);
      }
    }

    // 金额
    String amount = MoneyFormatter.formatAmount(Double.toString(result.getAmountDouble()));
    // The amount is first turned into text by Double.toString, e.g. 12.5 becomes "12.5", and then
    // passed to MoneyFormatter.
    costAmountView.setText(amount);

    checkBox.setChecked(isSelected);

    if (TextUtils.isEmpty(result.getOwnerUserName())) {
      reimPersonLayout.setVisibility(View.GONE);
    } else {
      reimPersonLayout.setVisibility(View.VISIBLE);
      costNameView.setText(result.getOwnerUserName());
    }

    if (isShowImgStatus()) {
      // 订单状态更新状态
      int imgStatus = result.getImgStatus();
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

    // 发票状态
    showInvoiceRealFlag(realFlagIcon, result.getInvoiceRealFlag());

    // 审核状态
    showAuditStatus(auditView, result.getAuditStatus());

    // 报销状态
    showCheckStatus(checkStatusView, result.getCheckStatus());

    // 日期
    if (result.getStartDate() > 0) {
      // The start date is a timestamp, and a value of 0 or less hides the date row. After
      // formatting with dateTimeFormat, any "00:00" is removed, so a start at midnight shows
      // without a clock time.
      inTimeLayout.setVisibility(View.VISIBLE);
      String inDate = DateUtils.dateTimeFormat.format(new Date(result.getStartDate()));
      inDate = inDate.replace("00:00", "");
      inTimeView.setText(inDate);
    } else {
      inTimeLayout.setVisibility(View.GONE);
    }

    // 起点站，终点站
    if (TextUtils.isEmpty(result.getStartPlaceName())
        && TextUtils.isEmpty(result.getEndPlaceName())) {
      departArriveLayout.setVisibility(View.GONE);
    } else {
      departArriveLayout.setVisibility(View.VISIBLE);
      departView.setText(result.getStartPlaceName());
      arriveView.setText(result.getEndPlaceName());
    }

    int feeType = result.getFeeType();
    setTypeIcon(feeType);
    // With taggingLimited set, the status loads only when isTaggingEnabled() is true; otherwise
    // the helper keeps its previous status. Without the limit, the status always loads.
    if (taggingLimited) {
      if (isTaggingEnabled()) {
        loadOrderStatus();
      }
    } else {
      loadOrderStatus();
    }
  }
}
