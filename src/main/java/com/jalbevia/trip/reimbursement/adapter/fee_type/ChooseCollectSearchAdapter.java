/*
 * Binds searched fee entries into rows that show an icon, a name and a collected or uncollected
 * mark, and turns a tap into a collection request. bindItem draws the mark from the item's
 * collection flag. The click goes through onItemClick, which uses toCollectBean to make a
 * CollectListBean with the opposite flag, hands it to the listener and then reports the click to
 * analytics. setData replaces the whole list.
 */
package com.jalbevia.trip.reimbursement.adapter.fee_type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.CollectListBean;
import com.jalbevia.trip.reimbursement.bean.ListBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import java.util.List;

import app.util.LogUtils2;

import app.util2.JsonUtils;

import listener.CollectItemClickListener;

import image.ImageLoader;

public class ChooseCollectSearchAdapter extends BaseListAdapter<ListBean> {

    private final Context context;

    /**
     * Package-private listener: when it is null, taps are only tracked.
     */
    CollectItemClickListener listener;

    public ChooseCollectSearchAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }


    @Override
    public void bindItem(ItemViewHolder vh, ListBean item, int position) {

        ImageView img = (ImageView) vh.getView(R.id.fee_icon);
        ImageLoader.INSTANCE.load(context,item.getIcon(),R.drawable.rts_icon_second_fee,img);


        ImageView ivCollect = (ImageView) vh.getView(R.id.iv_collect);

        ((TextView) vh.getView(R.id.fee_name)).setText(item.getName());

        // The icon depends only on collectionMark; for example, true shows rts_icon_collect and
        // false shows rts_icon_uncollect.
        ivCollect.setImageResource(item.isCollectionMark() ? R.drawable.rts_icon_collect
                : R.drawable.rts_icon_uncollect);

        vh.getView(R.id.root_view).setOnClickListener(v -> {
            onItemClick(position,item,v);
        });

    }


    @Override
    public int getLayoutId(int position) {
        return R.layout.rts_choose_collect_sesond_fee_type_item_item_layout;
    }

    @SensorsDataInstrumented
    private void onItemClick(int position,ListBean item,View v) {
        if (listener != null) {
            // The listener receives a separate bean with the inverted mark, the state the item
            // would have after the tap; the ListBean held in this adapter's list is not changed
            // here.
            listener.onCollectItemClick(position,v,toCollectBean(item));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnItemClickListener(CollectItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Always clears first, so a null or empty argument leaves the adapter empty and still
     * refreshes the view.
     */
    public void setData(List<ListBean> items){
        this.items.clear();
        if(items==null||items.size()==0){
            notifyDataSetChanged();
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    // Copies the item through JSON and flips its collection mark
    private CollectListBean toCollectBean(ListBean item){
        CollectListBean collectListBean = new CollectListBean();

        try {
            collectListBean = JsonUtils.fromJson3(JsonUtils.toJson3(item),CollectListBean.class);
            collectListBean.setCollectionMark(!collectListBean.isCollectionMark());
        } catch (Exception e) {
            // If the conversion throws, the stack trace is logged and the empty bean created above
            // is returned instead.
            LogUtils2.logStackTrace(e);
        }

        return collectListBean;
    }


}
