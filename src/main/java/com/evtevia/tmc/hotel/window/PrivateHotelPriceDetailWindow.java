/*
 * A bottom popup showing an order's price breakdown. onCreate fills a vertical list with one row
 * per entry in data.data.list, writes a summary of nights, rooms and a total label, and shows the
 * formatted total price. All three read the bean given to setData. When its inner data is null,
 * the list gets no adapter, the summary keeps its layout text and the total shows the zero string.
 */
package com.evtevia.tmc.hotel.window;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelOrderMoneyDetailsBean;

import hotel.room.HotelRoomUtils;

import java.util.List;

public class PrivateHotelPriceDetailWindow extends BottomPopupView {

    private HotelOrderMoneyDetailsBean data;

    public PrivateHotelPriceDetailWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hotel_private_pop_price_detail;
    }

    @Override
    protected void onCreate() {
        final RecyclerView rvDetails = findViewById(R.id.rv_details);
        rvDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        // setData must be called before onCreate(). Rows appear only when both data.data and its list are
        // present.
        if (data.data != null && data.data.list != null) {
            rvDetails.setAdapter(new PriceDetailAdapter(data.data.list, data.data.roomNum));
        }
        TextView tvMoneyInfo = findViewById(R.id.tv_money_info);
        StringBuilder moneyBuilder = new StringBuilder();
        if (data.data != null) {
            // A fresh builder is passed as the first %s and the total label as the second. With 3
            // nights and 2 rooms the text is 3, the night string, a space, 2, the room string, a
            // space, then the total label.
            tvMoneyInfo.setText(String.format("%s%s", moneyBuilder.append(data.data.checkStayedDay).append(getContext().getString(R.string.private_hotel_night_text))
                    .append(" ").append(data.data.roomNum).append(getContext().getString(R.string.private_hotel_space)).append(" "), getContext().getString(R.string.private_hotel_total)));
        }
        TextView tvMoneyTotal = findViewById(R.id.tv_money_total);
        if (data.data != null) {
            tvMoneyTotal.setText(HotelRoomUtils.formatPriceText(data.data.totalPrice));
        } else {
            tvMoneyTotal.setText(getContext().getString(R.string.private_hotel_zero));
        }
    }

    public void setData(HotelOrderMoneyDetailsBean data) {
        this.data = data;
    }

    private static class PriceDetailAdapter extends BaseQuickAdapter<HotelOrderMoneyDetailsBean.DataBean.ListBean, BaseViewHolder> {

        /**
         * One room count shared by every row, taken from data.data.roomNum when the adapter is
         * built.
         */
        private final int roomNum;

        public PriceDetailAdapter(List<HotelOrderMoneyDetailsBean.DataBean.ListBean> data, int roomNum) {
            super(R.layout.hotel_private_item_pop_hotel_order_money_details, data);
            this.roomNum = roomNum;
        }

        @Override
        protected void convert(BaseViewHolder helper, HotelOrderMoneyDetailsBean.DataBean.ListBean item) {
            final Context context = helper.itemView.getContext();
            // A null date is shown as empty text, so a reused row keeps no earlier date.
            if (item.checkInDates == null) {
                helper.setText(R.id.tv_date, "");
            } else {
                helper.setText(R.id.tv_date, item.checkInDates);
            }
            if (item.prices == null) {
                helper.setText(R.id.tv_price, context.getString(R.string.private_hotel_empty));
            } else {
                // For roomNum 2 the row reads the money_flag string, the formatted price, the
                // str_x string, then 2. A null price shows the empty-price string instead.
                helper.setText(R.id.tv_price, context.getString(R.string.private_hotel_money_flag) + HotelRoomUtils.formatPriceText(item.prices) + context.getString(R.string.private_hotel_str_x) + roomNum);
            }
        }
    }
}
