/*
 * Shows one trip block of a form. It has a numbered title, a summary of the first child component
 * (label, first character, formatted amount), and a nested list of all children through an
 * InterTripItemChildAdapter. The holder is that adapter's callback, so a child tap reaches
 * onItemClick, which reports the child index and this trip's position to the change listener. The
 * delete view, hidden on the first trip, reports the position to the delete listener.
 * bindComponents must run before child taps arrive, since onItemClick reads the stored child list.
 */
package app.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.OtherComponentsBean;
import com.daltaza.fkb.saas.android.vh.InterTripItemChildAdapter;

import java.util.List;

import app.callback3.IndexCallback;
import app.callback3.PairCallback;
import app.trip.holder.ApplyComponentViewHolder;
import app.ui.listener.ComponentCallback;
import app.util2.DecimalUtils;

public class TripComponentHolder extends ApplyComponentViewHolder implements View.OnClickListener, ComponentCallback {
    private final TextView labelView;
    private final TextView amountView;
    private final InterTripItemChildAdapter adapter;
    private final TextView headFirstView;
    private final View deleteView;
    private final TextView titleView;
    private IndexCallback deleteListener;
    private PairCallback changeListener;
    /**
     * The last non-empty child list given to bindComponents; onItemClick indexes into it.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean> childList;

    public TripComponentHolder(View itemView) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.rvRecyclerView);
        labelView = itemView.findViewById(R.id.label);
        amountView = itemView.findViewById(R.id.amount);
        headFirstView = itemView.findViewById(R.id.head_first);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        adapter = new InterTripItemChildAdapter(itemView.getContext());
        adapter.setCallback(this);
        titleView = itemView.findViewById(cn.udesk.R.id.title);
        deleteView = itemView.findViewById(R.id.deleteTv);
        deleteView.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void bindComponents(OtherComponentsBean componentsBean) {
        List<ApplyDetailBean.DataBean.DtComponentListBean> newList = componentsBean.getChildList();
        // A null or empty child list returns early, leaving every view and childList as they were.
        if (newList == null || newList.isEmpty()) {
            return;
        }
        childList = newList;
        int position = getBindingAdapterPosition();
        if (position == 0) {
            deleteView.setVisibility(View.GONE);
        } else {
            deleteView.setVisibility(View.VISIBLE);
        }
        // Trips are numbered from 1; for example, adapter position 2 shows the title 行程 3.
        titleView.setText("行程 " + (position + 1));
        // The summary always uses the first child, whichever child is tapped later.
        bindDetail(componentsBean.getChildList().get(0));
        adapter.setList(componentsBean.getChildList());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (deleteListener != null) deleteListener.onIndexSelected(getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean componentsBean) {
        // Only defers to the base class; the trip views are filled by bindComponents.
        super.bindComponent(componentsBean);
    }

    public void setDeleteListener(IndexCallback deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setChangeListener(PairCallback changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void onItemClick(View view, int position) {
        changeListener.onPairChanged(position, getBindingAdapterPosition());
        // Only a tapped child whose componentId is 1008 refreshes the summary, and the refresh
        // re-reads child 0, not the tapped child.
        if (childList.get(position).getComponentId() == 1008) {
            bindDetail(childList.get(0));
        }
    }


    private void bindDetail(ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean) {
        labelView.setText(dtComponentListBean.getLabel() + "：");
        // The first character of the label becomes the head text; an empty label would throw here.
        headFirstView.setText(String.valueOf(dtComponentListBean.getLabel().charAt(0)));
        String value = dtComponentListBean.getData();
        // Null or empty data is shown as "0", so the money formatter never receives an empty
        // value.
        if (TextUtils.isEmpty(value)) value = "0";
        amountView.setText(DecimalUtils.formatMoney(value));
    }
}
