/*
 * Binds a picture component of a detail form: a title and a vertical list of pictures with
 * drawable dividers. The component's data string becomes PicBean items, either parsed as a JSON
 * array or, when it is not valid JSON, split on commas into one URL per item. The root view and an
 * optional top view are shown only when at least one picture results.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.view.DrawableItemDecoration;
import com.daltaza.fkb.saas.android.adapter.PicNewDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import app.trip.holder.ApplyComponentViewHolder;
import app.util2.JsonUtils;

public class PicSortHolder extends ApplyComponentViewHolder {
    private final TextView titleView;
    private final View rootView;
    private final View createTopView;
    final RecyclerView recyclerView;
    final PicNewDetailAdapter adapter;

    public PicSortHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.pic_title);
        recyclerView = itemView.findViewById(R.id.pic_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DrawableItemDecoration(itemView.getContext(), RecyclerView.VERTICAL, R.drawable.divider_height_8));
        adapter = new PicNewDetailAdapter(itemView.getContext());
        // The adapter is made clickable before any pictures are set.
        adapter.setClickable(true);
        recyclerView.setAdapter(adapter);
        rootView = itemView.findViewById(R.id.root_PIC);
        // Some layouts lack this view, which is why every use checks it for null.
        createTopView = itemView.findViewById(R.id.item_dt_pic_create_top_view);

    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        titleView.setText(bean.getLabel());
        String value = bean.getData();
        List<PicBean> dataList = new ArrayList<>();
        if (null != value && value.length() > 0) {
            if (JsonUtils.isJsonValid(value)) {
                // A null result from the parser leaves the list empty, which then hides the
                // section below.
                List<PicBean> pics = JsonUtils.fromJsonList(value, PicBean.class);
                if (pics != null) {
                    dataList.addAll(pics);
                }
            } else {
                // not JSON: a comma-separated list of image URLs
                for (String subV : value.split(",")) {
                    // Each piece becomes a bean with only its URL set. For example, "a.jpg,b.jpg"
                    // gives two beans, and a trailing comma adds no entry, because split drops
                    // trailing empty strings.
                    PicBean pb = new PicBean();
                    pb.setUrl(subV);
                    dataList.add(pb);
                }
            }
        } else {
            rootView.setVisibility(View.GONE);
            if (null != createTopView) createTopView.setVisibility(View.GONE);
        }
        // The adapter always gets a list, possibly empty, so a recycled row's old pictures are
        // replaced.
        adapter.setPics(dataList);
        if (dataList.size() == 0) {
            rootView.setVisibility(View.GONE);
            if (null != createTopView) createTopView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            if (null != createTopView) createTopView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The argument is forwarded unchanged as the adapter's mode.
     */
    public void setPosition(int position) {
        adapter.setMode(position);
    }

}
