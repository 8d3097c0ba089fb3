package com.android.sgcc.hotel.window;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelOrderMoneyDetailsBean;
import com.android.sgcc.hotel.bean.TrainHotelActualAmountDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * Bottom popup for price details. It is fed either by an order money details bean or by a
 * train-hotel actual amount bean, and each has its own adapter.
 */
public class HotelPriceDetailWindow extends BottomPopupView {
    /**
     * Stays 0 until setBookingType is called.
     */
    private int bookingType = 0;

    private HotelOrderMoneyDetailsBean orderMoneyDetails;

    private RecyclerView priceListView;
    private TextView titleView;
    private TextView totalView;
    private TrainHotelActualAmountDetailBean actualAmountDetails;


    public HotelPriceDetailWindow(Context context) {
        super(context);
    }

    public native void setBookingType(int type);

    public native void setData(HotelOrderMoneyDetailsBean orderMoneyDetails);

    @Override
    protected native int getImplLayoutId();

    @Override
    protected native void onCreate();

    private native void initViews();

    private native void updateViews(int choiceCount, int bestCount);

    /**
     * Static nested class, so it keeps no reference to the enclosing window. Its type is fixed for
     * the adapter's lifetime.
     */
    private static class OrderMoneyDetailAdapter extends BaseQuickAdapter<HotelOrderMoneyDetailsBean.DataBean.ListBean, BaseViewHolder> {
        private final int type;

        public OrderMoneyDetailAdapter(List<HotelOrderMoneyDetailsBean.DataBean.ListBean> data, int type) {
            // Both adapters use item_pb_hotel_price_detail_layout, so a change to that layout
            // affects both lists.
            super(R.layout.item_pb_hotel_price_detail_layout, data);
            this.type = type;
        }

        @Override
        protected native void convert(BaseViewHolder helper, HotelOrderMoneyDetailsBean.DataBean.ListBean item);
    }

    public native void setTrainHotelActualAmountDetailBean(TrainHotelActualAmountDetailBean bean);

    private native void initListeners();

    private native void setTotalAmountData(String amount);

    /**
     * Same row layout as OrderMoneyDetailAdapter, but bound to check-in entries.
     */
    private static class ActualAmountDetailAdapter extends BaseQuickAdapter<TrainHotelActualAmountDetailBean.DataBean.CheckInBean, BaseViewHolder> {
        private final int type;

        public ActualAmountDetailAdapter(List<TrainHotelActualAmountDetailBean.DataBean.CheckInBean> data, int type) {
            super(R.layout.item_pb_hotel_price_detail_layout, data);
            this.type = type;
        }

        @Override
        protected native void convert(BaseViewHolder helper, TrainHotelActualAmountDetailBean.DataBean.CheckInBean item);

    }

}
