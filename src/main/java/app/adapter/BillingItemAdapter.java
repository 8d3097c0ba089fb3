/*
 * Shows payment rows, choosing a row layout from each item's orderType. The adapter keeps its own
 * copy of the rows, a separate list of selected items, and a list of order details that is given
 * to every row. onBindViewHolder sets up each TripOrderViewHolder row from the current flags and
 * selection, and passes it this adapter, which implements both callback interfaces.
 * onItemCheckChanged updates the selection and forwards the event to the outer listener.
 * onRangeChanged, for action 2 in select mode, finds the tapped row's holder through the attached
 * RecyclerView and toggles its check box. Changing the flags before the next bind changes how the
 * rows look.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.evtevia.trip.business.approval.data.KOrderInfoDTOItemBean;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.EmptyViewHolder;
import app.callback3.RangeCallback;
import app.fenbenix.CarOrderViewHolder;
import app.fenbenix.FenbeNixViewHolder;
import app.fenbenix.TrainOrderViewHolder;
import app.fenbenix.TrainingCenterViewHolder;
import app.trip.holder.TripOrderViewHolder;
import listener.DateSelectCallback;

/**
 * 单据条目适配器: payment rows by orderType (1 flight, 2 train, 4/5 car, 7 training center), with
 * an optional check box per row and the set of selected rows.
 */
public class BillingItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RangeCallback, DateSelectCallback {
    /**
     * These are view type ids, not order types; they only need to be distinct from each other.
     */
    private static final int TYPE_FLIGHT = 1001;
    private static final int TYPE_TRAIN = 1000;
    private static final int TYPE_CAR = 1003;
    private static final int TYPE_TRAINING = 1004;
    private static final int TYPE_EMPTY = 404;

    private final List<PaymentItemBean> items = new ArrayList<>();
    /**
     * This holds the same objects as items. contains, remove and retainAll compare them with
     * PaymentItemBean's equals.
     */
    private final List<PaymentItemBean> selected = new ArrayList<>();
    private final List<KOrderInfoDTOItemBean> orderItems = new ArrayList<>();
    private boolean selectable;
    private boolean editable;
    private boolean orderable;
    private boolean reorderable;
    private boolean refundEnabled;
    private boolean hasRefundAndChangeDesc;
    private DateSelectCallback onSelectChangeListener;
    private RecyclerView recyclerView;

    public void setItems(List<PaymentItemBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Selections for items that are gone from the new list are dropped; a selection stays if
        // an equal item is still present.
        selected.retainAll(items);
        notifyDataSetChanged();
    }

    public void setData(List<PaymentItemBean> list) {
        setItems(list);
    }

    public void clearData() {
        items.clear();
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * The live list; a caller that moves rows in it notifies the move itself.
     */
    public List<PaymentItemBean> getList() {
        return items;
    }

    public int getDataCount() {
        return items.size();
    }

    public int getTotalCount() {
        return items.size();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        setSelectable(selectMode);
    }

    public void resetSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean checked) {
        selected.clear();
        if (checked) {
            // Checking all selects every current row, so getSelectedList then returns all of items
            // in order.
            selected.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean checked) {
        setAllChecked(checked);
    }

    /**
     * Selected rows in list order.
     */
    public List<PaymentItemBean> getSelectedList() {
        // The result follows list order, not the order the rows were checked. It rescans selected
        // for each row, so the cost is rows times selections.
        List<PaymentItemBean> result = new ArrayList<>();
        for (PaymentItemBean item : items) {
            if (selected.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public List<PaymentItemBean> getSelectedItems() {
        return getSelectedList();
    }

    public void setOnSelectChangeListener(DateSelectCallback listener) {
        this.onSelectChangeListener = listener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setOrderable(boolean orderable) {
        this.orderable = orderable;
    }

    public void setReorderable(boolean reorderable) {
        this.reorderable = reorderable;
    }

    public void setRefundEnabled(boolean refundEnabled) {
        this.refundEnabled = refundEnabled;
    }

    public void setHasRefundAndChangeDesc(boolean hasRefundAndChangeDesc) {
        this.hasRefundAndChangeDesc = hasRefundAndChangeDesc;
    }

    public void setOrderItems(List<KOrderInfoDTOItemBean> list) {
        orderItems.clear();
        if (list != null) {
            orderItems.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: orderType 5 gives TYPE_CAR, while 3, 6 or any other value gives TYPE_EMPTY,
        // which shows the empty layout.
        switch (items.get(position).getOrderType()) {
            case 1:
                return TYPE_FLIGHT;
            case 2:
                return TYPE_TRAIN;
            case 4:
            case 5:
                return TYPE_CAR;
            case 7:
                return TYPE_TRAINING;
            default:
                return TYPE_EMPTY;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_FLIGHT:
                return new FenbeNixViewHolder(inflater.inflate(R.layout.order_flight_payment, parent, false), viewType);
            case TYPE_TRAIN:
                return new TrainOrderViewHolder(inflater.inflate(R.layout.order_train, parent, false));
            case TYPE_CAR:
                return new CarOrderViewHolder(inflater.inflate(R.layout.order_car, parent, false));
            case TYPE_TRAINING:
                return new TrainingCenterViewHolder(inflater.inflate(R.layout.order_training_center, parent, false));
            default:
                return new EmptyViewHolder(inflater.inflate(R.layout.item_empty_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders that are not TripOrderViewHolder, such as EmptyViewHolder, are left unbound.
        if (!(holder instanceof TripOrderViewHolder)) {
            return;
        }
        PaymentItemBean item = items.get(position);
        TripOrderViewHolder row = (TripOrderViewHolder) holder;
        // This adapter implements both RangeCallback and DateSelectCallback and is passed to the
        // row as the adapter and as the click handler.
        row.setAdapter(this);
        row.setClickHandler(this);
        row.setModifiable(item.isCanModify());
        row.setTagEnabled(editable || orderable);
        row.setTagOption(reorderable || refundEnabled);
        row.setHasRefundAndChangeDesc(hasRefundAndChangeDesc);
        row.setOrderInfoList(orderItems);
        row.bindPayment(item);
        // The check box is only enabled in select mode, and its checked state comes from the
        // selection list, not from the holder's previous row.
        if (selectable) {
            row.enableCheckBox();
            row.setCheckBoxChecked(selected.contains(item), false);
        }
        // The selected state is set in both modes, so a row stays marked even when its check box
        // is not enabled.
        row.setSelectedState(selected.contains(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView is kept so onRangeChanged can find a row's holder by position.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // After detaching, recyclerView is null and onRangeChanged returns early.
        this.recyclerView = null;
    }

    /**
     * A row's check box was pressed.
     */
    @Override
    public void onItemCheckChanged(boolean isChecked, int position) {
        // Positions outside the list, including NO_POSITION (-1), are ignored and not forwarded.
        if (position < 0 || position >= items.size()) {
            return;
        }
        PaymentItemBean item = items.get(position);
        // Removing first means the item is listed at most once; checking an item that is already
        // checked does not add it twice.
        selected.remove(item);
        if (isChecked) {
            selected.add(item);
        }
        // The outer listener gets the same flag and position after the selection has changed, so
        // getSelectedList already reflects the change.
        if (onSelectChangeListener != null) {
            onSelectChangeListener.onItemCheckChanged(isChecked, position);
        }
    }

    /**
     * A row was tapped (action 2, position): in select mode the tap toggles its check box.
     */
    @Override
    public void onRangeChanged(int action, int position) {
        // Taps are handled only for action 2, in select mode, while the adapter is attached to a
        // RecyclerView.
        if (action != 2 || !selectable || recyclerView == null) {
            return;
        }
        // This returns null for a row that is not laid out, so such a tap changes nothing.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof TripOrderViewHolder) {
            // The value toggleCheckBox returns is taken as the new checked state and recorded
            // through onItemCheckChanged, which also tells the outer listener.
            onItemCheckChanged(((TripOrderViewHolder) holder).toggleCheckBox(), position);
        }
    }
}
