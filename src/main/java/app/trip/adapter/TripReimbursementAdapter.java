/*
 * Lists the trips of one reimbursement, optionally followed by an "add trip" row. Each trip's
 * perfect type doubles as its view type and picks a full-trip or partial-trip layout, and both
 * holders report taps back through this adapter's bindView. Taps notify the SubItemClickCallback,
 * and for new or incomplete trips they also open the trip editor for the user set in
 * bindReimbursement.
 */
package app.trip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ExtraViewHolder;
import app.callback3.SubItemClickCallback;
import app.invoice.ItemBinder;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import navigation.ActivityJump;
import app.viewholder2.TravelCityViewHolder;
import app.viewholder2.TravelFeeViewHolder;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean;

import java.util.List;

public class TripReimbursementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemBinder {

    /**
     * Taken from the bean in bindReimbursement and passed to the trip editor and to the callback.
     */
    private int userId;
    private List<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> reimbursementItems;

    private SubItemClickCallback actionListener;
    /**
     * When true the last position is the add row, so item counts and indexes into
     * reimbursementItems must allow for it.
     */
    private boolean showAddItem = true;

    // 新建行程
    static final int VT_ADD = 0;

    // 完整行程
    static final int VT_FULL = 1;



    @Override
    public int getItemViewType(int position) {
        // With 3 trips and the add row, getItemCount is 4 and position 3 gets VT_ADD, while
        // positions 0 to 2 use their trip's type.
        if (showAddItem && position == getItemCount() - 1) {
            // 新建行程
            return VT_ADD;
        } else {
            // 行程类型即视图类型
            return reimbursementItems.get(position).getPerfectType();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // VT_FULL gets the full layout; any other type, such as 2, gets the partial layout.
        switch (viewType) {
            case VT_ADD:
                View viewAdd = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_reimbursement_add,
                        parent, false);
                vh = new ExtraViewHolder(viewAdd);

                // The add row's click is set once here, since its holder is never bound.
                vh.itemView.setOnClickListener(this::onAddClicked);
                break;
            case VT_FULL:
                View viewFull = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_reimbursement_all_item,
                        parent, false);
                vh = new TravelFeeViewHolder(viewFull);

                ((TravelFeeViewHolder) vh).setClickListener(this);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_reimbursement_part_item,
                        parent, false);
                vh = new TravelCityViewHolder(view);

                ((TravelCityViewHolder) vh).setListener(this);
                break;
        }
        return vh;
    }

    @SensorsDataInstrumented
    private void onAddClicked(View v) {
        // The listener must be set before any tap, as it is called without a null check, and the
        // row's context must be a BaseActivity for the cast.
        actionListener.onSubItemClick(v, 0, null);
        ActivityJump.openEditTrip((BaseActivity) v.getContext(), userId, "新建行程");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add row's ExtraViewHolder matches neither branch, so its position never indexes
        // reimbursementItems.
        if (holder instanceof TravelFeeViewHolder) {
            ((TravelFeeViewHolder) holder).bind(reimbursementItems.get(position));
        } else if (holder instanceof TravelCityViewHolder) {
            ((TravelCityViewHolder) holder).bind(reimbursementItems.get(position));
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // With no trips bound yet the count is 0, or 1 when the add row is shown.
        if (null != reimbursementItems) {
            size = reimbursementItems.size();
        }
        if (showAddItem) {
            size += 1;
        }
        return size;
    }

    public void bindReimbursement(TripReimbursementBean.DataBean.ReimTravel4AppListBean bean) {
        this.reimbursementItems = bean.getReimTravelDtoList();
        userId = bean.getUserId();
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the change appears on the next bindReimbursement or refresh.
     */
    public void setShowAddItem(boolean show) {
        this.showAddItem = show;
    }

    public void setActionListener(SubItemClickCallback actionListener) {
        this.actionListener = actionListener;
    }


    @Override
    public void bindView(View view, final int i) {
        // Type 2 first tells the listener with user 0 and no trip id, then opens the editor for
        // that trip titled for completing it; any other type only passes the user and trip id to
        // the listener.
        if (reimbursementItems.get(i).getPerfectType() == 2) { // 不完整
            actionListener.onSubItemClick(view, 0, null);
            ActivityJump.openEditTripWithReimTravel((BaseActivity) view.getContext(), userId, reimbursementItems.get(i).getReimTravelId(), reimbursementItems.get(i).getPerfectType(), "完善行程");

        } else {
            actionListener.onSubItemClick(view, userId, reimbursementItems.get(i).getReimTravelId());
        }
    }
}
