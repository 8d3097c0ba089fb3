/*
 * Shows pictures read-only in a four-column grid, taking them from the template's valueData as a
 * JSON list. initItemView builds the grid, adapter and root block once. bindItem sets the title,
 * then either fills the adapter and shows the block, or hides the whole block.
 */
package app.trip.form;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.PicNewDetailAdapter;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.bean.Template;

import app.recycler.ItemDelegate;

import java.util.List;

import app.util2.JsonUtils;

public class PicSortHolder extends ItemDelegate<Template> {

    private TextView title;
    RecyclerView picRecycler;
    private PicNewDetailAdapter picAdapter;
    private View rootView;

    @Override
    protected void initItemView() {
        title = (TextView) findView(R.id.pic_title);
        picRecycler = (RecyclerView) findView(R.id.pic_recycler);
        // Four columns.
        picRecycler.setLayoutManager(new GridLayoutManager(getContext2(), 4));
        picAdapter = new PicNewDetailAdapter(getContext2());
        picRecycler.setAdapter(picAdapter);


        // The outer block; hiding it removes the title together with the grid.
        rootView = findView(R.id.root_PIC);
    }

    @Override
    protected void bindItem(Template data, int position) {
        title.setText(data.getLabel());



        // Pictures come from valueData as a JSON list of PicBean. If that is missing or blank, the
        // whole block is hidden; otherwise it is shown.
        if (data.getFromBody() != null && !TextUtils.isEmpty(data.getFromBody().getValueData())) {
            List<PicBean> list = JsonUtils.fromJsonList(data.getFromBody().getValueData(), PicBean.class);

            // setPics replaces the adapter's content on each bind that has data.
            this.picAdapter.setPics(list);
            rootView.setVisibility(View.VISIBLE);
        } else {
            // When the block is hidden, the adapter keeps its old pictures, but they are not
            // visible.
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dt_pic_sort_create_layout;
    }
}
