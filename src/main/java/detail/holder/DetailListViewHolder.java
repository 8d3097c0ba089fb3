/*
 * Shows one detail component as a titled vertical list of detail groups through a
 * BusinessLevel2Adapter. bind hands the groups and the holder's expanded flag to the adapter. It
 * shows the component data as the title unless the first extra property asks to hide it.
 */
package detail.holder;

import android.view.View;

import java.util.Collections;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;

import app.business.adapter.BusinessLevel2Adapter;

public class DetailListViewHolder extends BusinessDetailViewHolder {

    private final BusinessLevel2Adapter detailAdapter;

    public DetailListViewHolder(View itemView, boolean expanded) {
        super(itemView, expanded);
        RecyclerView detailView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        // The inner list and its adapter are built once per holder and only refilled by bind.
        detailView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        detailAdapter = new BusinessLevel2Adapter();
        detailView.setAdapter(detailAdapter);
        itemView.findViewById(R.id.columnTitle);
    }

    @Override
    public void bind(BusinessDetailBean.DataBean.IndividDtComponent4AppListBean details) {
        // With no detail list, the title is hidden and the adapter is left with no groups.
        if (details.getDetailList() == null) {
            detailAdapter.setGroups(Collections.emptyList());
            titleView.setVisibility(View.GONE);
            return;
        }
        detailAdapter.setGroups(details.getDetailList());
        // The expanded flag is passed after the groups on every bind, so a reused holder picks up
        // its current flag.
        detailAdapter.setExpanded(expanded);
        titleView.setText(details.getData());
        titleView.setVisibility(View.VISIBLE);
        // A showTitle value of 1 on the first extra property hides the title even when groups
        // exist; a null or empty property list keeps it visible.
        if (details.getOtherpropJsonObject() != null && details.getOtherpropJsonObject().size() > 0 && details.getOtherpropJsonObject().get(0).getShowTitle() == 1) {
            titleView.setVisibility(View.GONE);
        }
    }

}
