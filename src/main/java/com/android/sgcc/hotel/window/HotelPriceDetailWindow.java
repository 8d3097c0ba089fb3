/*
 * Bottom popup that lists a stay's dates and prices with a title and a total. Data comes from one
 * of two beans set before creation: setData takes an order money bean, and
 * setTrainHotelActualAmountDetailBean takes an actual-amount bean. initViews checks them in that
 * order, so the order bean wins when both hold data. Each source has its own adapter over the same
 * row layout, and setBookingType decides the title format in updateViews. The close view dismisses
 * the popup.
 */
package com.android.sgcc.hotel.window;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelOrderMoneyDetailsBean;
import com.android.sgcc.hotel.bean.TrainHotelActualAmountDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class HotelPriceDetailWindow extends BottomPopupView {
    /**
     * Defaults to 0. Only the value 1 switches the title to the rooms-only form, and the value is
     * also handed to both adapters.
     */
    private int bookingType = 0;

    private HotelOrderMoneyDetailsBean orderMoneyDetails;

    /**
     * These three views are looked up in initViews, so updateViews and setTotalAmountData work
     * only after onCreate has run.
     */
    private RecyclerView priceListView;
    private TextView titleView;
    private TextView totalView;
    private TrainHotelActualAmountDetailBean actualAmountDetails;


    public HotelPriceDetailWindow(Context context) {
        super(context);
    }

    public void setBookingType(int type) {
        this.bookingType = type;
    }

    public void setData(HotelOrderMoneyDetailsBean orderMoneyDetails) {
        this.orderMoneyDetails = orderMoneyDetails;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_pb_hotel_price_detail;
    }

    @Override
    protected void onCreate() {
        // initViews must come first, because it fills the view fields that the data helpers write
        // to.
        initViews();
        initListeners();
    }

    /** The nights' prices of the order (or of the training stay) and the total. */
    private void initViews() {
        titleView = findViewById(R.id.pbh_price_detail_title_view);
        totalView = findViewById(R.id.pbh_price_detail_total_view);
        priceListView = findViewById(R.id.pbh_price_detail_recycler_view);
        priceListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both the wrapper and its data must be non-null, or the actual-amount bean is tried
        // instead. If neither has data, the title, list and total keep what the layout shows.
        if (orderMoneyDetails != null && orderMoneyDetails.data != null) {
            updateViews(orderMoneyDetails.data.checkStayedDay, orderMoneyDetails.data.roomNum);
            // bindToRecyclerView attaches the new adapter to priceListView, and no field keeps a
            // reference to it.
            new OrderMoneyDetailAdapter(orderMoneyDetails.data.list, bookingType).bindToRecyclerView(priceListView);
            setTotalAmountData(orderMoneyDetails.data.totalPrice);
        } else if (actualAmountDetails != null && actualAmountDetails.getData() != null) {
            updateViews(actualAmountDetails.getData().getCheckStayedDay(), actualAmountDetails.getData().getRoomNum());
            new ActualAmountDetailAdapter(actualAmountDetails.getData().getList(), bookingType).bindToRecyclerView(priceListView);
            setTotalAmountData(actualAmountDetails.getData().getTotalPrice());
        }
    }

    /** The title: nights (one day for an hourly room, booking type 1) and rooms. */
    private void updateViews(int choiceCount, int bestCount) {
        // Example: bookingType 1 with bestCount 2 gives "2间". Any other type with choiceCount 3
        // and bestCount 2 gives "3晚 2间".
        titleView.setText(bookingType == 1 ? bestCount + "间" : choiceCount + "晚 " + bestCount + "间");
    }

    /**
     * Row adapter for the order money list. Each row shows checkInDates and the prices value with
     * a ¥ prefix.
     */
    private static class OrderMoneyDetailAdapter extends BaseQuickAdapter<HotelOrderMoneyDetailsBean.DataBean.ListBean, BaseViewHolder> {
        private final int type;

        public OrderMoneyDetailAdapter(List<HotelOrderMoneyDetailsBean.DataBean.ListBean> data, int type) {
            super(R.layout.item_pb_hotel_price_detail_layout, data);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, HotelOrderMoneyDetailsBean.DataBean.ListBean item) {
            helper.setText(R.id.pbh_price_detail_date_view, item.checkInDates);
            helper.setText(R.id.pbh_price_detail_price_view, "¥" + item.prices);
        }
    }

    public void setTrainHotelActualAmountDetailBean(TrainHotelActualAmountDetailBean bean) {
        this.actualAmountDetails = bean;
    }

    private void initListeners() {
        // Only dismisses; unlike the annotated close handlers in this package, it makes no
        // SensorsData tracking call.
        findViewById(R.id.pbh_price_detail_close_view).setOnClickListener(v -> dismiss());
    }

    private void setTotalAmountData(String amount) {
        // The amount is a String and is shown as given, so "128.00" appears as ¥128.00.
        totalView.setText("¥" + amount);
    }

    /**
     * Uses the same row layout as OrderMoneyDetailAdapter, but reads the actual-amount check-in
     * entries through getters.
     */
    private static class ActualAmountDetailAdapter extends BaseQuickAdapter<TrainHotelActualAmountDetailBean.DataBean.CheckInBean, BaseViewHolder> {
        private final int type;

        public ActualAmountDetailAdapter(List<TrainHotelActualAmountDetailBean.DataBean.CheckInBean> data, int type) {
            super(R.layout.item_pb_hotel_price_detail_layout, data);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainHotelActualAmountDetailBean.DataBean.CheckInBean item) {
            helper.setText(R.id.pbh_price_detail_date_view, item.getCheckInDates());
            helper.setText(R.id.pbh_price_detail_price_view, "¥" + item.getPrices());
        }

    }

}
