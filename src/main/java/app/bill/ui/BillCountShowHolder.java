/*
 * Shows bill count rows read from a template's form body as a read-only list, with a total above
 * them. bindItem needs the views and adapter that initItemView sets up. On each bind it parses the
 * valueData JSON into BillCount rows and passes them to the adapter. Nothing here writes back to
 * the form body.
 */
package app.bill.ui;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.adapter.edit_bill.BillCountShowAdapter;
import com.jalbevia.trip.lnvoiceclip.bean.BillCount;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import java.util.ArrayList;
import java.util.List;

import app.recycler.ItemDelegate;

import app.util.LogUtils2;

import app.util2.JsonUtils;

/**
 * Read-only twin of the edit holder. It has no change listener, so the form body is only read.
 */
public class BillCountShowHolder extends ItemDelegate<Template> {

    private TextView totalCountView;
    private BillCountShowAdapter adapter;
    private FromBody fromBody;
    Template template;

    @Override protected int getLayoutResId() {
        return R.layout.lc_bill_count_show;
    }

    @Override protected void initItemView() {
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext2()));
        totalCountView = (TextView) findView(R.id.tvTotalCount);
        adapter = new BillCountShowAdapter(getContext2());
        recyclerView.setAdapter(adapter);
    }

    @Override protected void bindItem(Template template, int position) {
        this.template = template;
        fromBody = template.getFromBody();
        String value = fromBody.getValueData();
        LogUtils2.logError("value==" + value);
        // An empty or absent value leaves the total and rows cleared.
        totalCountView.setText("");
        // Resetting first matters for a recycled holder: without it, rows from the previous item
        // would stay when nothing is parsed.
        adapter.setNewData(new ArrayList<BillCount>());
        if (!TextUtils.isEmpty(value)) {
            List<BillCount> list = JsonUtils.fromJsonList(value, BillCount.class);
            // A null or empty parse result skips this block, so the cleared state stands.
            if (list != null && list.size() > 0) {
                // The total comes from the first entry's page count.
                BillCount e = list.get(0);
                String allCount = e.getPageCount();
                totalCountView.setText(allCount);
                // Every parsed row is listed, the first included.
                adapter.setNewData(list);
            }
        }
    }
}
