package com.evtevia.tmc.hotel.window;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;

import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.RecyclerViewHolder;

/**
 * A bottom popup listing strings. onCreate() hands the current list to the adapter, so setList should
 * come before onCreate().
 */
public class PrivateHotelBottomListWindow extends BottomPopupView {

    private List<String>                   list;
    private OnItemClickListener<String>    itemClickListener;

    public PrivateHotelBottomListWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hotel_private_window_bottom_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A click on the root layout calls dismiss() and reports the click to Sensors Data.
        findViewById(R.id.window_bl_root_layout).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.window_bl_list_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        BaseRecyclerAdapter<String>        adapter = new BaseRecyclerAdapter<String>(list, R.layout.hotel_private_item_text_layout) {

            @Override
            protected void convert(RecyclerViewHolder holder, String item, int position) {
                // Null or empty items clear the row's text, so a recycled row shows no stale
                // label.
                if (!TextUtils.isEmpty(item)) {
                    holder.setText(R.id.item_tl_view, item);
                } else {
                    holder.setText(R.id.item_tl_view, "");
                }
            }
        };
        adapter.setOnItemActionListener(new BaseRecyclerAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // dismiss() runs before the listener. The listener receives list.get(i), so the list
                // must still hold that index.
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, i, list.get(i));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }


    public void setList(List<String> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener<String> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T t);
    }
}
