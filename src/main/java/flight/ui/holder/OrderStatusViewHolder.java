/*
 * Binds one order item's voyages and passengers into a nested list and turns their clicks into
 * changes of the refund/change selection. The nested FlightDetailsAdapter gets this holder as its
 * ItemBinder, so row clicks come back through bindView with a position. Clicks on a rule layout
 * open the rule page for one of the item's comma-separated order numbers. Other clicks toggle a
 * voyage or passenger in the shared RefundChangeSelection singleton and record which order the
 * selection belongs to. bindStatus must run before any click, because bindView reads orderItem.
 */
package flight.ui.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.OnRefreshListener;
import app.flight.api.FlightBookingManager;
import app.flight.api.RefundChangeSelection;
import app.invoice.ItemBinder;
import app.util.LogUtils2;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.OrderDetailsBean;
import com.android.sgcc.flightlib.bean.VoyageListBean;

import app.config.ServerConfig;

import navigation.FlightNavigator;

import order.details.ui.FlightDetailsAdapter;

public class OrderStatusViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

    /**
     * Gets this holder as its listener, so its row clicks arrive in bindView.
     */
    private final FlightDetailsAdapter passengerAdapter;    // 订单航段与乘客的适配器

    /**
     * Optional. When it is null, selection changes happen without a refresh call.
     */
    private OnRefreshListener statusListener;

    private OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean orderItem;

    private final RefundChangeSelection orderManager = RefundChangeSelection.getInstance();

    public OrderStatusViewHolder(@NonNull View itemView) {
        super(itemView);
        Context context = itemView.getContext();

        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        passengerAdapter = new FlightDetailsAdapter();
        passengerAdapter.setListener(this);
        recyclerView.setAdapter(passengerAdapter);
    }

    public void setStatusListener(OnRefreshListener listener) {
        this.statusListener = listener;
    }

    public void bindStatus(OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean orderItem) {
        this.orderItem = orderItem;
        passengerAdapter.setItem(orderItem);
    }


    @Override
    public void bindView(View view, int position) {
        String orderNumber = orderItem.getOrderNums();
        LogUtils2.logInfoWithTag("PublicFenbeNixStatusItemViewHolder", "orderNumber = " + orderNumber);

        int viewId = view.getId();
        if (viewId == R.id.item_pbf_fi_rule_layout || viewId == R.id.item_pbf_od_tf_rule_layout) {
            // 打开退改签规则页面
            String[] moreOrderNumbers = orderNumber.split(",");
            // Only one or two numbers are handled. With one number it is always used. With "A,B",
            // the clicked position picks the number, so position 1 gives B.
            if (moreOrderNumbers.length > 2) {
                // 订单号超过两个时不处理
                return;
            }
            String ruleOrderNumber = moreOrderNumbers.length == 1 ? moreOrderNumbers[0] : moreOrderNumbers[position];
            String data = ServerConfig.baseUrl + "plane/planeRule?orderNum=" + ruleOrderNumber + "&&isTransfer=" + FlightBookingManager.getInstance().isCabinSelected();
            FlightNavigator.open(view.getContext(), "退改签政策", data);
            return;
        }

        // 记录点击的旅客或航段
        String prevOrderNumber = orderManager.getOrderNo();
        // Positions list the voyages first and then the users. With 2 voyages, position 3 is users
        // index 1.
        boolean refundTicket = position < orderItem.getVoyages().size();
        if (refundTicket) {
            // 点击旅客行程
            VoyageListBean voyage = orderItem.getVoyages().get(position);
            orderManager.toggleVoyage(voyage);
        } else {
            // 点击旅客乘机人
            OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean user =
                    orderItem.getUsers().get(position - orderItem.getVoyages().size());
            orderManager.toggleUser(user);
        }

        // A click in the order already selected clears the order number once its last item is
        // unselected. A click in another order makes that order current.
        if (orderNumber.equals(prevOrderNumber)) {
            if (orderManager.isEmpty()) {
                orderManager.setOrderNo(null);
            }
        } else {
            orderManager.setOrderNo(orderNumber);
        }

        // Called after every toggle, including one that clears the order number.
        if (statusListener != null) {
            statusListener.onRefresh();
        }
    }

}
