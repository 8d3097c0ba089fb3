/*
 * Shows the bill count entries stored as JSON in the template's form body, with a total taken from
 * the first entry's page count. bindItem fills the adapter from the stored valueData. Each change
 * the adapter reports goes through refreshItem, which writes the whole list back as JSON, so the
 * stored form body and the rows stay in step.
 */
package app.bill.ui;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.adapter.edit_bill.BillCountAdapter;
import com.jalbevia.trip.lnvoiceclip.bean.BillCount;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import java.util.ArrayList;
import java.util.List;

import app.recycler.ItemDelegate;

import app.util.LogUtils2;

import app.util2.JsonUtils;

public class BillCountEditHolder extends ItemDelegate<Template> {

    private TextView totalCountView;
    private BillCountAdapter adapter;
    private FromBody fromBody;
    Template template;

    @Override protected int getLayoutResId() {
        return R.layout.lc_bill_count;
    }

    @Override protected void initItemView() {
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext2()));
        totalCountView = (TextView) findView(R.id.tvTotalCount);
        adapter = new BillCountAdapter(getContext2());
        // The adapter calls back with the changed row position; refreshItem relies on bindItem
        // having already set template and fromBody.
        adapter.setItemChangedListener(this::refreshItem);
        recyclerView.setAdapter(adapter);
    }

    @Override protected void bindItem(Template template, int position) {
        this.template = template;
        fromBody = template.getFromBody();
        String value = fromBody.getValueData();
        LogUtils2.logError("value=="+value);
        // Clearing the total and the rows first means an empty value, or JSON that parses to no
        // entries, leaves a blank view rather than the previous item's data.
        totalCountView.setText("");
        adapter.setNewData(new ArrayList<BillCount>());
        if (!TextUtils.isEmpty(value)) {
            List<BillCount> list = JsonUtils.fromJsonList(value, BillCount.class);
            if (list != null && list.size() > 0) {
                BillCount e = list.get(0);
                String allCount = e.getPageCount();
                totalCountView.setText(allCount);
                adapter.setNewData(list);
            }
        }
    }

    private void refreshItem(int position) {
        // Every row is serialized, not just the changed one. The same JSON goes into both value
        // and valueData, because bindItem reads valueData back.
        String json = JsonUtils.toJson3(adapter.items);
        fromBody.setValue(json);
        fromBody.setValueData(json);
        template.setFromBody(fromBody);
        adapter.notifyItemChanged(position);
    }
}
