/*
 * Shows the status header of one order item: a status title, an optional refund/change reason link
 * and a nested list of the item's entries. It holds the payment countdown field and the
 * activity-scoped TipsViewModel, which OrderCountDownTimer reads through package access: ticks
 * write into statusContentView, and the finish sets the view model flag. Binding a new item
 * cancels any running countdown first, so an old timer does not keep writing into a recycled row.
 * Clicking the reason opens a popup with the first entry's reason and description.
 */
package flight.ui.holder;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.OnRefreshListener;
import app.util.LogUtils2;

import booking.TipsViewModel;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.OrderDetailsBean;
import com.android.sgcc.flightlib.window.OrderDetailsReasonWindow;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import order.details.ui.StatusListAdapter;

import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

public class StatusViewHolder extends RecyclerView.ViewHolder {

    private final ImageView statusIconView;
    /**
     * Written both by bindItem and by OrderCountDownTimer on each tick.
     */
    final TextView statusContentView;
    private final TextView statusReasonView;

    private final StatusListAdapter statusAdapter;

    /**
     * Null until the first bindItem. onReasonClick checks for that.
     */
    private OrderDetailsBean.DataBean.PublicFenbeNixItemBean orderItem;

    /**
     * Stays null when the context is not an AppCompatActivity. OrderCountDownTimer checks for that
     * before signalling.
     */
    TipsViewModel viewModel;
    /**
     * Only cancelled and nulled in this class, never assigned here.
     */
    CountDownTimer countDownTimer;// 支付倒计时

    public StatusViewHolder(@NonNull View itemView) {
        super(itemView);
        Context context = itemView.getContext();

        statusIconView = itemView.findViewById(R.id.item_public_flight_order_details_status_icon_view);     //icon
        statusContentView = itemView.findViewById(R.id.item_public_flight_order_details_status_content_view);   // 订单状态
        statusReasonView = itemView.findViewById(R.id.item_public_flight_order_details_status_reason_view);    // 退改原因

        statusReasonView.setOnClickListener((clickedView)->onReasonClick(itemView,clickedView));//查看退改原因

        RecyclerView recyclerView = itemView.findViewById(R.id.tmc_public_flight_order_details_status_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration decoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider_double);
        decoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(decoration);

        statusAdapter = new StatusListAdapter();
        recyclerView.setAdapter(statusAdapter);

        // Same activity scope as PassengerViewHolder, so both holders share one TipsViewModel.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            viewModel = new ViewModelProvider(activity).get(TipsViewModel.class);
        }
    }

    public void setStatusListener(OnRefreshListener listener) {
        // The listener goes to the nested status adapter, not to this holder.
        statusAdapter.setListener(listener);
    }

    /**
     * Shows one order item: its title as the status, the reason link when its first entry has a
     * refund or change reason, and its entries in the status list. A running countdown of an
     * earlier item is stopped.
     */
    public void bindItem(OrderDetailsBean.DataBean.PublicFenbeNixItemBean orderItem, int i) {
        this.orderItem = orderItem;
        // Cancelled before the new title is set, so no tick of the old timer overwrites it.
        cancelCountDownIfRunning(true);
        statusContentView.setText(orderItem.getTitle());
        List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean> list = orderItem.getList();
        // The link depends only on the first entry. A null or empty list hides it, and a null list
        // reaches the adapter as an empty list.
        boolean hasReason = list != null && !list.isEmpty()
                && !TextUtils.isEmpty(list.get(0).getRefundAndChangeReason());
        statusReasonView.setVisibility(hasReason ? View.VISIBLE : View.GONE);
        statusAdapter.replaceItems(list == null ? new java.util.ArrayList<>() : list);
    }

    /**
     * The Boolean is unboxed, so passing null throws a NullPointerException.
     */
    public static void cancelCountDownWithLog(StatusViewHolder holder, Boolean cancel) {
        holder.logAndCancelCountDown(cancel);
    }

    public static void cancelCountDown(StatusViewHolder holder, Boolean cancel) {
        holder.cancelCountDownIfRunning(cancel);
    }

    // 取消倒计时，未取消时记录日志
    private void logAndCancelCountDown(Boolean cancel) {
        // Cancels only when the flag is true and a timer exists. For example, cancel=false with a
        // live timer logs both values and leaves the timer running.
        if (cancel && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        } else  {
            LogUtils2.logLongError("PublicFenbeNixStatusListViewHolder", "cancelCountDownTimer = " + cancel);
            LogUtils2.logLongError("PublicFenbeNixStatusListViewHolder", " countDownTimer == null = " + (countDownTimer == null));
        }
    }

    // 关闭当前倒计时
    private void cancelCountDownIfRunning(Boolean cancel) {
        // Same rule without logging. A false flag or a missing timer does nothing.
        if (cancel && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    // 查看退改原因
    @SensorsDataInstrumented
    private void onReasonClick(View itemView, View v) {
        // Before any bind, the click is tracked and no popup is shown.
        if (orderItem == null){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Context mContext = itemView.getContext();
        OrderDetailsReasonWindow reasonWindow = new OrderDetailsReasonWindow(mContext);
        // Reads entry 0 without a size check. bindItem shows the link only when that entry exists
        // and has a reason.
        OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean listBean = orderItem.getList().get(0);
        reasonWindow.setReasonStr(listBean.getRefundAndChangeReason());
        reasonWindow.setReasonDescStr(listBean.getRefundAndChangeDesc());

        new XPopup.Builder(mContext).asCustom(reasonWindow).show();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
