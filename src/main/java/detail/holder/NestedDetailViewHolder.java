/*
 * Shows one detail component as a list of nested detail groups and opens the detail page of a
 * tapped group. bind keeps the component's group lists and title text and gives the groups and
 * expanded flag to a BusinessType2Adapter. It hides the title when the first extra property has
 * showTitle 1. The adapter reports taps back through bindView, which serializes the tapped group
 * to JSON for the next page.
 */
package detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;

import java.util.List;

import app.business.adapter.BusinessType2Adapter;
import app.invoice.ItemBinder;
import navigation.ActivityJump;
import app.util2.JsonUtils;

public class NestedDetailViewHolder extends BusinessDetailViewHolder implements ItemBinder {

    private final BusinessType2Adapter nestedAdapter;
    private final TextView columnView;
    /**
     * Kept from the last bind so bindView can look up the tapped group by the position the adapter
     * reports.
     */
    private List<List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean>> detailLists;
    private String dataText;

    public NestedDetailViewHolder(View itemView, boolean expanded) {
        super(itemView, expanded);
        RecyclerView parentView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        parentView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        nestedAdapter = new BusinessType2Adapter();
        nestedAdapter.setListener(this);
        parentView.setAdapter(nestedAdapter);
        // This is the same columnTitle view that the base class stores as titleView.
        columnView = (TextView) itemView.findViewById(R.id.columnTitle);
    }

    @Override
    public void bind(BusinessDetailBean.DataBean.IndividDtComponent4AppListBean details) {
        dataText = details.getData();
        columnView.setText(dataText);
        detailLists = details.getDetailList();
        nestedAdapter.setGroups(details.getDetailList(), expanded);

        columnView.setText(details.getData());
        if (details.getOtherpropJsonObject() != null && details.getOtherpropJsonObject().size() > 0 && details.getOtherpropJsonObject().get(0).getShowTitle() == 1) {
            columnView.setVisibility(View.GONE);
        } else {
            columnView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindView(View view, int position) {
        ActivityJump.openBusinessOrderItemDetail(itemView.getContext(),
                JsonUtils.toJson3(detailLists.get(position)), dataText, position);
    }
}
