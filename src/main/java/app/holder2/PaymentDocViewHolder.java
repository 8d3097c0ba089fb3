/*
 * Shows a reimbursement's payment items in a list that can be reordered by long-press drag, with a
 * title and an HTML line giving the item count and the summed amount. The owner calls setEditable,
 * setSortEnabled, setRefundEnabled and setOrderItems before bind, because bind copies these into
 * the adapter and decides from them whether the drag hint shows. bind parses the component bean's
 * JSON data into PaymentItemBean rows, totals their amounts and stores the total in the
 * AmountStore singleton. Each drag move reorders the adapter's list, sends the new order to the
 * shared TaggingViewModel and writes it back as JSON into the bean's data.
 */
package app.holder2;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.udesk.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtevia.trip.business.approval.data.KOrderInfoDTOItemBean;
import com.evtevia.trip.business.approval.vm.TaggingViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.config2.AmountStore;
import app.http.NetworkExtendKt;
import app.util.Logger;

import app.util2.JsonUtils;
import app.common.MoneyFormatter;

import app.adapter.BillingItemAdapter;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.BaseViewHolder2;

public class PaymentDocViewHolder extends BaseViewHolder2 {

    private final String logTag = "PaymentDocViewHolder:::";
    private final TextView titleView;
    private final TextView orderInfoView;
    private final TextView dragHintView;
    private final BillingItemAdapter paymentAdapter;
    /**
     * Obtained from the hosting context's ViewModelStore, so holders under the same owner share
     * one instance.
     */
    private final TaggingViewModel taggingViewModel;
    /**
     * parsePaymentItems replaces this list with the one Gson returns on each parse.
     */
    private List<PaymentItemBean> paymentItems = new ArrayList<>();
    private boolean refundEnabled = false;
    /**
     * Filled only through setOrderItems and copied into the adapter on every bind.
     */
    private final List<KOrderInfoDTOItemBean> orderItems = new ArrayList<>();
    private ApplyDetailBean.DataBean.DtComponentListBean componentBean;
    /**
     * Together with sortEnabled, controls the drag hint and long-press drag; both must be true for
     * either to be on.
     */
    boolean editable;
    private boolean sortEnabled = true;

    public PaymentDocViewHolder(View itemView) {
        super(itemView);
        // The item view's context must be a ViewModelStoreOwner such as a ComponentActivity,
        // otherwise this cast throws ClassCastException.
        taggingViewModel = new ViewModelProvider((ViewModelStoreOwner) itemView.getContext()).get(TaggingViewModel.class);
        titleView = itemView.findViewById(R.id.title);
        orderInfoView = itemView.findViewById(com.jalbevia.trip.R.id.order_info);
        SwipeRecyclerView recyclerView = itemView.findViewById(com.jalbevia.trip.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(itemView.getContext(), RecyclerView.VERTICAL, com.jalbevia.trip.R.drawable.sgcc_shape_radius10_00000000);
        divider.setShowFirstDivider(false);
        recyclerView.addItemDecoration(divider);
        recyclerView.setNestedScrollingEnabled(false);
        paymentAdapter = new BillingItemAdapter();
        recyclerView.setAdapter(paymentAdapter);
        // Until bind parses data, the summary shows a count of 0 and the amount 0.00, formatted
        // with the pattern ##0.00.
        DecimalFormat df = new DecimalFormat("##0.00");
        String extraAmount = df.format(0L);
        orderInfoView.setText(Html.fromHtml(itemView.getContext().getString(com.jalbevia.trip.R.string.label_amount_html, String.valueOf(0), extraAmount)));
        itemView.findViewById(com.jalbevia.trip.R.id.addIcon).setVisibility(View.GONE);
        dragHintView = itemView.findViewById(com.jalbevia.trip.R.id.tvDarg);
        // The callback reads editable and sortEnabled each time it is asked, so later setter calls
        // take effect without attaching it again.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(createDragCallback());
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void parsePaymentItems(String data) {
        paymentItems.clear();
        Gson gson = NetworkExtendKt.getGson();
        Type type = new TypeToken<List<PaymentItemBean>>() {
        }.getType();
        // Gson builds a new list from the JSON array, so the clear above affects only the previous
        // list object.
        paymentItems = gson.fromJson(data, type);
        paymentAdapter.setData(paymentItems);
        double amountTotal = 0D;
        int size = 0;
        // Each amount string must parse as a double, otherwise NumberFormatException ends the
        // parse; for amounts "12.5" and "7.5" the total is 20.0 and size is 2.
        for (PaymentItemBean paymentItemBean : paymentItems) {
            amountTotal += Double.parseDouble(paymentItemBean.getAmount());
            size++;
        }
        AmountStore.getInstance().setTotalAmount(amountTotal);
        // The total is passed to MoneyFormatter as text, and the formatted amount fills
        // label_amount_html together with the count, rendered as HTML.
        String extraAmount = MoneyFormatter.format(Double.toString(amountTotal));
        orderInfoView.setText(Html.fromHtml(itemView.getContext().getString(com.jalbevia.trip.R.string.label_amount_html, String.valueOf(size), String.valueOf(extraAmount))));
    }

    /**
     * The list is copied here and only reaches the adapter at the next bind, which hands it a
     * further copy.
     */
    public void setOrderItems(List<KOrderInfoDTOItemBean> list) {
        orderItems.clear();
        orderItems.addAll(list);
    }

    @Override
    public void bind(Object data) {
        // The hint's visibility is set before the null check, so a bind with null data still
        // updates it.
        if(editable && sortEnabled) {
            dragHintView.setVisibility(View.VISIBLE);
        }else {
            dragHintView.setVisibility(View.GONE);
        }
        componentBean = (ApplyDetailBean.DataBean.DtComponentListBean) data;
        if (componentBean == null) {
            return;
        }
        paymentAdapter.setRefundEnabled(refundEnabled);
        paymentAdapter.setEditable(editable);
        paymentAdapter.setOrderItems(new ArrayList<>(orderItems));
        // Assumes the other-properties list is non-empty; its first entry decides whether the
        // adapter shows refund-and-change descriptions.
        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean componentBeanOtherpropJsonObjectBean = componentBean.getOtherpropJsonObject().get(0);
        paymentAdapter.setHasRefundAndChangeDesc(componentBeanOtherpropJsonObjectBean.isHasRefundAndChangeDesc());
        titleView.setText(componentBean.getLabel());
        String data1 = componentBean.getData();
        // With empty data, no items are shown and the summary shows a count of 0 and 0.00.
        if (!TextUtils.isEmpty(data1)) {
            parsePaymentItems(data1);
        } else {
            paymentItems = new ArrayList<>();
            paymentAdapter.setData(paymentItems);
            String emptyAmount = new DecimalFormat("##0.00").format(0L);
            orderInfoView.setText(Html.fromHtml(itemView.getContext().getString(com.jalbevia.trip.R.string.label_amount_html, String.valueOf(0), emptyAmount)));
        }
    }

    /**
     * 设置拖拽参数
     */
    public ItemTouchHelper.Callback createDragCallback() {
        return new ItemTouchHelper.Callback() {

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Resets the highlight set in onSelectedChanged to transparent when the drag ends.
                viewHolder.itemView.setBackgroundColor(0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int fromPosition = source.getBindingAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getBindingAdapterPosition();
                // Moving one step at a time keeps the order of the other rows: dragging from 1 to
                // 3 swaps 1 with 2, then 2 with 3, so the dragged item lands at 3 and the two it
                // passed each move up by one.
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(paymentAdapter.getList(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(paymentAdapter.getList(), i, i - 1);
                    }
                }
                // The adapter is told about the move, the new order is sent to the view model, and
                // the bean's data is rewritten so a later bind parses the reordered list.
                paymentAdapter.notifyItemMoved(fromPosition, toPosition);
                taggingViewModel.sendSaveFlowtaskOrderSequenceDTOPaymentItemBean(paymentAdapter.getList());
                componentBean.setData(JsonUtils.toJson3(paymentAdapter.getList()));
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    //拖拽的Item的背景变化
                    viewHolder.itemView.setBackgroundColor(-1);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            /**
             * 拖动,是否开启长按
             *
             */
            @Override
            public boolean isLongPressDragEnabled() {
                return editable && sortEnabled;
            }

            /**
             * 滑动,是否开启滑动
             *
             */
            @Override
            public boolean isItemViewSwipeEnabled() {
                // Returns true when editable and sortable, but getMovementFlags gives no swipe
                // directions, so no swipe starts and onSwiped has nothing to handle.
                return editable && sortEnabled;
            }

            /**
             * 得到当前的拖拽的状态
             *
             */
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                Logger.logInfo(logTag, "getMovementFlags");
                //禁掉 侧滑 功能
                int swipeFlags = 0;
                //拖拽的模式
                int dragFlags = ItemTouchHelper.UP
                        | ItemTouchHelper.DOWN;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);//可拖拽和滚动
            }
        };
    }


    /**
     * 是否能排序
     */
    public void setSortEnabled(boolean sortEnabled) {
        // Read by bind for the drag hint and by the drag callback at touch time; call it before
        // bind so the hint matches.
        this.sortEnabled = sortEnabled;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setRefundEnabled(boolean refundEnabled) {
        this.refundEnabled = refundEnabled;
    }


}
