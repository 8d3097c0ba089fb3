/*
 * Shows self-paid cost entries parsed from the bound component bean's JSON value, with a count and
 * total summary, swipe-menu deletion and drag reordering. Each delete or move writes the list back
 * into the component value as JSON. A delete also pushes the new total to AmountManager, and a
 * move sends the new order to TaggingViewModel. The setters for edit mode, sortability,
 * multi-select and order items only store values. They take effect at the next bindData, or for
 * dragging, at the next gesture.
 */
package app.viewholder2;

import android.graphics.Color;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.approval.data.KOrderInfoDTOItemBean;
import com.evtevia.trip.business.approval.vm.TaggingViewModel;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.bill.BillListAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.callback3.RangeCallback;
import navigation.ActivityJump;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import app.trip.holder.OrderBaseViewHolder;
import app.user.AmountManager;
import app.util.LogUtils2;
import app.util2.JsonUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelfPaymentHolder extends OrderBaseViewHolder implements View.OnClickListener, RangeCallback, OnItemMenuClickListener {
    private final BillListAdapter adapter8;
    private final TextView orderInfo;
    private final TextView dragHint;

    private List<CostListBean.DataBean.ResultBean> costList;
    private ApplyDetailBean.DataBean
            .DtComponentListBean componentBean;
    private final String logTag = "SelfPaymentViewHolder==";
    private final Gson gson = new Gson();
    private final TextView title;
    private boolean multiSelect = false;

    private boolean sortable = true;
    boolean editMode = false;
    private List<KOrderInfoDTOItemBean> orderItems;
    final private TaggingViewModel viewModel;

    public SelfPaymentHolder(View itemView) {
        super(itemView);
        // The view model is scoped to the hosting screen, so the item view's context must be a
        // ViewModelStoreOwner or the cast throws.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) itemView.getContext()).get(TaggingViewModel.class);
        title =  itemView.findViewById(R.id.title);

        // Entries are not added from this row, so the add icon is hidden.
        itemView.findViewById(com.jalbevia.trip.R.id.addIcon).setVisibility(View.GONE);
        this.orderInfo =  itemView.findViewById(com.jalbevia.trip.R.id.order_info);
        SwipeRecyclerView recyclerView =  itemView
                .findViewById(com.jalbevia.trip.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView
                .VERTICAL, false));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(itemView.getContext()
                , RecyclerView.VERTICAL, com.jalbevia.trip.R.drawable.sgcc_shape_radius10_00000000);
        dividerItemDecoration.setShowFirstDivider(false);
        recyclerView.addItemDecoration(dividerItemDecoration);

        this.adapter8 = new BillListAdapter(itemView.getContext());
        adapter8.setOperateListener(this);
        adapter8.setOptionEnabled(false);
        DecimalFormat df = new DecimalFormat("##0.00");
        String amountStr = df.format(0);
        orderInfo.setText(Html.fromHtml(itemView.getContext().getString(com.jalbevia.trip.R.string.label_amount_html, String.valueOf(0), amountStr)));
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setAdapter(adapter8);
        dragHint = itemView.findViewById(com.jalbevia.trip.R.id.tvDarg);
        // Drag behaviour comes from the callback built below, which reads editMode and sortable at
        // each gesture.
        new ItemTouchHelper(createItemTouchCallback()).attachToRecyclerView(recyclerView);
    }

    private void saveCostList() {
        // Same conversion as for the cost list: each entry goes through Gson and back into a
        // JSONObject, and parse failures are logged and skipped. A null or empty list stores "[]".
        JSONArray jsonArray = new JSONArray();
        if (costList != null && !costList.isEmpty()) {
            for (CostListBean.DataBean.ResultBean costBean : costList) {
                String json = new Gson().toJson(costBean);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }

            }
        }
        componentBean.setValue(jsonArray.toString());
    }

    /**
     * Sums with BigDecimal so the running total carries no binary rounding drift; for example, 0.1
     * and 0.2 add to exactly 0.3. The result is formatted to two decimals for the summary and
     * returned as a double. It does not touch AmountManager; onItemClick does that with the return
     * value.
     */
    private double updateTotalAmount() {
        BigDecimal amount = new BigDecimal("0");
        int qty = 0;
        if (costList != null && !costList.isEmpty()) {
            for (CostListBean.DataBean.ResultBean costBean : costList) {
                qty += 1;
                amount = amount.add(BigDecimal.valueOf(costBean.getAmount()));
            }

        }
        DecimalFormat df = new DecimalFormat("##0.00");
        String amountStr = df.format(amount);
        orderInfo.setText(Html.fromHtml(itemView.getContext().getString(com.jalbevia.trip.R.string.label_amount_html, String.valueOf(qty), String.valueOf(amountStr))));
        return amount.doubleValue();
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu();
        int menuPosition = menuBridge.getDirection();
        // Any item of the right menu deletes the row. The list is changed first, so the saved
        // JSON, the total and the AmountManager amount all reflect the removal before the outer
        // adapter is notified.
        if (menuPosition == SwipeRecyclerView.RIGHT_DIRECTION) {
            costList.remove(adapterPosition);
            saveCostList();
            double totalAmount = updateTotalAmount();
            AmountManager.getInstance().setSelfAmount(totalAmount);
            if (adapter != null) {
                adapter.onPositionSelected(1);
            }
        }
    }

    @Override
    public void bindData(Object bean) {
        // The drag hint is shown only when both flags allow reordering.
        if (editMode && sortable) {
            dragHint.setVisibility(View.VISIBLE);
        } else {
            dragHint.setVisibility(View.GONE);
        }
        componentBean = (ApplyDetailBean.DataBean
                .DtComponentListBean) bean;
        title.setText(componentBean.getLabel());
        // The adapter's flags and order items are set before its items, so the new rows bind with
        // them.
        adapter8.setShowOperateView(multiSelect);
        adapter8.setOptionEnabled(editMode);
        adapter8.setOrderInfoList(orderItems);
        String value = componentBean.getValue();
        // The literal text "null" is treated like an empty value. In that case the list is
        // cleared and the summary shows zero.
        if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
            // Gson needs the TypeToken to keep the generic element type. A malformed value makes
            // Gson throw, and nothing here catches that.
            Type type1 = new TypeToken<List<CostListBean.DataBean.ResultBean>>() {
            }.getType();
            costList = gson.fromJson(value, type1);
            adapter8.setItems(costList);
            updateTotalAmount();
        } else {
            costList = new ArrayList<>();
            adapter8.setItems(costList);
            updateTotalAmount();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only a tap on the title reaches the base callback; every tap is still tracked.
        if (v.getId() == R.id.title) {
            callback.bindView(v, getBindingAdapterPosition());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRangeChanged(int ind, int position) {
        // The id lookup runs for every ind, so position must be inside the list. Only ind 2 opens
        // the self detail screen.
        String id = costList.get(position).getId();
        if (ind == 2) {
            ActivityJump.openSelfDetail(itemView.getContext(), id, "");
        }
    }

    public ItemTouchHelper.Callback createItemTouchCallback() {
        return new ItemTouchHelper.Callback() {

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A row being dragged gets a white background so it stands out. clearView resets
                // it to 0, which is transparent, when the gesture ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            // getMovementFlags passes 0 as the swipe flags, so rows cannot be swiped out even when
            // this returns true.
            @Override
            public boolean isItemViewSwipeEnabled() {
                return editMode && sortable;
            }

            // A long press starts a drag only in edit mode with sorting allowed.
            @Override
            public boolean isLongPressDragEnabled() {
                return editMode && sortable;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int fromPosition = source.getBindingAdapterPosition();
                int toPosition = target.getBindingAdapterPosition();
                LogUtils2.logInfoWithTag(logTag, "fromPosition = " + fromPosition + ", toPosition = " + toPosition);
                // Adjacent swaps shift the moved item one slot at a time and keep the others in
                // order. Moving from 1 to 3 in [A,B,C,D] swaps 1 with 2, then 2 with 3, giving
                // [A,C,D,B].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter8.getList(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter8.getList(), i, i - 1);
                    }
                }
                adapter8.notifyItemMoved(fromPosition, toPosition);
                // Each step of a drag sends the full reordered adapter list to the view model and
                // stores it as JSON in the component value, so the saved order follows the visible
                // one.
                viewModel.sendSaveFlowtaskOrderSequenceDTOResultBean(adapter8.getList());
                componentBean.setValue(JsonUtils.toJson3(adapter8.getList()));
                return true;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                LogUtils2.logInfoWithTag(logTag, "getMovementFlags");
                // Rows move only up or down.
                return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP, 0);
            }
        };
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setOrderItems(List<KOrderInfoDTOItemBean> items) {
        this.orderItems = items;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
