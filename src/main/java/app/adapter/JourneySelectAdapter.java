/*
 * Shows the trip segments of a reimbursement in a RecyclerView, and each row is bound by
 * TripSegmentViewHolder. The listener is handed to each holder when it is created, and setJourneys
 * swaps the backing list by reference.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean;

import java.util.ArrayList;
import java.util.List;

import app.viewholder.TripSegmentViewHolder;

import app.window.api.ItemBinder;

/**
 * 差旅行程选择
 */
public class JourneySelectAdapter extends RecyclerView.Adapter<TripSegmentViewHolder> {

    /**
     * Starts empty so that getItemCount is zero before setJourneys is called.
     */
    private List<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> journeys = new ArrayList<>();
    private ItemBinder<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> listener = null;

    @Override
    public void onBindViewHolder(@NonNull TripSegmentViewHolder holder, int position) {
        TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean bean = journeys.get(position);
        holder.bind(bean);
    }

    @NonNull
    @Override
    public TripSegmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_journe, parent, false);

        TripSegmentViewHolder viewHolder = new TripSegmentViewHolder(inflate);
        // Holders created before setListener keep the listener that was current then, which starts
        // as null.
        viewHolder.setListener(listener);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return journeys.size();
    }

    public void setJourneys(List<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> journeys) {
        // No notify call happens here, so the caller must refresh the view after replacing the
        // list.
        this.journeys = journeys;
    }

    public void setListener(ItemBinder<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> listener) {
        this.listener = listener;
    }
}
