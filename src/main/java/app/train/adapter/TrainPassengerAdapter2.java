/*
 * Shows passengers as selectable items in an AdapterView list. A click on a row marks it selected,
 * a click on its delete view clears it, and both report to an optional OnItemClickListener.
 * Selection lives in each bean's select flag on the list built by a JSON round trip of the list
 * given to the constructor or setPassengers. getSelectedCount and clearSelection walk that list.
 */
package app.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.TrainPassengerBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util2.JsonUtils;

public class TrainPassengerAdapter2 extends BaseAdapter {

    private final Context context;

    /**
     * 乘车人数据
     */
    List<TrainPassengerBean> passengers;

    AdapterView.OnItemClickListener itemClickListener;

    public TrainPassengerAdapter2(Context context, List<TrainPassengerBean> passengers) {
        this.context = context;

        // 通过 JSON 转换复制一份乘车人数据
        List<TrainPassengerBean> passengers10 = JsonUtils.fromJsonList(JsonUtils.toJson3(passengers), TrainPassengerBean.class);
        this.passengers = passengers10;
    }

    @Override
    public int getCount() {
        return passengers == null ? 0 : passengers.size();
    }

    @Override
    public TrainPassengerBean getItem(int position) {
        return passengers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so each row's
        // listeners and colours are set from scratch.
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_train_select_passenger_view, parent, false);

        TrainPassengerBean passenger = getItem(position);
        // 姓名
        TextView name = itemView.findViewById(R.id.item_train_select_passenger_name_view);

        View delete = itemView.findViewById(R.id.item_train_select_passenger_delete_view);

        name.setText(passenger.getPersonnelName());
        // 根据选中状态设置背景、文字颜色和删除按钮
        boolean isSelect = passenger.isSelect();

        // The row and its delete view share one listener class, and onClick tells them apart by
        // the clicked view's id.
        itemView.setOnClickListener(new SelectClickListener(passenger, position));
        delete.setOnClickListener(new SelectClickListener(passenger, position));

        if (isSelect) {
            itemView.setBackground(context.getDrawable(R.drawable.train_item_bg));
            name.setTextColor(context.getColor(R.color.color_16c9c5));
            delete.setVisibility(View.VISIBLE);

        } else {

            itemView.setBackground(context.getDrawable(R.drawable.train_shape_bg_gray_4));
            name.setTextColor(context.getColor(R.color.color_333333));
            delete.setVisibility(View.INVISIBLE);

        }
        return itemView;
    }

    public List<TrainPassengerBean> getPassengers() {
        return passengers;
    }

    public int getSelectedCount() {
        int count = 0;
        // An empty or null list gives a count of 0, so the loop is skipped.
        if (getCount() > 0) {
            for (int i = 0; i < getCount(); i++) {
                TrainPassengerBean passenger = getItem(i);
                if (passenger.isSelect()) count++;
            }
        }
        return count;
    }


    public void clearSelection() {
        if (getCount() > 0) {

            for (int i = 0; i < getCount(); i++) {
                TrainPassengerBean passenger = getItem(i);
                passenger.setSelect(false);
            }
            // Rows are redrawn only when there was something to clear.
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class SelectClickListener implements View.OnClickListener {
        int position;
        TrainPassengerBean passenger;

        public SelectClickListener(TrainPassengerBean passenger, int position) {
            this.passenger = passenger;
            this.position = position;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {

            // The delete view is the only control that deselects.
            if (v.getId() == R.id.item_train_select_passenger_delete_view) {

                passenger.setSelect(false);
                notifyDataSetChanged();

            } else {

                // Clicking a row that is already selected changes nothing, but the item listener
                // below is still called.
                if (!passenger.isSelect()) {
                    passenger.setSelect(true);
                    notifyDataSetChanged();
                }
            }

            if (itemClickListener != null) {
                // The parent and view arguments are null. The clicked view's id goes in the id
                // slot, so the listener can tell a delete click from a row click at the same
                // position.
                itemClickListener.onItemClick(null, null, position, v.getId());
            }
            // Passes the click to the analytics helper after the adapter's own handling.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setPassengers(List<TrainPassengerBean> passengers) {
        // Replaces the list with a fresh round-tripped copy, so any selection flags on the
        // previous list are dropped.
        List<TrainPassengerBean> passengers10 = JsonUtils.fromJsonList(JsonUtils.toJson3(passengers), TrainPassengerBean.class);
        this.passengers = passengers10;
        notifyDataSetChanged();
    }

}
