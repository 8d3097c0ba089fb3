/*
 * Lists reimbursement orders in a RecyclerView, choosing a holder kind per row from the order's
 * travelOrderSubType string. getItemViewType turns that string into a numeric view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder recomputes the type to cast
 * back to that holder, so the three switches must stay in step. The bill-style holders get this
 * adapter as their RangeCallback, and onRangeChanged uses the context captured during holder
 * creation to open an order's detail screen. Rows with unknown subtypes get an empty placeholder
 * layout.
 */
package app.reimbursement3;

import app.fenbenix.CarOrderViewHolder;
import app.fenbenix.FenbeNixViewHolder;
import app.fenbenix.HotelOrderViewHolder;
import app.fenbenix.TrainOrderViewHolder;
import app.fenbenix.TrainingCenterViewHolder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.PaymentItemViewHolder;
import app.callback3.RangeCallback;
import navigation.ActivityJump;

import bill.holder.BillCommonViewHolder;
import bill.holder.BillOtherViewHolder;
import bill.holder.HotelBillViewHolder;
import bill.holder.InnerTrafficBillViewHolder;

public class OrderListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RangeCallback {
    /**
     * Owned backing list; setOrders replaces its contents rather than the reference, so callers of
     * getOrders keep seeing the current data.
     */
    private final List<TripReimbursementOrderBean> orders = new ArrayList<>();
    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created; onRangeChanged relies on it.
     */
    private Context context;
    /**
     * Passed to the train, FenbeNix and hotel holders on bind; a change through setCheckable shows
     * only after rows are rebound.
     */
    private boolean checkable;


    @Override
    public int getItemViewType(int position) {
        // Single-digit codes map to the 1000 range of order holders and zero-padded codes to the
        // 2000 range of bill holders, so "2" gives 1001 while "02" gives 2001. Any other string
        // falls to 404, which onCreateViewHolder turns into the empty placeholder.
        String travelOrderSubType = orders.get(position).getTravelOrderSubType();
        switch (travelOrderSubType) {
            case "1":
                return 1000;
            case "2":
                return 1001;
            case "3":
                return 1002;
            case "4":
                return 1003;
            case "7":
                return 1004;
            case "01":
                return 2000;
            case "02":
                return 2001;
            case "03":
                return 2002;
            case "04":
                return 2003;
            case "05":
                return 2004;
            case "06":
                return 2005;
            case "07":
                return 2006;
            default:
                return 404;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        TripReimbursementOrderBean order = orders.get(position);
        // Recomputed from the same order so that each cast below matches the holder
        // onCreateViewHolder made for this type.
        int itemViewType = getItemViewType(position);
        // Type 404 has no case here, so the placeholder row is left unbound.
        switch (itemViewType) {
            case 1000:
                TrainOrderViewHolder h1000 = (TrainOrderViewHolder) holder;
                // Only types 1000 to 1002 receive the checkable flag; the car, training center and
                // bill holders do not.
                h1000.setCheckable(checkable);
                h1000.bindTripOrder(order);
                break;
            case 1001:
                FenbeNixViewHolder h1001 = (FenbeNixViewHolder) holder;
                h1001.setCheckable(checkable);
                h1001.bindTravelOrder(order);
                break;
            case 1002:
                HotelOrderViewHolder h1002 = (HotelOrderViewHolder) holder;
                h1002.setCheckable(checkable);
                h1002.bindHotelOrder(order);
                break;
            case 1003:
                CarOrderViewHolder h1003 = (CarOrderViewHolder) holder;
                h1003.bindCarOrder(order);
                break;
            case 1004:
                TrainingCenterViewHolder h1004 = (TrainingCenterViewHolder) holder;
                h1004.bindOrder(order);
                break;
            // Four subtypes share the common bill layout and holder.
            case 2000:
            case 2001:
            case 2002:
            case 2003:
                ((BillCommonViewHolder) holder).bindTravelOrder(order);
                break;
            case 2004:
                HotelBillViewHolder hotelBillViewHolder = (HotelBillViewHolder) holder;
                hotelBillViewHolder.bindOrder(order);
                break;
            case 2005:
                InnerTrafficBillViewHolder innerViewHolder = (InnerTrafficBillViewHolder) holder;
                innerViewHolder.bindOrder(order);
                // Only this bill type gets a row click here; the lambda captures the order bound
                // now, and a recycled view gets a new listener on its next bind.
                innerViewHolder.itemView.setOnClickListener(v -> openDetail(order, v));
                break;
            case 2006:
                BillOtherViewHolder billOtherViewHolder = (BillOtherViewHolder) holder;
                billOtherViewHolder.bindTripOrder(order);
                break;
        }
    }

    @SensorsDataInstrumented
    private static void openDetail(TripReimbursementOrderBean info, View view) {
        // Opens the self-paid document screen for the order's travel order id with mode 2 and the
        // same title and trailing arguments that onRangeChanged uses in its non-home branch; the
        // click is reported to Sensors analytics afterwards.
        ActivityJump.openAddSelfOrder(
                view.getContext(), info.getTravelOrderInfo().getId(), 2, "自付单据详情",
                false, "");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // Kept for onRangeChanged, which needs a context outside any bound view.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 1000:
                return new TrainOrderViewHolder(
                        inflater.inflate(
                                R.layout.order_train, parent, false));
            case 1001:
                return new FenbeNixViewHolder(
                        inflater.inflate(
                                R.layout.order_flight_payment, parent, false), viewType);
            case 1002:
                return new HotelOrderViewHolder(
                        inflater.inflate(R.layout.order_hotel, parent, false));
            case 1003:
                return new CarOrderViewHolder(
                        inflater.inflate(R.layout.order_car, parent, false));
            case 1004:
                return new TrainingCenterViewHolder(
                        inflater.inflate(R.layout.order_training_center, parent, false));
            case 2000:
            case 2001:
            case 2002:
            case 2003:
                BillCommonViewHolder billViewHolder = new BillCommonViewHolder(
                        inflater.inflate(R.layout.bill_list_item_common, parent, false), false, true);
                // Bill holders report their actions back through this adapter's onRangeChanged.
                billViewHolder.setListener(this);
                return billViewHolder;
            case 2004:
                HotelBillViewHolder hotelViewHolder = new HotelBillViewHolder(
                        inflater.inflate(R.layout.bill_list_item_hotel, parent, false), false);
                hotelViewHolder.setListener(this);
                return hotelViewHolder;
            case 2005:
                InnerTrafficBillViewHolder innerViewHolder = new InnerTrafficBillViewHolder(
                        inflater.inflate(R.layout.bill_list_item_inner_traffic, parent, false), false);
                innerViewHolder.setListener(this);
                return innerViewHolder;
            case 2006:
                BillOtherViewHolder otherViewHolder = new BillOtherViewHolder(
                        inflater.inflate(R.layout.bill_list_item_other, parent, false), false);
                otherViewHolder.setListener(this);
                return otherViewHolder;
            default:
                // Catch-all for type 404 rows; onBindViewHolder binds nothing into it.
                return new PaymentItemViewHolder(
                        inflater.inflate(R.layout.item_empty_layout, parent, false));
        }
    }

    @Override
    public void onRangeChanged(int rangeStart, int rangeSize) {
        // The callback's parameters are reused: rangeStart acts as an action code, with only 2
        // handled, and rangeSize is the row position. For example onRangeChanged(2, 5) opens the
        // order at index 5.
        switch (rangeStart) {
            case 2:
                // Stays 2 when the context is not an Activity or the launching intent has no
                // "type" extra; 2 routes to the home entry point, any other value to the detail
                // screen.
                int type = 2;
                if (context instanceof Activity) {
                    type = ((Activity) context).getIntent().getIntExtra("type", 2);
                }
                String s = orders.get(rangeSize).getTravelOrderInfo().getId();
                if (type == 2) {
                    ActivityJump.openAddSelfOrderFromHome(context, s);
                } else {
                    ActivityJump.openAddSelfOrder(context, s, 2, "自付单据详情", false, "");
                }
        }
    }

    /**
     * Copies the given elements, so later changes to values do not reach the adapter, then redraws
     * every row.
     */
    public void setOrders(List<TripReimbursementOrderBean> values) {
        orders.clear();
        orders.addAll(values);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Returns the live list, so edits made through it are not announced to the RecyclerView until
     * a notify call.
     */
    public List<TripReimbursementOrderBean> getOrders() {
        return orders;
    }

    /**
     * Does not notify; rows already bound keep their old state until rebound.
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }
}
