/*
 * Shows a labelled, collapsible list of invoice detail groups inside one row. Tapping the header
 * toggles a nested RecyclerView and swaps the arrow icon. On bind, the template's detail rows are
 * rebuilt from its first row as a prototype, one copy per source detail group in fromBody, and
 * passed to an InvoiceDetailAdapter. When fromBody has no groups, one group of FromBody entries is
 * generated from the prototype and written back into fromBody.
 */
package tordatra.ui;

import app.common.ListLoader;
import app.common.TemplateUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.adapter.InvoiceDetailAdapter;
import app.recycler.ItemDelegate;

import app.util2.JsonUtils;

public class InvoiceDetailListItem extends ItemDelegate<Template> {

    private TextView nameView;

    private InvoiceDetailAdapter adapter;

    /**
     * Replaced on every bindItem call; fillDetails writes generated groups into it, so it must be
     * set before fillDetails runs.
     */
    private FromBody fromBody;

    @Override
    protected int getLayoutResId() {
        return R.layout.lc_bill_detail_list_view;
    }

    @Override
    protected void initItemView() {
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rvRecyclerView);
        ImageView imageView = (ImageView) findView(R.id.ivShowDetailsButton);
        nameView = (TextView) findView(R.id.tvName);
        // The lambda captures the local recycler and arrow views, so toggling needs no extra
        // fields.
        findView(R.id.llItemLayout).setOnClickListener(v -> toggleDetails(recyclerView, imageView, v));
        ListLoader.create().initLinearLayout(recyclerView, getContext2());
        // One adapter is created per item view and reused across every later bind of that view.
        recyclerView.setAdapter(adapter = new InvoiceDetailAdapter(getContext2(), LayoutInflater.from(getContext2())));
    }

    @SensorsDataInstrumented
    private static void toggleDetails(RecyclerView recyclerView, ImageView imageView, View view) {
        // The old visibility is read before any change, so the branch works from the state before
        // the tap. A visible list becomes GONE with a down arrow; GONE or INVISIBLE becomes
        // VISIBLE with an up arrow.
        int visibility = recyclerView.getVisibility();
        recyclerView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (visibility == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.icon_arrow_down);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_arrow_up);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void bindItem(Template itemBean, int position) {
        if (itemBean != null) {
            this.fromBody = itemBean.getFromBody();
            nameView.setText(itemBean.getLabel());
            if (fromBody != null) {
                //源数据 【集合 = 多个对象】
                List<List<FromBody>> details = fromBody.getDetails();
                //模板数据 【集合 = 多个对象】
                List<List<Template>> detailList = itemBean.getDetails();
                // A null or empty template detail list skips rebuilding, yet notifyDataSetChanged
                // below still runs on whatever data the adapter already held.
                if (detailList != null && detailList.size() > 0) {
                    //复制一份数据
                    fillDetails(detailList, details);
                    //将数据放入适配器中
                    adapter.setNewData(detailList);
                }
            }
            // Runs even when fromBody is null, refreshing the adapter with its existing data.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * detailList must be non-empty. Example: a prototype row of 3 templates and 2 source groups
     * leaves detailList with 2 rows of 3 templates each. Each row is synced to its group by
     * TemplateUtil.syncPositions.
     */
    private void fillDetails(List<List<Template>> detailList, List<List<FromBody>> details) {
        //获取集合中第一组模板，作为复制的样本
        List<Template> items01 = detailList.get(0);
        //判断源数据是否为空
        if (details == null || details.size() == 0) {
            // A null or empty details is replaced by one generated group. It has one FromBody per
            // prototype template, each copying that template's id, component id, third-party code,
            // base flag and invoice-detail flag, so exactly one row is built below.
            details = new ArrayList<>();
            List<FromBody> from = new ArrayList<>();
            //按模板生成源数据
            for (int m = 0; m < items01.size(); m++) {
                Template template = items01.get(m);
                FromBody fb = new FromBody();
                fb.setId(template.getId());
                fb.setComponentId(template.getComponentId());
                fb.setThirdPartyCode(template.getThirdPartyCode());
                fb.setBaseFlag(template.getBaseFlag());
                fb.setInvoiceDetailFlag(template.getInvoiceDetailFlag());
                from.add(fb);
            }

            details.add(from);
            // Writing the group back into the fromBody field makes the template's source data
            // carry the generated group.
            fromBody.setDetails(details);
        }
        // items01 was read before this clear, so it stays available as the prototype.
        detailList.clear();
        for (int i = 0; i < details.size(); i++) {
            // Each row is rebuilt from the prototype's JSON for its group.
            List<Template> items = JsonUtils.fromJsonList(JsonUtils.toJson3(items01), Template.class);
            TemplateUtil.syncPositions(items, details.get(i));
            detailList.add(items);
        }
    }
}
