/*
 * Shows a form component whose value is a JSON list of cost bills as a nested, swipe-menu and
 * drag-sortable list, under a header line giving the bill count and their summed amount. bind
 * parses the component's JSON value into costList and hands it to the BillListAdapter. Removing a
 * row through the swipe menu rewrites the component value from costList, recomputes the self amount
 * into the shared AmountManager and notifies the owning callback. Dragging reorders the adapter's list in
 * place, sends it to the TaggingViewModel and re-serialises it into the component value.
 * setEditing, setDragEnabled, setModifiable and setOrderItems must run before bind, which reads
 * them.
 */
package app.holder2;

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
import com.daltaza.fkb.saas.android.view.ListItemDecoration;

import app.base.BaseViewHolder2;
import navigation.ActivityJump;
import app.config2.AmountStore;
import app.user.AmountManager;
import listener.OnListItemSelectedListener;
import app.callback3.PositionCallback;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import app.util2.JsonUtils;
import app.util.Logger;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelfPaymentViewHolder extends BaseViewHolder2 implements View.OnClickListener, OnListItemSelectedListener, OnItemMenuClickListener {
    private final String logTag = "SelfPaymentViewHolder==";
    private final TextView titleView, amountView, dragHint;
    private final BillListAdapter adapter;
    /**
     * Parsed from the component's JSON in bind; when a bind sees an empty or "null" value, it is
     * reset to an empty list.
     */
    private List<CostListBean.DataBean.ResultBean> costList;
    private List<KOrderInfoDTOItemBean> orderItems;
    /**
     * The bound component; its value string is what saveCostJson and the drag callback overwrite,
     * so both need bind to have run first.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private final TaggingViewModel viewModel;
    private final Gson gson = new Gson();
    private boolean modifiable = false;
    /**
     * editing and dragEnabled together gate the drag hint in bind and long-press dragging in the
     * drag callback.
     */
    private boolean dragEnabled = true;
    boolean editing = false;
    /** The owner told when a bill is removed; none unless set. */
    private PositionCallback callback;

    public SelfPaymentViewHolder(View itemView) {
        super(itemView);
        // The view's context is cast to ViewModelStoreOwner, so the holder must be inflated with
        // an owner context such as an activity, and it shares the TaggingViewModel scoped to that
        // owner.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) itemView.getContext()).get(TaggingViewModel.class);
        titleView = (TextView) itemView.findViewById(R.id.title);
        itemView.findViewById(com.jalbevia.trip.R.id.addIcon).setVisibility(View.GONE);
        amountView = itemView.findViewById(com.jalbevia.trip.R.id.order_info);
        SwipeRecyclerView recyclerView = itemView.findViewById(com.jalbevia.trip.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        ListItemDecoration itemDecoration = new ListItemDecoration(itemView.getContext(), RecyclerView.VERTICAL, com.jalbevia.trip.R.drawable.sgcc_shape_radius10_00000000);
        itemDecoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new BillListAdapter(itemView.getContext());
        adapter.setOperateListener(this::onItemSelected);
        adapter.setOptionEnabled(false);
        // Shows zero bills and 0.00 before any bind so the header is never blank; the "##0.00"
        // pattern renders 0 as 0.00 and 1234.5 as 1234.50.
        double billsAmount = 0;
        DecimalFormat format = new DecimalFormat("##0.00");
        String amountStr = format.format(billsAmount);
        amountView.setText(Html.fromHtml(itemView.getContext().getString(com.jalbevia.trip.R.string.label_amount_html, String.valueOf(0), amountStr)));
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setAdapter(adapter);
        dragHint = itemView.findViewById(com.jalbevia.trip.R.id.tvDarg);
        // Attaching here wires the drag callback below; whether a drag starts is decided per
        // gesture by isLongPressDragEnabled, which reads the current flags.
        new ItemTouchHelper(createDragCallback()).attachToRecyclerView(recyclerView);
    }

    /**
     * Sums the bill amounts with BigDecimal so double drift does not build up, e.g. 0.1 plus 0.2
     * gives 0.30 rather than 0.30000000000000004, writes the count and formatted sum into the
     * header and returns the sum as a double for AmountManager. A null or empty list gives 0 bills
     * and 0.00.
     */
    private double updateTotalAmount() {
        BigDecimal amount = BigDecimal.ZERO;
        int billSize = 0;
        if (costList != null && !costList.isEmpty()) {
            for (CostListBean.DataBean.ResultBean it : costList) {
                amount = amount.add(BigDecimal.valueOf(it.getAmount()));
                ++billSize;
            }
        }
        DecimalFormat format = new DecimalFormat("##0.00");
        String amountStr = format.format(amount);
        amountView.setText(Html.fromHtml(itemView.getContext().getString(com.jalbevia.trip.R.string.label_amount_html, String.valueOf(billSize), String.valueOf(amountStr))));
        return amount.doubleValue();
    }

    /**
     * Rebuilds the component value by turning each bean into Gson JSON and then a JSONObject; a
     * bean whose JSON fails to parse is logged and left out instead of aborting the array. A null
     * or empty list stores an empty JSON array.
     */
    private void saveCostJson() {
        JSONArray jsonArray = new JSONArray();
        if (costList != null && !costList.isEmpty()) {
            for (CostListBean.DataBean.ResultBean it : costList) {
                String costJson = new Gson().toJson(it);
                try {
                    JSONObject recordContentObj = new JSONObject(costJson);
                    jsonArray.put(recordContentObj);
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }
            }
        }
        component.setValue(jsonArray.toString());
    }

    @Override
    public void bind(Object data) {
        // The hint reflects whatever flags were set before this bind call.
        if (editing && dragEnabled){
            dragHint.setVisibility(View.VISIBLE);
        }else {
            dragHint.setVisibility(View.GONE);
        }
        component = (ApplyDetailBean.DataBean.DtComponentListBean) data;
        titleView.setText(component.getLabel());
        adapter.setShowOperateView(modifiable);
        adapter.setOptionEnabled(editing);
        adapter.setOrderInfoList(orderItems);
        String json = component.getValue();
        // An empty or literal "null" value clears costList, the adapter list and the header.
        if (TextUtils.isEmpty(json) || "null".equals(json)) {
            costList = new ArrayList<>();
            adapter.setItems(costList);
            AmountManager.getInstance().setSelfAmount(updateTotalAmount());
            return;
        }
        // The anonymous TypeToken keeps the generic element type, so Gson builds ResultBean
        // objects rather than generic maps.
        Type type = new TypeToken<List<CostListBean.DataBean.ResultBean>>() {
        }.getType();
        costList = gson.fromJson(json, type);
        adapter.setItems(costList);
        // the costs are the form's own amount, which its total row adds up
        AmountManager.getInstance().setSelfAmount(updateTotalAmount());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.title) {
            onItemClickListener.onItemClick(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemSelected(int operationType, int dataPos) {
        // dataPos indexes costList directly, so it assumes the adapter rows follow costList's
        // order; only operationType 2 opens the bill detail.
        String billId = costList.get(dataPos).getId();
        if (operationType == 2) {
            ActivityJump.openSelfDetail(itemView.getContext(), billId, "");
        }
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        // Only the value -1 from getDirection() removes anything; the row at adapterPosition leaves costList,
        // then the adapter, the JSON value, the header and the self amount are refreshed in that order
        // before the owner is told.
        if (direction == -1) {
            costList.remove(adapterPosition);
            adapter.setItems(costList);
            saveCostJson();
            AmountManager.getInstance().setSelfAmount(updateTotalAmount());
            PositionCallback helper = this.callback;
            // The owner is notified only when a callback has been registered.
            if (helper != null) {
                helper.onPositionSelected(1);
            }
        }
    }

    public ItemTouchHelper.Callback createDragCallback() {
        return new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                Logger.logInfo(logTag, "getMovementFlags");
                // 只允许上下拖动，不允许滑动
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return editing && dragEnabled;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return editing && dragEnabled;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Both positions are read from the binding adapter before any swap moves the
                // items.
                int fromPosition = viewHolder.getBindingAdapterPosition();
                int toPosition = target.getBindingAdapterPosition();
                Logger.logInfo(logTag, "fromPosition = " + fromPosition + ", toPosition = " + toPosition);
                // Adjacent swaps shift every item between the two positions by one, giving a move
                // rather than an exchange: moving 0 to 2 in [A,B,C] swaps (0,1) then (1,2), giving
                // [B,C,A].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.getList(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.getList(), i, i - 1);
                    }
                }

                adapter.notifyItemMoved(fromPosition, toPosition);
                // Every drag step sends the whole reordered adapter list to the view model and
                // serialises that list, not costList, into the component value, so the stored
                // order follows the screen.
                viewModel.sendSaveFlowtaskOrderSequenceDTOResultBean(adapter.getList());
                component.setValue(JsonUtils.toJson3(adapter.getList()));
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The lifted row is painted white while dragging; clearView sets it back to
                // transparent once the gesture ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        };
    }

    /**
     * The drag callback reads this on every gesture, but the hint only changes on the next bind.
     */
    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    /**
     * Same timing as setDragEnabled: the drag callback sees the change at once, the hint and
     * adapter at the next bind.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setOrderItems(List<KOrderInfoDTOItemBean> orderItems) {
        this.orderItems = orderItems;
    }

    public void setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public void setCallback(PositionCallback callback) {
        this.callback = callback;
    }
}
