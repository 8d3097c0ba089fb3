/*
 * Bottom popup that lists contacts from a list the caller sets beforehand. onCreate builds the
 * adapter from that list only once, so setContactsList must be called before the popup is created.
 * Tapping a row passes its position to the optional listener and closes the popup, while the back
 * button closes it without a selection.
 */
package com.evtevia.tmc.hotel.window;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.PrivateHotelContactsAdapter;
import com.evtevia.tmc.hotel.bean.HotelContactsBean;

import java.util.List;

public class PrivateHotelSelectContactWindow extends BottomPopupView {

    /**
     * Handed to the adapter in onCreate; changes to the field after creation are not shown.
     */
    private List<HotelContactsBean.DataBean.ListBean> contactsList;
    private OnItemClickListener itemClickListener;

    public void setContactsList(List<HotelContactsBean.DataBean.ListBean> list) {
        contactsList = list;
    }

    public PrivateHotelSelectContactWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hotel_private_pop_select_contact;
    }

    @Override
    protected void onCreate() {
        RecyclerView recyclerView = findViewById(R.id.rv_contacts);


        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        LinearLayoutManager goodsManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(goodsManager);


        PrivateHotelContactsAdapter contactsAdapter = new PrivateHotelContactsAdapter(contactsList);
        // bindToRecyclerView attaches the adapter to the list, so no separate setAdapter call is
        // made.
        contactsAdapter.bindToRecyclerView(recyclerView);


        // The callback gets the adapter position. dismiss() runs whether or not a listener is set.
        contactsAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (itemClickListener != null) {

                itemClickListener.onItemClick(position);
            }
            dismiss();
        });
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The listener is optional; without one, a tap only leads to dismiss().
     */
    public void setOnItemCLickListener(OnItemClickListener l) {
        this.itemClickListener = l;
    }

    //顶部关闭按钮点击
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Closes the popup without calling the item listener.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
