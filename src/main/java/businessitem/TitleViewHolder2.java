/*
 * The component's grouped detail lines are flattened into one list and shown through a nested
 * vertical RecyclerView. The base holder's expanded flag is passed with the lines to the inner
 * adapter and also picks the toggle's label. A click flips that flag and redraws from the lines
 * already kept, without reading the bean again.
 */
package businessitem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.business.adapter.BusinessDetailAdapter2;
import detail.holder.BusinessDetailViewHolder;

/**
 * A business document's line items under their titles (column type 4): every line of every item
 * in one list; the toggle below switches between all lines and only the flagged ones.
 */
public class TitleViewHolder2 extends BusinessDetailViewHolder implements View.OnClickListener {

    private final BusinessDetailAdapter2 detailAdapter = new BusinessDetailAdapter2();
    private final TextView toggleView;
    private List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean> lines = new ArrayList<>();

    public TitleViewHolder2(View itemView, boolean expanded) {
        super(itemView, expanded);
        RecyclerView detailView = itemView.findViewById(R.id.recyclerView);
        detailView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        detailView.setAdapter(detailAdapter);
        toggleView = itemView.findViewById(R.id.openCloseTV);
        toggleView.setOnClickListener(this);
    }

    @Override
    public void bind(BusinessDetailBean.DataBean.IndividDtComponent4AppListBean bean) {
        // Each bind builds a fresh list, so a recycled holder never shows the previous component's
        // lines. A null detail list or a null group is skipped, which can leave the list empty.
        lines = new ArrayList<>();
        if (bean.getDetailList() != null) {
            for (List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean> group : bean.getDetailList()) {
                if (group != null) {
                    lines.addAll(group);
                }
            }
        }
        show();
    }

    private void show() {
        detailAdapter.updateItems(lines, expanded, 0);
        // The label reads "点击收起" (tap to collapse) while expanded and "点击展开" (tap to expand)
        // otherwise.
        toggleView.setText(expanded ? "点击收起" : "点击展开");
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        setExpanded(!expanded);
        show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
