/*
 * Shows a grouped trip component's trips as cards in a RecyclerView. setComponent copies the
 * component's otherComponents into trips and redraws. onBindViewHolder builds one label-and-text
 * row per child field of the trip at that position. A tap on a row hands the component plus the
 * child and trip indexes to the component's InterClickLogic. Subclasses change the card layout
 * through getLayoutId and turn taps off through isEditable. After the component's list changes,
 * setComponent must be called again, because trips holds only the entries present at the last
 * call.
 */
package com.daltaza.fkb.saas.android.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.OtherComponentsBean;
import com.daltaza.fkb.saas.android.dt.logic.InterClickLogic;
import com.jalbevia.trip.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The trips of a grouped trip component (its otherComponents), one card each, listing the card's
 * child fields as label and text. A tap on a field hands the component and the field's indexes to
 * the component's InterClickLogic, which edits the field and publishes the component again.
 */
public class InterTripItemAdapter extends RecyclerView.Adapter<InterTripItemAdapter.TripHolder> {
    protected final LayoutInflater inflater;
    /**
     * The component whose trips are shown and whose logic receives field taps. It may be null, in
     * which case the list is empty and taps do nothing.
     */
    protected ApplyDetailBean.DataBean.DtComponentListBean component;
    protected final List<OtherComponentsBean> trips = new ArrayList<>();

    public InterTripItemAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        this.component = component;
        trips.clear();
        if (component != null && component.getOtherComponents() != null) {
            // A null component or a null otherComponents leaves the list empty instead of failing.
            trips.addAll(component.getOtherComponents());
        }
        notifyDataSetChanged();
    }

    protected int getLayoutId() {
        return R.layout.inter_trip_recyclerview;
    }

    /** Whether a tap on a field opens its editor. */
    protected boolean isEditable() {
        return true;
    }

    @NonNull
    @Override
    public TripHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TripHolder(inflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TripHolder holder, int position) {
        OtherComponentsBean trip = trips.get(position);
        // Cards are numbered from 1, so the trip at position 0 gets inter_trip_title formatted
        // with 1.
        holder.titleView.setText(holder.itemView.getContext().getString(R.string.inter_trip_title, position + 1));
        // Holders are recycled, so rows are rebuilt on every bind; without this, a card shown
        // earlier would keep its rows above the new ones.
        holder.contentLayout.removeAllViews();
        List<ApplyDetailBean.DataBean.DtComponentListBean> children = trip.getChildList();
        if (children == null) {
            return;
        }
        for (int i = 0; i < children.size(); i++) {
            ApplyDetailBean.DataBean.DtComponentListBean child = children.get(i);
            View row = inflater.inflate(R.layout.inter_trip_field_item, holder.contentLayout, false);
            ((TextView) row.findViewById(R.id.tv_label)).setText(child.getLabel());
            TextView content = row.findViewById(R.id.tv_content);
            // A field with no data shows its placeholder as a hint over empty text.
            if (TextUtils.isEmpty(child.getData())) {
                content.setHint(child.getPlaceholder());
                content.setText("");
            } else {
                content.setText(child.getData());
            }
            if (isEditable()) {
                // The indexes are copied into finals for the lambda. childIndex is the field
                // within the trip and parentIndex the trip within otherComponents, so the third
                // field of the second card gives (2, 1).
                final int childIndex = i;
                final int parentIndex = position;
                row.setOnClickListener(v -> onFieldClick(childIndex, parentIndex));
            }
            holder.contentLayout.addView(row);
        }
    }

    private void onFieldClick(int childIndex, int parentIndex) {
        // Only a logic of type InterClickLogic receives taps; with any other logic, or no
        // component, the tap is ignored.
        if (component != null && component.getLogic() instanceof InterClickLogic) {
            ((InterClickLogic) component.getLogic()).start(component, childIndex, parentIndex);
        }
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    static class TripHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final LinearLayout contentLayout;

        TripHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_tv);
            contentLayout = itemView.findViewById(R.id.ll_content);
        }
    }
}
