/*
 * Builds the order details list: a header row, one status row per order group and a bottom row
 * with remark, contact and attached files. setData copies the groups and files into the adapter's
 * own lists, first stamping each group's entries with the group's type and flag, then redraws.
 * Status rows call onRefresh, which redraws the whole list. With no groups the list shows nothing,
 * header and bottom included.
 */
package order.details.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.OnRefreshListener;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.FileItemBean;
import com.android.sgcc.flightlib.bean.OrderDetailsBean;

import java.util.ArrayList;
import java.util.List;

import holder.BottomInfoViewHolder;
import flight.ui.holder.EmptyViewHolder;
import flight.ui.holder.OrderHeaderViewHolder;
import flight.ui.holder.StatusViewHolder;

import app.util.LogUtils2;

@SuppressLint("NotifyDataSetChanged")
public class PublicFenbeNixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnRefreshListener {

    private OrderDetailsBean.DataBean.ContactInfo contactInfo;
    private String contactName;
    private String contactPhone;
    private String remark;
    private long orderId;
    private String headerTitle;
    private final List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean> orderItems = new ArrayList<>();
    private final List<FileItemBean> fileItems = new ArrayList<>();

    /**
     * Changes the entries in place: each ListBean gets its group's type as parentType and the
     * group's flag, which FlightDetailsAdapter later reads for every row it binds.
     */
    private void reformData2(List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean> list) {
        if (list == null || list.isEmpty()) {
            LogUtils2.logLongError("PublicFenbeNixDetailsAdapter", "reformData() list is null or empty");
        } else {
            for (OrderDetailsBean.DataBean.PublicFenbeNixItemBean b : list) {
                String type = b.getType();
                List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean> list1 = b.getList();
                // Groups without entries are skipped here, but setData still adds them, so they
                // still get a status row.
                if (list1 == null || list1.isEmpty()) {
                    continue;
                }
                for (OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean l : list1) {
                    l.setParentType(type);
                    l.setFlag(b.getFlag());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (orderItems.isEmpty()) {
            return 0;
        } else {
            // Example: 3 groups give 5 rows, with position 0 the header, 1 to 3 the groups and 4
            // the bottom.
            return orderItems.size() + /* top info view */1  + /* bottom info view */ 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1: {
                OrderHeaderViewHolder orderHeaderViewHolder = (OrderHeaderViewHolder) holder;
                orderHeaderViewHolder.bindOrder(orderId, headerTitle);
                break;
            }
            case 2: {
                StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
                // Group index is position minus 1 for the header, so position 1 binds group 0. The
                // row's own position is passed as well.
                statusViewHolder.bindItem(orderItems.get(position - 1/* 因为要除掉 top info view */), position);
                break;
            }
            case 3: {
                BottomInfoViewHolder bottomInfoViewHolder = (BottomInfoViewHolder) holder;
                bottomInfoViewHolder.setRemark(remark);
                bottomInfoViewHolder.bindContact(contactName, contactPhone, contactInfo, fileItems);
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1: {
                View view = inflater.inflate(R.layout.item_public_flight_order_details_header_layout, parent, false);
                holder = new OrderHeaderViewHolder(view);
                break;
            }
            case 2: {
                View view = inflater.inflate(R.layout.item_public_flight_order_details_status_item_layout, parent, false);
                StatusViewHolder statusViewHolder = new StatusViewHolder(view);
                statusViewHolder.setStatusListener(this);

                holder = statusViewHolder;
                break;
            }
            case 3: {
                View view = inflater.inflate(R.layout.item_public_flight_order_details_bottom_info_layout, parent, false);
                holder = new BottomInfoViewHolder(view);
                break;
            }
            default: {
                View view = inflater.inflate(R.layout.item_public_flight_order_details_empty_layout, parent, false);
                holder = new EmptyViewHolder(view);
                break;
            }
        }

        return holder;
    }

    @Override
    public void onRefresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The count is either 0, when this is not called, or at least 3, so the header and bottom
        // never fall on the same position.
        if (position == 0) {
            return 1;
        } else if (position == getItemCount() - 1) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * Takes the order's groups, files and contact; the header shows headerTitle beside the order
     * time.
     */
    public void setData(OrderDetailsBean.DataBean item, String headerTitle) {
        this.headerTitle = headerTitle;
        // orderId holds the creation time, which the header receives through bindOrder.
        orderId = item.getCreateTime();
        contactInfo = item.getContactInfo();
        // With no contact info, contactName and contactPhone keep what an earlier setData stored;
        // both start null.
        if (contactInfo != null) {
            contactName = contactInfo.getName();
            contactPhone = contactInfo.getPhone();
        }
        // Cleared before refilling, so each call replaces the groups and files rather than adding
        // to them.
        orderItems.clear();
        if (item.getList() != null) {
            // Stamping runs before the groups are copied, on the same objects, so the rows bind
            // already-stamped entries.
            reformData2(item.getList());
            orderItems.addAll(item.getList());
        }
        fileItems.clear();
        if (item.getFile() != null) {
            fileItems.addAll(item.getFile());
        }
        notifyDataSetChanged();
    }

    public void setData(OrderDetailsBean.DataBean item) {
        // The header title is the order's application number.
        setData(item, item.getApplicationNum());
    }

    public void setRemark(String remark) {
        // No redraw here; the remark shows once the bottom row is next bound, such as by setData
        // or onRefresh.
        this.remark = remark;
    }
}
