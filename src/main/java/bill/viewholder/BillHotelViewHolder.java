/*
 * Binds one hotel expense row in a bill list and handles its clicks. The row is filled either from
 * a CostListBean result through bind or from a trip reimbursement order through bindOrder. Beyond
 * the fee name, amount, owner, statuses and check-in/check-out dates, it shows a hotel standard:
 * plain text, or a button that opens a popup listing hotelStandards. For orders it also shows a
 * move-order button, which hands the order's relation group id to the activity's
 * TripReimbursementViewModel. bind stores resultBean and loads the tagging status from the shared
 * map. The read and in-doubt handlers send changes through a TaggingHelper, whose listener
 * restyles the content layer.
 */
package bill.viewholder;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.StandardListBean;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean;
import com.daltaza.fkb.saas.android.view.StandardNewPopWindow;

import d9.MoneyFormatter;

import approval.TaggingHelper;

import java.util.Date;
import java.util.List;

import kotlin.Unit;

import app.reimbursement.trip.TripReimbursementViewModel;

import app.util.DateUtils;

public class BillHotelViewHolder extends BillBaseViewHolder implements View.OnClickListener {
  /**
   * Captured once. Its type decides whether a view model is found and whether the move-order
   * button can show.
   */
  private final Context context;
  private final TextView hotelNameView;
  private final TextView billCostView;
  private final TextView costAmountView;
  private final TextView costNameView;
  private final TextView auditView;
  private final TextView checkStatusView;
  private final TextView rightArrowView;
  private final ImageView realFlagIcon;
  private final TextView orderStatusView;
  private final CheckedTextView checkBox;
  private final View hotelNameLayout;
  private final View reimPersonLayout;
  private final View inTimeLayout;
  private final View outTimeLayout;
  private final TextView standardView;
  private final TextView inTimeView;
  private final TextView outTimeView;
  private final View standardNewView;
  private final ImageView moveOrderView;
  private final TaggingHelper taggingController;

  /**
   * Set only by bindOrder. Until then it is null, and move-order clicks do nothing.
   */
  private TripReimbursementOrderBean currentOrder;
  /**
   * Feeds both showStandard and the standards popup. It is replaced on each bindOrder call, and on
   * bind when pageType is not 1.
   */
  private List<StandardListBean> hotelStandards;

  /**
   * canCheck fixes the checkbox visibility, and every listener is attached once here. The view
   * model is resolved once, scoped to the activity, and captured by the move-order lambda. When
   * the context is not an AppCompatActivity, the captured value is null and move-order clicks only
   * get tracked.
   */
  public BillHotelViewHolder(View view, boolean canCheck) {
    super(view);
    this.context = view.getContext();
    hotelNameView = view.findViewById(R.id.hotel_name);
    billCostView = view.findViewById(R.id.bill_cost);
    costAmountView = view.findViewById(R.id.cost_amount);
    realFlagIcon = view.findViewById(R.id.real_flag_icon);
    checkBox = view.findViewById(R.id.check_bill);
    costNameView = view.findViewById(R.id.cost_name);
    auditView = view.findViewById(R.id.tv_audit);
    checkStatusView = view.findViewById(R.id.tv_checkStatus);
    rightArrowView = view.findViewById(R.id.tvRightArrow);
    orderStatusView = view.findViewById(R.id.order_status);
    hotelNameLayout = view.findViewById(R.id.hotel_name_layout);
    reimPersonLayout = view.findViewById(R.id.reim_person_layout);
    inTimeLayout = view.findViewById(R.id.in_time_layout);
    outTimeLayout = view.findViewById(R.id.out_time_layout);
    // The standard view's id comes from com.evdara.sop.R rather than the app's own R class.
    standardView = view.findViewById(com.evdara.sop.R.id.standard);
    inTimeView = view.findViewById(R.id.in_time);
    outTimeView = view.findViewById(R.id.out_time);

    View content = view.findViewById(R.id.content_layout);
    checkBox.setVisibility(canCheck ? View.VISIBLE : View.GONE);

    checkBox.setOnClickListener(this);
    content.setOnClickListener(this);

    standardNewView = view.findViewById(R.id.standard_new);
    standardNewView.setOnClickListener(this);
    moveOrderView = view.findViewById(R.id.soh_move_order_view);
    TripReimbursementViewModel temp;
    if (context instanceof AppCompatActivity) {
      AppCompatActivity activity = (AppCompatActivity) context;
      temp = new ViewModelProvider(activity).get(TripReimbursementViewModel.class);
    } else {
      temp = null;
    }
    moveOrderView.setOnClickListener(v -> onRelationClick(temp, v));


    contentLayer = view.findViewById(R.id.item_bill_hotel_content_layer);
    taggingActionLayout = view.findViewById(R.id.item_tagging_action_layout);
    taggingReadView = view.findViewById(R.id.item_tagging_read_view);
    taggingInDoubtView = view.findViewById(R.id.item_tagging_in_doubt_view);

    taggingController = new TaggingHelper(view.getContext(), taggingReadView, taggingInDoubtView);
    taggingController.setStatusListener(this::onStatusSelected);

    if (taggingReadView != null) {
      taggingReadView.setOnClickListener(this::onReadClick);
    }
    if (taggingInDoubtView != null) {
      taggingInDoubtView.setOnClickListener(this::onInDoubtClick);
    }
  }

  private Unit onStatusSelected(Integer status) {
    taggingController.applyStatusToLayer(contentLayer, status, true);
    return null;
  }

  /**
   * Needs resultBean from bind, since it is dereferenced unguarded. An empty id, or one missing
   * from the shared order-status map, falls back to status 0. The helper status and
   * updateTaggingStatus always receive the same value.
   */
  private void loadOrderStatus() {
    String id = resultBean.getId();
    int orderStatus = 0;
    if (!TextUtils.isEmpty(id)) {
      final Integer tempStatus = (Integer) orderStatusSource.getOrderStatusMap().get(id);
      orderStatus = tempStatus != null ? tempStatus : 0;
    }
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
    } else if (id == R.id.standard_new) {
      StandardNewPopWindow standardNewPopWindow = new StandardNewPopWindow(itemView.getContext());
      standardNewPopWindow.setStandardListBeans(hotelStandards);
      new XPopup.Builder(itemView.getContext())
          .moveUpToKeyboard(false)
          .enableDrag(true)
          .asCustom(standardNewPopWindow)
          .show();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * 移单
   */
  @SensorsDataInstrumented
  private void onRelationClick(TripReimbursementViewModel tripReimbursementViewModel, View view) {
    if (currentOrder == null) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    if (tripReimbursementViewModel == null) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // 这里需要将relationid传递到外面后进行移单
    tripReimbursementViewModel.setRelationGroupId(currentOrder.getRelationGroupId());
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @SensorsDataInstrumented
  private void onReadClick(View v) {
    taggingController.toggleStatus();
    String id = resultBean == null ? "" : resultBean.getId();
    taggingController.sendSelfPaymentOrder(id, taggingController.getStatus2());
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * Receives the type chosen in the doubt dialog. It stores the type first, then marks the row in
   * doubt and sends the status.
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
   * Both views start hidden, so at most one ends visible. A non-empty standards list wins and
   * shows the popup button. Failing that, non-empty text shows in standardView. For example, a
   * null list with empty text leaves both hidden. hotelStandards must be assigned before the call.
   */
  private void showStandard(String standard) {
    standardView.setVisibility(View.GONE);
    standardNewView.setVisibility(View.GONE);
    if (hotelStandards != null && !hotelStandards.isEmpty()) {
      standardNewView.setVisibility(View.VISIBLE);
    } else if (TextUtils.isEmpty(standard)) {
      standardView.setVisibility(View.GONE);
    } else {
      standardView.setVisibility(View.VISIBLE);
      standardView.setText(standard);
    }
  }

  /**
   * Stores the order for the move-order button and fills the views from its travel info. Dates are
   * shown as given, without the timestamp check that bind applies. The owner name is set without
   * changing its layout's visibility. resultBean and the tagging state are left untouched.
   */
  public void bindOrder(TripReimbursementOrderBean orderBean) {
    currentOrder = orderBean;
    TripReimbursementOrderBean.TravelOrderInfoBean travelOrderInfoBean = orderBean.getTravelOrderInfo();

    hotelStandards = travelOrderInfoBean.getHotelStandardList();
    showStandard(travelOrderInfoBean.getStandardFeeStr());

    // 类型
    String regressionFlag = travelOrderInfoBean.getRegressionFlag();
    if (!TextUtils.isEmpty(regressionFlag) &&
        "退票".equalsIgnoreCase(regressionFlag)) {
      String label = travelOrderInfoBean.getFeeDetailName()
          + "<font color=\"#c62828\">(退票)</font>";
      billCostView.setText(Html.fromHtml(label));
    } else {
      billCostView.setText(travelOrderInfoBean.getFeeDetailName());
    }

    // 酒店名称
    hotelNameView.setText(travelOrderInfoBean.getHotelName());

    // 日期
    inTimeView.setText(travelOrderInfoBean.getCheckIn());
    outTimeView.setText(travelOrderInfoBean.getCheckOut());

    // 报销人
    costNameView.setText(travelOrderInfoBean.getOwnerUserName());

    // 审核状态
    showAuditStatus(auditView, travelOrderInfoBean.getAuditStatus());

    // 金额
    String amount = MoneyFormatter.formatAmount(travelOrderInfoBean.getAmount());
    costAmountView.setText(amount);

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

    // The move-order button is hidden when the context is not an Activity, or when the launching
    // intent's "type" extra is 2. Otherwise it shows only when the order's canMove is 1. A missing
    // extra reads as 1, so visibility then depends on canMove alone.
    if (context instanceof Activity) {
      int type = ((Activity) context).getIntent().getIntExtra("type", 1);
      if (2 == type) {
        moveOrderView.setVisibility(View.GONE);
      } else if (currentOrder.getCanMove() == 1) {
        moveOrderView.setVisibility(View.VISIBLE);
      } else {
        moveOrderView.setVisibility(View.GONE);
      }
    } else {
      moveOrderView.setVisibility(View.GONE);
    }
  }

  @Override
  public void bind(CostListBean.DataBean.ResultBean bean, boolean selected) {
    resultBean = bean;

    if (rightArrowView != null) {
      // 待完善标记
      CharSequence leftTopFlagText = bean.isCompleteStatus(itemView.getContext()) ? "待完善" : "";
      rightArrowView.setText(leftTopFlagText);
    }

    // 类型
    String regressionFlag = bean.getRegressionFlag();
    if (!TextUtils.isEmpty(regressionFlag) &&
        "退票".equalsIgnoreCase(regressionFlag)) {
      String label = bean.getFeeDetailName()
          + "<font color=\"#c62828\">(退票)</font>";
      billCostView.setText(Html.fromHtml(label));
    } else {
      billCostView.setText(bean.getFeeDetailName());
    }

    // Standards refresh only when pageType is not 1 and the layout has a standard view. Otherwise
    // hotelStandards and both standard views keep their earlier state, and that older list is what
    // the popup shows.
    if (pageType != 1 && standardView != null) {
      hotelStandards = bean.getHotelStandardList();
      showStandard(bean.getStandardFeeStr());
    }

    // 金额
    String amount = MoneyFormatter.formatAmount(Double.toString(bean.getAmountDouble()));
    // The amount string came from Double.toString before formatting, e.g. 12.5 becomes "12.5".
    costAmountView.setText(amount);

    checkBox.setChecked(selected);

    if (TextUtils.isEmpty(bean.getOwnerUserName())) {
      reimPersonLayout.setVisibility(View.GONE);
    } else {
      reimPersonLayout.setVisibility(View.VISIBLE);
      costNameView.setText(bean.getOwnerUserName());
    }

    if (isShowImgStatus()) {
      // 订单状态更新状态
      int imgStatus = bean.getImgStatus();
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
    showInvoiceRealFlag(realFlagIcon, bean.getInvoiceRealFlag());

    // 审核状态
    showAuditStatus(auditView, bean.getAuditStatus());

    // 报销状态
    showCheckStatus(checkStatusView, bean.getCheckStatus());

    // 日期
    if (bean.getCheckIn() > 0) {
      // Check-in and check-out are timestamps formatted with dateFormat. Each row hides on its own
      // when its value is 0 or less. For example, a known check-in with a check-out of 0 shows
      // only the check-in row.
      inTimeLayout.setVisibility(View.VISIBLE);
      Date date = new Date(bean.getCheckIn());
      String orderDate = DateUtils.dateFormat.format(date);
      inTimeView.setText(orderDate);
    } else {
      inTimeLayout.setVisibility(View.GONE);
    }

    if (bean.getCheckOut() > 0) {
      outTimeLayout.setVisibility(View.VISIBLE);
      Date date = new Date(bean.getCheckOut());
      String orderDate = DateUtils.dateFormat.format(date);
      outTimeView.setText(orderDate);
    } else {
      outTimeLayout.setVisibility(View.GONE);
    }

    // 酒店名称
    if (TextUtils.isEmpty(bean.getHotelName())) {
      // Hidden for a null or empty hotel name, so a recycled row does not show an old name.
      hotelNameLayout.setVisibility(View.GONE);
    } else {
      hotelNameLayout.setVisibility(View.VISIBLE);
      hotelNameView.setText(bean.getHotelName());
    }
    // With taggingLimited set, the status loads only when isTaggingEnabled() is true, leaving the
    // previous helper status in place otherwise. Without the limit, the status always loads.
    if (taggingLimited) {
      if (isTaggingEnabled()) {
        loadOrderStatus();
      }
    } else {
      loadOrderStatus();
    }
  }
}
