/*
 * Shows a list of payment items parsed from a component's JSON data, with a summary line giving
 * the item count and the total amount. The setters for editable, drag, refund and order items only
 * store values, and bindData passes them to the nested BillingItemAdapter, so they must be called
 * before bindData to take effect. When the holder is editable and drag is on, a long press
 * reorders the items. Each move is sent to the shared TaggingViewModel and written back into the
 * component's data as JSON, so the next bind reloads the new order. Loading items also stores
 * their summed amount in AmountManager as the base amount.
 */
package app.viewholder2;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.udesk.R;

import app.adapter.BillingItemAdapter;
import app.user.AmountManager;
import app.trip.holder.OrderBaseViewHolder;
import app.util.LogUtils2;
import app.util2.DecimalUtils;
import app.util2.JsonUtils;

import com.google.gson.reflect.TypeToken;
import com.evtevia.trip.business.approval.data.KOrderInfoDTOItemBean;
import com.evtevia.trip.business.approval.vm.TaggingViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaymentDocViewHolder extends OrderBaseViewHolder {
    /**
     * This nested adapter holds the list that onMove reorders in place through getList.
     */
    private final BillingItemAdapter adapter9;
    private final TextView titleView;
    private final TextView orderInfoView;
    private List<PaymentItemBean> paymentItems = new ArrayList<>();
    private boolean refundEnabled = false;
    private final List<KOrderInfoDTOItemBean> orderItems = new ArrayList<>();
    private final String logTag = "PaymentDocViewHolder:::";
    /**
     * Dragging needs both this flag and editable to be true; the drag hint and both gesture checks
     * test the same pair.
     */
    private boolean dragEnabled = true;
    private final TaggingViewModel taggingViewModel;
    private final TextView dragHintView;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    boolean editable;

    public PaymentDocViewHolder(@NonNull View itemView) {
        super(itemView);

        // The view model is taken from the hosting context, so holders in the same activity share
        // one instance, and that context must be a ViewModelStoreOwner or the cast throws.
        taggingViewModel = new ViewModelProvider((ViewModelStoreOwner) itemView.getContext()).get(TaggingViewModel.class);

        titleView = itemView.findViewById(R.id.title);
        orderInfoView = itemView.findViewById(com.jalbevia.trip.R.id.order_info);
        SwipeRecyclerView recyclerView = itemView.findViewById(com.jalbevia.trip.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(itemView.getContext(), RecyclerView.VERTICAL, com.jalbevia.trip.R.drawable.sgcc_shape_radius10_00000000);
        dividerItemDecoration.setShowFirstDivider(false);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Nested scrolling is turned off so the inner list scrolls with the outer list instead of
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);    // 禁止嵌套滚动
        adapter9 = new BillingItemAdapter();
        recyclerView.setAdapter(adapter9);
        String pattern = "##0.00";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        // Before any data is bound, the summary shows 0 items and "0.00".
        String finalPrice = decimalFormat.format(0L);
        String amountText = itemView.getContext().getString(com.jalbevia.trip.R.string.label_amount_html, String.valueOf(0), finalPrice);
        orderInfoView.setText(Html.fromHtml(amountText));
        View addView = itemView.findViewById(com.jalbevia.trip.R.id.addIcon);
        addView.setVisibility(View.GONE);
        dragHintView = itemView.findViewById(com.jalbevia.trip.R.id.tvDarg);
        // The helper uses the callback below, which reads editable and dragEnabled each time it is
        // asked, so later setter calls change drag behaviour without attaching the helper again.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(createItemTouchCallback());
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void loadItems(String data) {
        paymentItems.clear();
        Type type = new TypeToken<List<PaymentItemBean>>() {

        }.getType();
        // The list that was just cleared is replaced by a new list parsed from the JSON, and the
        // adapter is then given that new list.
        paymentItems = JsonUtils.fromJsonType(data, type);
        adapter9.setItems(paymentItems);
        double amount = 0;
        int size = 0;
        for (PaymentItemBean itemBean : paymentItems) {
            // Each amount is parsed as a double, so an item whose amount is null or not a number
            // throws. For amounts "10.5" and "2" the loop ends with amount 12.5 and size 2.
            amount += Double.parseDouble(itemBean.getAmount());
            size++;
        }

        // The total is stored in the shared AmountManager before the summary line is updated.
        AmountManager.getInstance().setBaseAmount(amount);

        String amountView = DecimalUtils.formatMoney(Double.toString(amount));   // 金额
        String amountText = itemView.getContext().getString(com.jalbevia.trip.R.string.label_amount_html, String.valueOf(size), String.valueOf(amountView));
        orderInfoView.setText(Html.fromHtml(amountText));

    }
    //订单关联
    public void setOrderItems(List<KOrderInfoDTOItemBean> orderItemList) {
        orderItems.clear();
        // The list is copied here, and bindData gives the adapter a second copy, so later changes
        // to the caller's list or to this field do not reach the adapter.
        orderItems.addAll(orderItemList);
    }

    @Override
    public void bindData(Object object) {
        // The hint follows the same editable and dragEnabled pair that turns on long-press drag.
        if (editable && dragEnabled) {
            dragHintView.setVisibility(View.VISIBLE);
        } else {
            dragHintView.setVisibility(View.GONE);
        }

        // The cast throws for any object that is not a component bean; null gets past the cast and
        // returns on the next line.
        component = (ApplyDetailBean.DataBean.DtComponentListBean) object;

        if (component == null) return;

        adapter9.setRefundEnabled(refundEnabled);
        adapter9.setEditable(editable);
        adapter9.setOrderItems(new ArrayList<>(orderItems));

        // Only the first otherprop entry is read, so the component must have at least one.
        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean otherpropJsonObjectBean = component.getOtherpropJsonObject().get(0);
        adapter9.setHasRefundAndChangeDesc(otherpropJsonObjectBean.isHasRefundAndChangeDesc());

        titleView.setText(component.getLabel());   //标题

        String data = component.getData();

        // Empty data skips loading and shows no items with a summary of 0 items and "0.00".
        if (!TextUtils.isEmpty(data)) {
            // loadItems both fills the adapter and recomputes the summary and the base amount.
            loadItems(data);
        } else {
            paymentItems = new ArrayList<>();
            adapter9.setItems(paymentItems);
            String emptyPrice = new DecimalFormat("##0.00").format(0L);
            String emptyText = itemView.getContext().getString(com.jalbevia.trip.R.string.label_amount_html, String.valueOf(0), emptyPrice);
            orderInfoView.setText(Html.fromHtml(emptyText));
        }
    }


    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setRefundEnabled(boolean refundEnabled) {
        this.refundEnabled = refundEnabled;
    }

    public ItemTouchHelper.Callback createItemTouchCallback() {
        return new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press drag is allowed only while the row is editable and drag is enabled.
                return editable && dragEnabled;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return editable && dragEnabled;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                LogUtils2.logInfoWithTag(logTag, "getMovementFlags");
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // Swipe flags are zero, so no swipe gesture can start whatever
                // isItemViewSwipeEnabled returns.
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                //获取起始位置：
                int fromPosition = viewHolder.getBindingAdapterPosition();
                //获取目标位置：
                int toPosition = target.getBindingAdapterPosition();

                // Adjacent swaps move the dragged item one step at a time. Moving from 1 to 3
                // swaps (1,2) and then (2,3), so the item ends at 3 and the two items it passed
                // each move up one.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter9.getList(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter9.getList(), i, i - 1);
                    }
                }
                adapter9.notifyItemMoved(fromPosition, toPosition);

                // This runs on every step of a drag, so the view model and the component data get
                // the full current order after each step, not only when the drag ends.
                taggingViewModel.sendSaveFlowtaskOrderSequenceDTOPaymentItemBean(adapter9.getList());
                // Writing the order back into the component data keeps a later bindData, which
                // reparses that data, in step with what the user sees.
                component.setData(JsonUtils.toJson3(adapter9.getList()));

                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }


            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // This clears the white background set in onSelectedChanged once the drag ends.
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {

                    // A non-idle state means a drag has started, and the white background lifts
                    // the row visually while it moves.
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }
        };

    }
}
