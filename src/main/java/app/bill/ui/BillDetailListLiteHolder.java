/*
 * Shows a template's detail groups as a collapsible list that the user can extend. Each bind
 * clears the pattern group, reloads the two index-aligned group lists from the template and its
 * form body, and refreshes the adapter. The add row appends an emptied JSON copy of group 0 to
 * both lists. onDetailRemoved takes the same index out of both lists and the adapter.
 */
package app.bill.ui;

import app.common.ListLoader;
import app.common.TemplateUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;
import com.jalbevia.trip.lnvoiceclip.view.CustomRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import invoice.detail.BillDetailDelegate;
import detail.BillDetailListener;

import app.recycler.ItemDelegate;

import app.util2.JsonUtils;

public class BillDetailListLiteHolder extends ItemDelegate<Template> implements BillDetailListener {
    private List<List<Template>> detailTemplates;
    private List<List<FromBody>> detailFromBodies;
    private List<FromBody> fromBodies;
    private List<Template> templates;
    private BillDetailDelegate adapter;
    private CustomRecyclerView recyclerView;
    private LinearLayout addDetailsLayout;
    private FromBody fromBody;
    private Template template;
    private TextView nameView;

    @Override
    protected int getLayoutResId() {
        return R.layout.lc_item_bill_detail_list_view;
    }

    // 加载第一个子项的模板和实体数据
    private void loadFirstDetail(List<List<Template>> detailTemplates, List<List<FromBody>> detailFromBodies) {
        // Index 0 is read from both lists, so each must hold at least one group whenever
        // detailTemplates is non-empty.
        templates = detailTemplates.get(0);
        fromBodies = detailFromBodies.get(0);
    }

    // 控制详细信息的展开和折叠
    @SensorsDataInstrumented
    private void toggleDetails(ImageView showDetailsButton, View v) {
        // The visibility before the change picks the outcome: a visible list collapses and shows
        // the expand icon, otherwise the list is shown with the collapse icon.
        int visible = recyclerView.getVisibility();
        recyclerView.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);

        if (visible == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            showDetailsButton.setImageResource(R.mipmap.rts_zhankai);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            showDetailsButton.setImageResource(R.mipmap.rts_shouqi);
        }
        // Every click is reported to the analytics helper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 添加新的详细项
    @SensorsDataInstrumented
    private void addDetail(View view) {
        // A null pattern means the last bind found no detail groups; the click is still reported
        // but nothing is added.
        if (templates == null || fromBodies == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The JSON round trip yields independent copies, so blanking value and valueData below
        // does not touch group 0's entries.
        List<Template> copyList = JsonUtils.fromJsonList(JsonUtils.toJson3(templates), Template.class);
        List<FromBody> copyList1 = JsonUtils.fromJsonList(JsonUtils.toJson3(fromBodies), FromBody.class);
        for (int i = 0; i < copyList1.size(); i++) {
            FromBody fromBody = copyList1.get(i);
            fromBody.setValue("");
            fromBody.setValueData("");
        }

        TemplateUtil.syncPositions(copyList, copyList1);

        // Appending to both lists in the same call keeps them index-aligned. The template then
        // receives the grown list so the new group is kept with its data.
        detailTemplates.add(copyList);
        detailFromBodies.add(copyList1);
        adapter.setNewData(detailTemplates);
        template.setDetails(detailTemplates);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDetailRemoved(int position) {
        // Removal has no range check, so the position must be valid for both lists and the
        // adapter; a position outside any of them throws.
        detailTemplates.remove(position);
        detailFromBodies.remove(position);
        adapter.remove(position);
    }

    @Override
    protected void initItemView() {
        recyclerView = (CustomRecyclerView) findView(R.id.rvRecyclerView);
        recyclerView.setPentView(getRecyclerView());
        ImageView showDetailsButton = (ImageView) findView(R.id.ivShowDetailsButton);
        nameView = (TextView) findView(R.id.tvName);
        findView(R.id.llItemLayout).setOnClickListener((v) -> toggleDetails(showDetailsButton, v));
        addDetailsLayout = (LinearLayout) findView(R.id.ll_addShowDetails);
        addDetailsLayout.setOnClickListener(v -> addDetail(v));
        ListLoader.create().initLinearLayout(recyclerView, getContext2());
        adapter = new BillDetailDelegate(getContext2(), LayoutInflater.from(getContext2()), getFragment());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindItem(Template template, int position) {
        this.template = template;
        // The reset comes before the null check, so even a null template leaves the add row inert.
        templates = null;
        fromBodies = null;
        recyclerView.setPosition(position);
        if (template == null) return;
        fromBody = template.getFromBody();
        nameView.setText(template.getLabel());
        if (fromBody != null) {
            detailFromBodies = fromBody.getDetails();
            detailTemplates = template.getDetails();
            if (detailTemplates == null || detailTemplates.size() <= 0) {
                //暂不处理
            } else {
                // Details load on every bind, since a recycled holder may still hold another
                // item's groups.
                loadFirstDetail(detailTemplates, detailFromBodies);
                // Below ten groups the quotient is zero and the layout height is kept. For
                // example, 10 groups gives 10 / 10 = 1, so the list is fixed to the "height"
                // argument, defaulting to 1700 pixels.
                if (detailTemplates.size() / 10 == 0) {
                    adapter.setNewData(detailTemplates);
                } else {
                    int height = getArguments().getInt("height", 1700);
                    recyclerView.getLayoutParams().height = height;
                    adapter.setNewData(detailTemplates);
                }
            }
        }

        // A hint-edit template hides the add row and switches the adapter through
        // setActivity(true).
        if (template.isHintEdit()) {
            addDetailsLayout.setVisibility(View.GONE);
            adapter.setActivity(true);
        }
        adapter.notifyDataSetChanged();
    }
}
