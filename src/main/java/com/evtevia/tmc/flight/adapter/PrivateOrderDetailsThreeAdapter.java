/*
 * Shows one order detail as a list: an optional flight row, one row per passenger, and a final
 * detail row. Flights and passengers can be ticked for change or refund. Selection lives in the
 * shared OrderSelectionCache singleton, not in this adapter. Every instance therefore reads the
 * same selected order number, the same order id (filled with an order status) and the same chosen
 * items. Binding reads the cache to decide whether each box is shown, checked or greyed out.
 * Clicks update the cache, refresh rows and post an EventBus Message. setOrderDetail must be
 * called before the list is shown, or the item count is 0.
 */
package com.evtevia.tmc.flight.adapter;

import android.annotation.SuppressLint;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.PrivateOrderDetailsBean;
import com.evtevia.tmc.flight.bean.PrivatePassengerInfoBean;

import app.flight.helper.OrderSelectionCache;

import app.flight.holder.FlightInfoViewHolder2;
import app.flight.holder.OrderDetailItemHolder;
import app.flight.holder.PassengerInfoViewHolder;

import app.viewholder.EmptyViewHolder;

import flight.manager.CityRouteStore;

import flight.PrivateFlightLogger;

import app.util.LogUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Objects;

public class PrivateOrderDetailsThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "PrivateOrderDetailsThreeAdapter";

    /**
     * Set through setEditable. When false, boxes are hidden and clicks only reach the analytics
     * hook.
     */
    private boolean editable;
    /**
     * This is a process-wide instance, so a selection made in one nested list is seen by every
     * other list. That is how rows of a different order get greyed out.
     */
    private final OrderSelectionCache selectionManager = OrderSelectionCache.getInstance();

    private PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean orderDetail;
    /**
     * Written into the cache's order id on the first check and compared on later checks, so items
     * from orders with different statuses cannot be selected together.
     */
    private String orderStatus;

    PrivateOrderDetailsThreeAdapter() {
    }

    // 100: 航班, 101: 乘客, 102: 订单详情
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the flight row only when flight info exists, the last position is always
        // the detail row, and everything between is a passenger. With a flight and two passengers
        // the count is 4: position 0 gives 100, positions 1 and 2 give 101, and position 3 gives
        // 102. With no flight and no passengers, position 0 gives 102.
        final PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean.FlightInfoBean flightInfo = orderDetail.getFlightInfo();

        if (position == 0 && flightInfo != null) {
            return 100;
        } else if (position == getItemCount() - 1) {
            return 102;
        }
        return 101;
    }

    @Override
    public int getItemCount() {
        if (this.orderDetail == null) {
            return 0;
        }

        // The count is the flight row (0 or 1), plus one row per passenger, plus one detail row. A
        // null or empty passenger list adds nothing.
        final int flightCount = this.orderDetail.getFlightInfo() == null ? 0 : 1;
        final List<PrivatePassengerInfoBean> passengers = this.orderDetail.getPassengerList();
        final int passengerCount = passengers == null || passengers.isEmpty() ? 0 : passengers.size();
        final int detailCount = 1;
        return flightCount + passengerCount + detailCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 100: {
                final View view = inflater.inflate(R.layout.item_order_details_flight_layout, parent, false);
                holder = new FlightInfoViewHolder2(view);
                ((FlightInfoViewHolder2) holder).setChannel(orderDetail.getOrderNum());
                break;
            }
            case 102: {
                final View view = inflater.inflate(R.layout.item_order_details_event_layout, parent, false);
                holder = new OrderDetailItemHolder(view);
                break;
            }
            case 101: {
                final View view = inflater.inflate(R.layout.item_order_details_person_layout, parent, false);
                holder = new PassengerInfoViewHolder(view);
                break;
            }
            default: {
                final View view = inflater.inflate(R.layout.item_empty_layout, parent, false);
                holder = new EmptyViewHolder(view);
                break;
            }

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 102: {
                LogUtils2.logInfoWithTag(TAG, "update details viewHolder");
                final OrderDetailItemHolder itemHolder = (OrderDetailItemHolder) holder;
                itemHolder.setDetail(orderDetail);
                break;
            }
            case 100: {
                LogUtils2.logInfoWithTag(TAG, "update flight viewHolder");
                final FlightInfoViewHolder2 flightInfoViewHolder = (FlightInfoViewHolder2) holder;
                bindFlight(flightInfoViewHolder);
                break;
            }
            case 101: {
                LogUtils2.logInfoWithTag(TAG, "update passenger viewHolder");
                final PassengerInfoViewHolder passengerViewHolder = (PassengerInfoViewHolder) holder;
                bindPassenger(passengerViewHolder, position);
                break;
            }
            default:
                break;
        }
    }

    private void bindFlight(FlightInfoViewHolder2 flightInfoViewHolder) {
        PrivateFlightLogger.logInfoWithTag(TAG, "flight isNotSelect = " + selectionManager.isEmpty());
        final int changeRefundType = orderDetail.getChangeRefundType();
        final PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean.FlightInfoBean flightInfo = orderDetail.getFlightInfo();
        flightInfoViewHolder.bindFlightInfo(flightInfo);
        final CheckBox checkBox = flightInfoViewHolder.getSelectBox();
        final String orderNum = orderDetail.getOrderNum();
        // 没有任何选中项时清空已选订单号
        final String[] selectedOrderNo;
        // With nothing selected, the stored order number is reset to empty so a leftover number
        // cannot grey out this row. The one-element array is captured by the click lambda, which
        // lets onFlightClicked write a new number into it.
        if (selectionManager.isEmpty()) {
            selectionManager.setOrderNo("");
            selectedOrderNo = new String[]{""};
        } else {
            selectedOrderNo = getSelectedOrderNo();
        }
        // Requires a non-null order number, since equals is called on it.
        final boolean isSame = orderNum.equals(selectedOrderNo[0]);

        //changeRefundType 为 1 时可选
        if (changeRefundType == 1 && editable) {
            flightInfoViewHolder.showSelectBox();
            if (isSame) {
                final boolean contains = selectionManager.containsFlight(flightInfo);
                flightInfo.setChecked(contains);
                checkBox.setChecked(contains);
            } else {
                flightInfo.setChecked(false);
                checkBox.setChecked(false);
            }
        } else {
            flightInfoViewHolder.hideSelectBox();
        }

        // 只有当第一次选中orderNum后才对所有项生效
        // 选择了一个 其他的都要置灰显示
        if (TextUtils.isEmpty(selectedOrderNo[0]) || selectionManager.isEmpty()) {
            flightInfoViewHolder.applyNormalColors();
        } else if (isSame) {
            flightInfoViewHolder.applyNormalColors();
        } else {
            flightInfoViewHolder.applyDisabledStyle();
            //跟着disable，将按钮icon处理了
            checkBox.setButtonDrawable(R.drawable.icon_multiple_selection_grey);
        }

        // The lambda captures the values computed in this bind. The array is the only one of them
        // the handler can change.
        checkBox.setOnClickListener(v -> onFlightClicked(changeRefundType, selectedOrderNo, isSame, orderNum, flightInfo, checkBox, v));
    }


    private void bindPassenger(PassengerInfoViewHolder holder, int position) {
        final int changeRefundType = orderDetail.getChangeRefundType();
        final String orderNum = orderDetail.getOrderNum();
        //根据位置减去航班行数得到下标
        final PrivatePassengerInfoBean passengerInfo =
                orderDetail.getPassengerList().get(position - (orderDetail.getFlightInfo() == null ? 0 : 1));
        holder.bind(passengerInfo);
        final CheckBox checkBox = holder.getSelectBox();
        // The stored number is read as it is. The empty-selection case is handled by the colour
        // check below.
        final String[] selectedOrderNo = getSelectedOrderNo();
        if (changeRefundType == 1 && editable) {
            holder.showSelectBox();
            if (orderNum.equals(selectedOrderNo[0])) {
                final boolean checked = selectionManager.containsPassenger(passengerInfo);
                passengerInfo.setChecked(checked);
                checkBox.setChecked(checked);
            } else {
                passengerInfo.setChecked(false);
                checkBox.setChecked(false);
            }
        } else {
            holder.hideSelectBox();
        }
        // 只有当第一次选中orderNum后才对所有项生效
        if (TextUtils.isEmpty(selectedOrderNo[0]) || selectionManager.isEmpty()) {
            holder.applyNormalColors();
        } else if (orderNum.equals(selectedOrderNo[0])) {
            holder.applyNormalColors();
        } else {
            holder.applyDisabledStyle();
            //跟着disable，将按钮icon处理了
            checkBox.setButtonDrawable(R.drawable.icon_multiple_selection_grey);
        }

        // When CityRouteStore has a route, this block overrides the colours set above. Once any
        // passenger is selected, only the selected passengers stay enabled. With no passenger
        // selected, or with no route, every passenger row is normal and enabled. For example, with
        // passengers A and B and A selected, B is greyed and its box disabled.
        final List<PrivatePassengerInfoBean> list1 = OrderSelectionCache.getInstance().getPassengers();
        final boolean hasRoute = CityRouteStore.getInstance().hasRoute();
        if (hasRoute) {
            if (list1.contains(passengerInfo)) {
                holder.applyNormalColors();
                checkBox.setEnabled(true);
            } else {
                if (list1.isEmpty()) {
                    holder.applyNormalColors();
                    checkBox.setEnabled(true);
                } else {
                    holder.applyDisabledStyle();
                    checkBox.setEnabled(false);
                }
            }
        } else {
            holder.applyNormalColors();
            checkBox.setEnabled(true);
        }
        checkBox.setOnClickListener(v -> onPassengerClicked(changeRefundType, selectedOrderNo, orderNum, passengerInfo, checkBox, hasRoute, v));
    }

    @NonNull
    private String[] getSelectedOrderNo() {
        // A new one-element array is built on each call, so each bound row gets its own holder for
        // the order number.
        return new String[]{selectionManager.getOrderNo()};
    }


    @SensorsDataInstrumented
    private void onFlightClicked(int changeRefundType, String[] selectOrderNumber, boolean orderNumberIsSame, String orderNum, PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean.FlightInfoBean flightInfo, CheckBox checkBox, View v) {
        //changeRefundType 为 0 时不可选
        if (changeRefundType == 0 || !editable) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        //orderNum和不为空且和orderNum不相等就不执行任何操作
        if (!TextUtils.isEmpty(selectOrderNumber[0]) && !orderNumberIsSame) {
            PrivateFlightLogger.logErrorWithTag(TAG, "selectOrderNumber不为空且orderNum不等于selectOrderNumber");
        } else {
            // 只有orderNum为空，或者orderNum和不为空且orderNum相等次项可执行操作。此时删除时，将orderNum同时设置为空
            if (orderNumberIsSame) {
                if (selectionManager.isEmpty()) {
                    selectionManager.setOrderNo("");
                    selectOrderNumber[0] = "";
                }
            } else {
                //更新orderNum为当前orderNum
                selectionManager.setOrderNo(orderNum);
                selectOrderNumber[0] = orderNum;
            }

            //toggle
            flightInfo.toggle();
            if (flightInfo.isChecked()) {
                // The first checked item stores this adapter's order status as the cache's order
                // id. Later items are compared against it. If the stored id is "1", ticking a
                // flight in an order whose status is "3" leaves it unchecked, and nothing is
                // added.
                if (TextUtils.isEmpty(selectionManager.getOrderId())) {
                    selectionManager.setOrderId(orderStatus);
                } else if (!selectionManager.getOrderId().equals(orderStatus)) {
                    LogUtils2.logDebugWithTag(TAG, "不同状态，不能选中");
                    flightInfo.setChecked(false);
                    checkBox.setChecked(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                checkBox.setChecked(true);
                selectionManager.addFlight(flightInfo);
            } else {
                selectionManager.removeFlight(flightInfo);
                // Removing the last item clears the order id, so the next first check may take any
                // status. The order number is reset on the next bind or click that finds the cache
                // empty.
                if (selectionManager.isEmpty()) {
                    selectionManager.setOrderId("");
                }
                checkBox.setChecked(false);
            }

            // 通知选中项已变化
            final int eventId = 12345;
            postEvent(eventId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPassengerClicked(int changeRefundType, String[] selectOrderNumber, String orderNum, PrivatePassengerInfoBean passengerInfo, CheckBox checkBox, boolean hasRoute, View v) {
        //changeRefundType 为 0 时不可选
        if (changeRefundType == 0 || !editable) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        //orderNum和不为空且和orderNum不相等就不执行任何操作
        if (!TextUtils.isEmpty(selectOrderNumber[0]) && !orderNum.equals(selectOrderNumber[0])) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // 只有orderNum为空，或者orderNum和不为空且orderNum相等次项可执行操作。此时删除时，将orderNum同时设置为空
            if (Objects.equals(orderNum, selectOrderNumber[0])) {
                if (selectionManager.isEmpty()) {
                    selectionManager.setOrderNo("");
                    selectOrderNumber[0] = "";
                }
            } else {
                //更新orderNum为当前orderNum
                selectionManager.setOrderNo(orderNum);
                selectOrderNumber[0] = orderNum;
            }

            //toggle
            passengerInfo.toggle();
            if (passengerInfo.isChecked()) {
                if (TextUtils.isEmpty(selectionManager.getOrderId())) {
                    selectionManager.setOrderId(orderStatus);
                } else if (!selectionManager.getOrderId().equals(orderStatus)) {
                    LogUtils2.logDebugWithTag(TAG, "不同状态，不能选中");
                    passengerInfo.setChecked(false);
                    checkBox.setChecked(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                checkBox.setChecked(true);
                selectionManager.addPassenger(passengerInfo);
            } else {
                selectionManager.removePassenger(passengerInfo);
                if (selectionManager.isEmpty()) {
                    selectionManager.setOrderId("");
                }
                checkBox.setChecked(false);
            }

            // With a route, only the passenger rows from position 1 onward are rebound, so the
            // enabled state computed in bindPassenger reaches sibling passengers. Without a route,
            // every row is rebound.
            final int passengerList = orderDetail == null || orderDetail.getPassengerList().isEmpty() ? 0 : orderDetail.getPassengerList().size();
            if (hasRoute) {
                notifyItemRangeChanged(1, passengerList);
            } else {
                notifyItemRangeChanged(0, getItemCount());
            }

            // 通知选中项已变化
            final int eventId = 54321;
            postEvent(eventId);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void postEvent(int eventId) {
        // Message.obtain takes a Message from Android's pool, and the event carries only its what
        // field.
        Message mes = Message.obtain();
        mes.what = eventId;
        EventBus.getDefault().post(mes);
    }

    @SuppressLint("NotifyDataSetChanged")
    void setEditable(boolean editable) {
        this.editable = editable;
        // A full rebind shows or hides the boxes on every row.
        this.notifyDataSetChanged();
    }

    void setOrderDetail(PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean detailBean) {
        // No rebind happens here, so this must be set before the list is attached.
        this.orderDetail = detailBean;
    }

    public void setOrderStatus(String orderStatus) {
        // Read only by the click handlers, so no rebind is needed.
        this.orderStatus = orderStatus;
    }
}
