/*
 * A list adapter shows a caller-owned list of menu items as tappable labels. It also helps keep a
 * FlowDeleteLayout in step with that list. Each row shows the item's name, with its parentName in
 * front when there is one. A tap goes to the ItemBinder and is then reported to the analytics
 * helper. removeItem changes the shared list in place and asks the flow layout to redraw. It does
 * not call notifyDataSetChanged.
 */
package hotel.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.android.sgcc.hotel.view.FlowDeleteLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.invoice.ItemBinder;

import java.util.List;

public class HotelFootAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Stays null until setFlowLayout is called; while null, refreshFlow does nothing.
     */
    private FlowDeleteLayout flowLayout = null;
    private ItemBinder clickListener;
    /**
     * This is the caller's list itself, so removals here also show in the caller's list and in
     * getItems.
     */
    private final List<MultipleLevelMenuPositionBean.DataBean.ItemBean> items;
    /**
     * The position given to the last removeItem call; it is 0 until the first removal.
     */
    int removedIndex;

    public HotelFootAdapter(Context baseActivity, List<MultipleLevelMenuPositionBean.DataBean.ItemBean> items) {
        this.context = baseActivity;
        this.items = items;
    }

    public void setFlowLayout(FlowDeleteLayout flowLayout) {
        this.flowLayout = flowLayout;
    }

    public void refreshFlow() {
        if (null != flowLayout) {
            flowLayout.refreshLayout();
        }
    }


    public List<MultipleLevelMenuPositionBean.DataBean.ItemBean> getItems() {
        return items;
    }

    @Override
    public MultipleLevelMenuPositionBean.DataBean.ItemBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and the recycled convertView is ignored, so no state
        // carries over from an earlier row.
        convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_hotel_list_info_foot_content_layout, parent, false);
        TextView textView = convertView.findViewById(R.id.tv_hotel_list_foot_item);
        MultipleLevelMenuPositionBean.DataBean.ItemBean adapterItemBean = getItem(position);
        String parentName = adapterItemBean.parentName;
        if (TextUtils.isEmpty(parentName)) {
            textView.setText(adapterItemBean.name);
        } else {
            // Parent and child names are joined with no separator, for example "A" and "B" become
            // "AB".
            textView.setText(String.format("%s%s", parentName, adapterItemBean.name));
        }
        convertView.setOnClickListener(v -> onItemClick(position, v));

        return convertView;

    }

    @SensorsDataInstrumented
    private void onItemClick(int position, View v) {
        // setClickListener must be called before the first tap, because clickListener is used here
        // without a null check.
        clickListener.bindView(v, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setClickListener(ItemBinder clickListener) {
        this.clickListener = clickListener;
    }


    public void removeItem(int position) {
        this.removedIndex = position;
        // List.remove(int) shifts later items down by one, so positions captured earlier are off
        // by one past this index.
        items.remove(position);
        refreshFlow();
    }

}
