/*
 * Lists one order entry in a RecyclerView: its voyages first, then its passengers. A voyage with
 * segments is drawn as a transfer row (type 3), one without as a flight row (type 1), and every
 * position past the voyages is a passenger row (type 2). setItem stores the entry, works out
 * sameOrder from the order number held by RefundChangeSelection and redraws; each row gets
 * sameOrder, the entry's flag and the voyage count. Flight and transfer holders call back
 * onAction, which posts the entry's voyages to EventBus as a VoyageInfo.
 */
package order.details.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.OrderDetailsBean;
import com.android.sgcc.flightlib.bean.PublicFlightSegmentBean;
import com.android.sgcc.flightlib.bean.VoyageListBean;

import app.invoice.ItemBinder;
import org.greenrobot.eventbus.EventBus;
import app.callback.ActionHandler;
import flight.ui.holder.EmptyViewHolder;
import flight.ui.holder.PassengerViewHolder;
import flight.ui.holder.PbfTransferViewHolder;
import flight.ui.holder.VoyageViewHolder;
import app.flight.api.RefundChangeSelection;
import voyage.VoyageInfo;

import java.util.List;

public class FlightDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ActionHandler {

    private ItemBinder listener;
    private OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean item;
    /**
     * True when RefundChangeSelection holds no order number or holds this entry's; passed to every
     * row.
     */
    private boolean sameOrder;


    @Override
    public int getItemCount() {
        // Example: 2 voyages and 3 users give 5 rows, positions 0 and 1 voyages, 2 to 4
        // passengers. Once an item is set, getVoyages and getUsers must not return null.
        return item != null ? item.getVoyages().size() + item.getUsers().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        List<VoyageListBean> voyages = item.getVoyages();
        if (position < voyages.size()) {
            List<PublicFlightSegmentBean> segmentList = voyages.get(position).getSegmentList();
            // A null or empty segment list counts as a direct flight.
            if (segmentList == null || segmentList.isEmpty()) {
                // 航班
                return 1;
            } else {
                // 中转航班
                return 3;
            }
        }
        // 乘机人
        return 2;
    }

    @Override
    public void onAction() {
        String voyageType = item.getParentType();
        String orderNums = item.getOrderNums();
        String likeFlag = item.getLikeFlag();
        List<VoyageListBean> voyages = item.getVoyages();

        // parentType goes in as code, the order numbers as title and likeFlag as label.
        VoyageInfo voyageInfo = new VoyageInfo();
        voyageInfo.setCode(voyageType);
        voyageInfo.setTitle(orderNums);
        voyageInfo.setLabel(likeFlag);
        voyageInfo.setVoyageList(voyages);

        List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean> users = item.getUsers();
        // The count is at least 1: an entry with no users still reports one.
        if (users == null || users.isEmpty()) {
            voyageInfo.setCount(1);
        } else {
            voyageInfo.setCount(users.size());
        }
        EventBus.getDefault().post(voyageInfo);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1: {
                VoyageViewHolder voyageViewHolder = (VoyageViewHolder) holder;
                // Voyages are chosen one by one only when there are exactly two of them.
                voyageViewHolder.setSelectable(item.getVoyages().size() == 2);
                // 航班
                voyageViewHolder.bindVoyage(item.getVoyages().get(position), sameOrder, item.getFlag(), item.getVoyages().size(),item.getParentType());
                break;
            }
            case 2: {
                PassengerViewHolder passengerViewHolder = (PassengerViewHolder) holder;
                // 乘机人
                passengerViewHolder.bindPassenger(item.getParentType(), item.getUsers().get(position - item.getVoyages().size()), sameOrder, item.getFlag(), item.getVoyages().size(), getItemCount());
                break;
            }
            case 3: {
                PbfTransferViewHolder transferViewHolder = (PbfTransferViewHolder) holder;
                // 中转航班
                transferViewHolder.bindTransfer(item.getVoyages().get(position), sameOrder, item.getFlag(), item.getVoyages().size(),item.getParentType());
                break;
            }
            default:
                break;
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    public void setItem(OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean item) {
        this.item = item;
        String orderNo = RefundChangeSelection.getInstance().getOrderNo();
        if (orderNo != null) {
            // Compared with equals, so getOrderNums must not be null while an order number is
            // selected; with none selected, the item is not read here.
            sameOrder = item.getOrderNums().equals(orderNo);
        } else {
            sameOrder = true;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1: {
                View view = inflater.inflate(R.layout.item_choice_flight_layout_new, parent, false);
                VoyageViewHolder voyageViewHolder = new VoyageViewHolder(view);
                // listener is handed over only when a holder is created, so setListener must run
                // before the list first lays out; later calls do not reach existing holders.
                voyageViewHolder.setClickListener(listener);
                // Flight and transfer rows report back through this adapter's onAction; passenger
                // rows get no handler.
                voyageViewHolder.setActionHandler(this);
                // 航班
                holder = voyageViewHolder;
                break;
            }
            case 2: {
                // 乘机人
                View view = inflater.inflate(R.layout.item_choice_passenger_info_price_layout, parent, false);
                PassengerViewHolder passengerViewHolder = new PassengerViewHolder(view);
                passengerViewHolder.setClickListener(listener);
                holder = passengerViewHolder;
                break;

            }
            case 3: {
                // 中转航班
                View view = inflater.inflate(R.layout.item_pbf_order_details_transfer_flight_layout, parent, false);
                PbfTransferViewHolder transferViewHolder = new PbfTransferViewHolder(view);
                transferViewHolder.setClickListener(listener);
                transferViewHolder.setTransferListener(this);
                holder = transferViewHolder;
                break;
            }
            default: {
                // getItemViewType only returns 1, 2 or 3, so this empty row is a fallback.
                View view = inflater.inflate(R.layout.item_public_flight_order_details_empty_layout, parent, false);
                holder = new EmptyViewHolder(view);
                break;
            }
        }

        return holder;
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
