/*
 * Bottom popup that lists check-in user credentials and reports the one tapped. Callers set the
 * list with setList and the callback with setOnItemClickListener before the popup is created,
 * because onCreate hands the list field to a CredentialsAdapter at that point. A tap on the root
 * layout closes the popup through onCloseClick. A tap on a row dismisses the popup and then, if a
 * callback is set, passes it the row view, the position and the list entry at that position.
 */
package com.android.sgcc.hotel.window;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import adapter.BaseRecyclerAdapter;

public class HotelBottomListPopupView extends BottomPopupView {
    /**
     * Read twice: by onCreate to build the adapter, and again on each row tap, where
     * list.get(position) supplies the picked credential.
     */
    private List<HotelCheckInUserBean.DataBean.ListBean.Credentials> list;

    /**
     * May stay null; a row tap then only dismisses the popup.
     */
    private OnItemClickListener<HotelCheckInUserBean.DataBean.ListBean.Credentials> itemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T t);

    }

    public HotelBottomListPopupView(Context context) {
        super(context);
    }

    /**
     * dismiss() runs before the click is tracked, so tracking happens only if dismiss() returns normally.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hotel_private_window_bottom_list;
    }

    /** Lists the credentials; a tap closes the popup and reports the picked one. */
    @Override
    protected void onCreate() {
        // Any click that reaches the root layout dismisses the popup.
        findViewById(R.id.window_bl_root_layout).setOnClickListener(this::onCloseClick);
        RecyclerView recyclerView = findViewById(R.id.window_bl_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CredentialsAdapter adapter = new CredentialsAdapter(this, list, R.layout.hotel_private_item_text_layout);
        adapter.setOnItemActionListener(new BaseRecyclerAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                dismiss();
                if (itemClickListener != null) {
                    // The position comes from the adapter built over this same list, so it indexes
                    // the entry shown in the tapped row.
                    itemClickListener.onItemClick(view, position, list.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setList(List<HotelCheckInUserBean.DataBean.ListBean.Credentials> data) {
        this.list = data;
    }

    public void setOnItemClickListener(OnItemClickListener<HotelCheckInUserBean.DataBean.ListBean.Credentials> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
