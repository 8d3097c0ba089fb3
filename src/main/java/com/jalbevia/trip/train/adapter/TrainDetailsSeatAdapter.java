/*
 * Binds each seat-option row of a train's details list: seat name, price, optional discount badge,
 * remaining-ticket text, quiet-coach and over-standard icons, and a booking button. How a row
 * looks depends on its own bean and on shared state read from the TrainDataManager singleton,
 * namely the booking mode and whether a booking code is present. A row is greyed out when there is
 * no booking code, when its ticket text equals the localized no-tickets string, or when its bean
 * is not clickable. Otherwise it gets an active colour scheme. Tapping the booking button passes
 * the row's current adapter position to the registered listener, but only for a row in the active
 * state.
 */
package com.jalbevia.trip.train.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.DetailSeatsBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Objects;

import train.TrainDataManager;

public class TrainDetailsSeatAdapter extends BaseQuickAdapter<DetailSeatsBean, BaseViewHolder> {

    /**
     * Receives booking taps. The click handler calls it without a null check, so it must be set
     * before any active row can be tapped.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Each item is inflated from the seat item layout, and the list passed in becomes the
     * adapter's data.
     */
    public TrainDetailsSeatAdapter(ArrayList<DetailSeatsBean> dataList) {
        super(R.layout.item_train_details_seat_layout, dataList);
    }


    /**
     * Called for each bound row. Views are reused between rows, so visibility, texts and colours
     * are set on both sides of each condition rather than left from an earlier row.
     */
    @Override
    protected void convert(BaseViewHolder holder, DetailSeatsBean data) {

        ImageView muteIconView = holder.getView(R.id.item_train_details_seat_mute_icon_view);
        String silentCoach = data.getSilentCoach();
        // The quiet-coach icon shows only when the flag is exactly "1". A null, empty, "0" or any
        // other value hides it.
        if (TextUtils.isEmpty(silentCoach)) {
            muteIconView.setVisibility(View.GONE);
        } else {
            if ("1".equals(silentCoach)) {
                muteIconView.setVisibility(View.VISIBLE);
            } else {
                muteIconView.setVisibility(View.GONE);
            }
        }

        // 座位类型
        holder.setText(R.id.item_train_details_seat_name_view, data.getSeatName());

        String ticketPrice = data.getTicketPrice();
        // A missing price clears the text rather than leaving the previous row's value. Otherwise
        // the localized money-flag string is prefixed, so "350" is shown as that flag followed by
        // 350.
        if (TextUtils.isEmpty(ticketPrice)) {
            holder.setText(R.id.item_train_details_seat_ticket_price_view, "");
        } else {
            holder.setText(R.id.item_train_details_seat_ticket_price_view, mContext.getString(R.string.train_money_flag) + ticketPrice);
        }

        // 是否显示折扣标识🏷️
        TextView discountView = holder.getView(R.id.item_train_details_seat_ticket_discount_view);
        // The badge needs both the discount flag and a non-empty rate. The rate string is shown
        // unchanged.
        if (data.isDiscount() && !TextUtils.isEmpty(data.getDiscountRate())) {
            discountView.setVisibility(View.VISIBLE);
            discountView.setText(data.getDiscountRate());
        } else {
            discountView.setVisibility(View.GONE);
        }

        holder.setText(R.id.item_train_details_seat_ticket_count_view, data.getTicketNum());
        // Sold-out is detected by comparing the displayed text with the localized no-tickets
        // string, not by a numeric count.
        if (data.getTicketNum().equals(mContext.getString(R.string.train_no_tickets))) {
            holder.setTextColor(R.id.item_train_details_seat_ticket_count_view, ContextCompat.getColor(mContext, R.color.color_c6cccc));
        } else {
            holder.setTextColor(R.id.item_train_details_seat_ticket_count_view, ContextCompat.getColor(mContext, R.color.color_ff6c3f));
        }
        // Booking mode 1 labels the button with the modify tip. Any other mode uses the normal
        // booking label.
        TextView bookingView = holder.getView(R.id.item_train_details_seat_booking_view);
        // 模式 1 为改签
        if (TrainDataManager.getInstance().getBookingMode() == 1) {
            bookingView.setText(mContext.getString(R.string.train_modify_tip_normal));
        } else {
            bookingView.setText(mContext.getString(R.string.train_booking));
        }
        // There are three outcomes here: no booking code means all grey and unselected; a code but
        // no tickets means grey with the selected state left untouched; otherwise the bean's click
        // flag chooses between the active and grey looks.
        if (TextUtils.isEmpty(TrainDataManager.getInstance().getBookingCode())) {
            bookingView.setSelected(false);
            bookingView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f2f5f5_radius_8));
            bookingView.setTextColor(ContextCompat.getColor(mContext, R.color.color_c6cccc));
            holder.setTextColor(R.id.item_train_details_seat_name_view, ContextCompat.getColor(mContext, R.color.color_c6cccc));
            holder.setTextColor(R.id.item_train_details_seat_ticket_count_view, ContextCompat.getColor(mContext, R.color.color_c6cccc));
            holder.setTextColor(R.id.item_train_details_seat_ticket_price_view, ContextCompat.getColor(mContext, R.color.color_c6cccc));
            holder.setImageResource(R.id.item_train_details_seat_mute_icon_view, R.drawable.icon_train_mute_gray);
            holder.setImageResource(R.id.item_train_details_seat_exceed_standard_icon_view, R.drawable.icon_train_exceed_grey);
        } else {
            if (Objects.equals(data.getTicketNum(), mContext.getString(R.string.train_no_tickets))) {
                bookingView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f2f5f5_radius_8));
                bookingView.setTextColor(ContextCompat.getColor(mContext, R.color.color_c6cccc));
                holder.setTextColor(R.id.item_train_details_seat_name_view, ContextCompat.getColor(mContext, R.color.color_c6cccc));
                holder.setTextColor(R.id.item_train_details_seat_ticket_count_view, ContextCompat.getColor(mContext, R.color.color_c6cccc));
                holder.setTextColor(R.id.item_train_details_seat_ticket_price_view, ContextCompat.getColor(mContext, R.color.color_c6cccc));
                holder.setImageResource(R.id.item_train_details_seat_mute_icon_view, R.drawable.icon_train_mute_gray);
                holder.setImageResource(R.id.item_train_details_seat_exceed_standard_icon_view, R.drawable.icon_train_exceed_grey);
            } else {
                // In the active look the gradient depends on the mode (orange for mode 1, green
                // otherwise), with white button text, dark name and count, a red price, and the
                // blue and red icons.
                if (data.isClick()) {
                    if (TrainDataManager.getInstance().getBookingMode() == 1) {
                        bookingView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.train_image_orange_fillet_gradient));
                    } else {
                        bookingView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.train_image_green_fillet_gradient));
                    }
                    bookingView.setSelected(true);
                    bookingView.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                    holder.setTextColor(R.id.item_train_details_seat_name_view, ContextCompat.getColor(mContext, R.color.color_313333));
                    holder.setTextColor(R.id.item_train_details_seat_ticket_count_view, ContextCompat.getColor(mContext, R.color.color_313333));
                    holder.setTextColor(R.id.item_train_details_seat_ticket_price_view, ContextCompat.getColor(mContext, R.color.color_ff4f4f));
                    holder.setImageResource(R.id.item_train_details_seat_mute_icon_view, R.drawable.icon_train_mute_blue);
                    holder.setImageResource(R.id.item_train_details_seat_exceed_standard_icon_view, R.drawable.icon_train_exceed_red);
                } else {
                    bookingView.setSelected(false);
                    bookingView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f2f5f5_radius_8));
                    bookingView.setTextColor(ContextCompat.getColor(mContext, R.color.color_c6cccc));
                    holder.setTextColor(R.id.item_train_details_seat_name_view, ContextCompat.getColor(mContext, R.color.color_c6cccc));
                    holder.setTextColor(R.id.item_train_details_seat_ticket_count_view, ContextCompat.getColor(mContext, R.color.color_c6cccc));
                    holder.setTextColor(R.id.item_train_details_seat_ticket_price_view, ContextCompat.getColor(mContext, R.color.color_c6cccc));
                    holder.setImageResource(R.id.item_train_details_seat_mute_icon_view, R.drawable.icon_train_mute_gray);
                    holder.setImageResource(R.id.item_train_details_seat_exceed_standard_icon_view, R.drawable.icon_train_exceed_grey);
                }
            }
        }

        // Stores the position as it is at bind time. Later inserts or removals can make it stale
        // until the row is bound again.
        bookingView.setTag(holder.getBindingAdapterPosition());
        // 预定座位
        bookingView.setOnClickListener(v -> {
            // The same conditions that grey the row block the callback here. The tap is still
            // reported to the analytics helper on every path.
            if (data.getTicketNum().equals(mContext.getString(R.string.train_no_tickets)) || TextUtils.isEmpty(TrainDataManager.getInstance().getBookingCode())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // A row whose bean is not clickable is tracked only, which matches its grey look.
            if (!data.isClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The position is read again at tap time instead of captured at bind, so an item that
            // has moved since binding reports its current index.
            itemClickListener.onItemClick(holder.getBindingAdapterPosition());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 是否超标
        ImageView exceedStandardIconView = holder.getView(R.id.item_train_details_seat_exceed_standard_icon_view);
        // Only the visibility is decided here. The grey or red image for this icon was already
        // chosen by the booking-state block above.
        if (data.isExceedStandard()) {
            exceedStandardIconView.setVisibility(View.VISIBLE);
        } else {
            exceedStandardIconView.setVisibility(View.GONE);
        }


    }

    /**
     * Replaces any earlier listener. Rows already bound use the new one too, because the click
     * handler reads the field when a tap happens.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Implemented by the screen to act on a booking. The index is an adapter position into the
     * seat list.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }


}
