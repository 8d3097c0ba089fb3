/*
 * Shows one detail component whose group list can be collapsed and expanded with a text toggle.
 * bind passes the groups, together with the inherited expanded flag, to a
 * CollapsibleLevel2Adapter. Each toggle tap flips that flag, updates the toggle text and arrow
 * icon, and pushes the new flag to the adapter. The toggle keeps its own expandedState, which bind
 * does not change.
 */
package detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.business.adapter.CollapsibleLevel2Adapter;

public class ExpandableDetailViewHolder extends BusinessDetailViewHolder implements View.OnClickListener {

    private final TextView toggleView;
    /**
     * True means the next tap expands; after each tap it holds the opposite of expanded.
     */
    boolean expandedState = true;
    CollapsibleLevel2Adapter detailAdapter;

    public ExpandableDetailViewHolder(View itemView, boolean expanded) {
        super(itemView, expanded);
        RecyclerView detailView = itemView.findViewById(R.id.recyclerView);
        detailView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        detailAdapter = new CollapsibleLevel2Adapter();
        DividerItemDecoration divider = new DividerItemDecoration(itemView.getContext(), 1, R.drawable.line_1_efefef);
        // Dividers go between groups only, not after the last one.
        divider.setShowLastDivider(false);
        detailView.addItemDecoration(divider);
        detailView.setAdapter(detailAdapter);
        toggleView = itemView.findViewById(R.id.openCloseTV);
        toggleView.setOnClickListener(this);
    }


    @Override
    public void bind(BusinessDetailBean.DataBean.IndividDtComponent4AppListBean details) {
        detailAdapter.setGroupsExpanded(details.getDetailList(), expanded);
        titleView.setText(details.getData());
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int iconId;
        // The first tap expands whatever expanded value the holder was created with; a holder
        // built expanded still gets expanded set to true and the collapse text.
        if (expandedState) {
            toggleView.setText("点击收起");
            iconId = R.drawable.sgcc_icon_arrow_down_grey;
            this.expandedState = false;
            this.setExpanded(true);
        } else {
            toggleView.setText("点击展开");
            iconId = R.drawable.sgcc_icon_arrow_up_grey;
            this.expandedState = true;
            this.setExpanded(false);
        }
        toggleView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(itemView.getContext(),
                iconId), null, null);
        // The adapter is updated directly here, so the list changes without a new bind.
        detailAdapter.setExpanded(expanded);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
