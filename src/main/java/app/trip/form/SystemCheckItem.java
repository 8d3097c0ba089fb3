/*
 * Shows a form field's system check results as a vertical list inside a nested RecyclerView. The
 * template's FromBody value is parsed as a JSON list of SystemCheckListBean and handed to the one
 * SystemCheckItemAdapter created for each item view.
 */
package app.trip.form;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.jalbevia.trip.train.view.TrainDividerItemDecoration;
import com.daltaza.fkb.saas.android.adapter.reimburse.SystemCheckItemAdapter;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;
import com.daltaza.fkb.saas.android.bean.Template;

import app.recycler.ItemDelegate;
import app.util2.JsonUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SystemCheckItem extends ItemDelegate<Template> {

    private SystemCheckItemAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.system_item_layout;
    }

    @Override
    protected void initItemView() {
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext2()));
        recyclerView.addItemDecoration(new TrainDividerItemDecoration(getContext2(), LinearLayoutManager.VERTICAL, R.drawable.divider_height_efefef_d5));
        adapter = new SystemCheckItemAdapter(getContext2());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindItem(@NotNull Template data, int position) {
        FromBody fromBody = data.getFromBody();
        // With no FromBody the adapter keeps the items it showed before, which a recycled view
        // would still display.
        if (fromBody != null) {
            List<SystemCheckListBean> systemCheckListData = JsonUtils.fromJsonList(fromBody.getValue(), SystemCheckListBean.class);
            adapter.setItems(systemCheckListData);
        }
    }
}
