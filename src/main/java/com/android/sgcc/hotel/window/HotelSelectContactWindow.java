/*
 * Bottom popup that lists contacts by name and masked phone so one can be picked. setContactData
 * must run before creation, since onCreate hands the contacts field to the adapter. A tap on the
 * back view closes the popup. A tap on a row calls the ComponentCallback with the row view and
 * position, then closes the popup. The callback gets no contact object, so it must look up the
 * position in its own copy of the list.
 */
package com.android.sgcc.hotel.window;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelContactsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.listener.ComponentCallback;
import app.util.DataMasker;

import java.util.List;

public class HotelSelectContactWindow extends BottomPopupView {
    private List<HotelContactsBean.DataBean.ListBean> contacts;
    /**
     * Receives only the view and position. It must be set before a row can be tapped.
     */
    private ComponentCallback itemClickListener;

    public void setContactData(List<HotelContactsBean.DataBean.ListBean> data) {
        this.contacts = data;
    }

    public HotelSelectContactWindow(Context context) {
        super(context);
    }

    public void setOnItemClickListener(ComponentCallback listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hotel_private_pop_select_contact;
    }

    /** Lists the contacts by name and (masked) phone; a tap picks one. */
    @Override
    protected void onCreate() {
        findViewById(R.id.back).setOnClickListener(this::onCloseClick);
        RecyclerView recyclerView = findViewById(R.id.rv_contacts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<HotelContactsBean.DataBean.ListBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<HotelContactsBean.DataBean.ListBean, BaseViewHolder>(R.layout.hotel_private_item_contacts_layout, contacts) {
                    @Override
                    protected void convert(BaseViewHolder helper, HotelContactsBean.DataBean.ListBean item) {
                        helper.setText(R.id.tv_item_contacts_name, item.name);
                        // The row shows the output of DataMasker.maskPhone, not the raw phone
                        // value.
                        helper.setText(R.id.tv_item_contacts_phone, DataMasker.maskPhone(item.phone));
                    }
                };
        // bindToRecyclerView also sets this adapter on the RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        // Registered after binding. BaseQuickAdapter passes itself, the row view and the position
        // to onContactItemClick.
        adapter.setOnItemClickListener(this::onContactItemClick);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The callback runs before dismiss(). itemClickListener must be set before any item is tapped.
     */
    private void onContactItemClick(BaseQuickAdapter adapter, View view, int position) {
        itemClickListener.onItemClick(view, position);
        dismiss();
    }
}
