/*
 * Binds one row per seat class on a train detail screen: a quiet-coach icon, seat name, price,
 * ticket count and a booking button. It picks one look per row from the login token and booking
 * mode, which it reads from the TrainDataManager singleton each time a row is bound, so a change
 * to either shows only once rows are rebound. The booking tap reaches SeatClickListener only for a
 * selected row that has tickets while a token is present. Every tap on the button is reported to
 * Sensors Data analytics.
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

import train.TrainDataManager;

import java.util.ArrayList;
import java.util.Objects;

public class TrainDetailAdapter extends BaseQuickAdapter<DetailSeatsBean, BaseViewHolder> {

    /**
     * Receives the row position of a booking tap that passed every check in the click handler.
     */
    public interface SeatClickListener {
        public void onItemClick(int pos);
    }

    /**
     * Null until setListener is called; the click handler calls it without a null check, so it
     * must be set before a qualifying tap.
     */
    private SeatClickListener listener;

    public TrainDetailAdapter(int layoutResId, ArrayList<DetailSeatsBean> data) {
        super(layoutResId, data);
    }

    public void setListener(SeatClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailSeatsBean item) {
        ImageView ivQuiet = helper.getView(R.id.ivQuiet);
        String silentCoach = item.getSilentCoach();
        // The quiet icon shows only when the value is exactly "1"; null, empty or any other value
        // hides it.
        if (TextUtils.isEmpty(silentCoach)) {
            ivQuiet.setVisibility(View.GONE);
        } else if (silentCoach.equals("1")) {
            ivQuiet.setVisibility(View.VISIBLE);
        } else {
            ivQuiet.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvSeatName, item.getSeatName());
        // A price such as "553.5" is shown with the currency flag string in front of it; an empty
        // price clears the field, so a recycled row cannot keep an earlier price.
        if (!TextUtils.isEmpty(item.getTicketPrice()))
            helper.setText(R.id.tvPrice, mContext.getString(R.string.train_money_flag) + item.getTicketPrice());
        else
            helper.setText(R.id.tvPrice, "");
        helper.setText(R.id.tvCount, item.getTicketNum());

        // getTicketNum must not be null here. The count colour set here is overwritten by every
        // branch below, each of which sets tvCount's colour again.
        if (item.getTicketNum().equals(mContext.getString(R.string.train_no_tickets))) {
            helper.setTextColor(R.id.tvCount, ContextCompat.getColor(mContext, R.color.color_c6cccc));
        } else {
            helper.setTextColor(R.id.tvCount, ContextCompat.getColor(mContext, R.color.color_ff6c3f));
        }

        TextView tvBooking = helper.getView(R.id.tvBooking);
        //改签和正常订票显示不同文案
        if (TrainDataManager.getInstance().getBookingMode() == 1) {
            tvBooking.setText(mContext.getString(R.string.train_modify_tip_normal));
        } else {
            tvBooking.setText(mContext.getString(R.string.train_booking));
        }

        // Branch order decides the look: a missing token greys the row even when tickets remain
        // and the row is selected, then no tickets greys it, then isClick picks highlight over
        // grey. For example, with a token, a count of "5" and isClick false, the last branch runs.
        if (TextUtils.isEmpty(TrainDataManager.getInstance().getToken())) {
            //列表字体 图标灰色
            tvBooking.setSelected(false);
            tvBooking.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f2f5f5_radius_8));
            tvBooking.setTextColor(ContextCompat.getColor(mContext, R.color.color_c6cccc));
            helper.setTextColor(R.id.tvSeatName, ContextCompat.getColor(mContext, R.color.color_c6cccc));
            helper.setTextColor(R.id.tvCount, ContextCompat.getColor(mContext, R.color.color_c6cccc));
            helper.setTextColor(R.id.tvPrice, ContextCompat.getColor(mContext, R.color.color_c6cccc));
            helper.setImageResource(R.id.ivQuiet, R.drawable.train_icon_quicket_gray);
            helper.setImageResource(R.id.tvSuperIcon, R.drawable.train_super_chaibiao_grey);

        } else if (Objects.equals(item.getTicketNum(), mContext.getString(R.string.train_no_tickets))) {
            //无票
            //列表字体 图标灰色 按钮背景灰色
            tvBooking.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f2f5f5_radius_8));
            tvBooking.setTextColor(ContextCompat.getColor(mContext, R.color.color_c6cccc));
            helper.setTextColor(R.id.tvSeatName, ContextCompat.getColor(mContext, R.color.color_c6cccc));
            helper.setTextColor(R.id.tvCount, ContextCompat.getColor(mContext, R.color.color_c6cccc));
            helper.setTextColor(R.id.tvPrice, ContextCompat.getColor(mContext, R.color.color_c6cccc));
            helper.setImageResource(R.id.ivQuiet, R.drawable.train_icon_quicket_gray);
            helper.setImageResource(R.id.tvSuperIcon, R.drawable.train_super_chaibiao_grey);


        } else if (item.isClick()) {

            //有票-选中
            //按钮字体白色 按钮背景渐变色
            if (TrainDataManager.getInstance().getBookingMode() == 1) {
                // Mode 1 gets the orange gradient and every other mode the green one, matching the
                // button text chosen above.
                tvBooking.setBackground(ContextCompat.getDrawable(mContext, R.drawable.train_image_orange_fillet_gradient));
            } else {
                tvBooking.setBackground(ContextCompat.getDrawable(mContext, R.drawable.train_image_green_fillet_gradient));
            }
            tvBooking.setSelected(true);
            tvBooking.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            helper.setTextColor(R.id.tvSeatName, ContextCompat.getColor(mContext, R.color.color_313333));
            helper.setTextColor(R.id.tvCount, ContextCompat.getColor(mContext, R.color.color_313333));
            helper.setTextColor(R.id.tvPrice, ContextCompat.getColor(mContext, R.color.color_ff4f4f));
            helper.setImageResource(R.id.ivQuiet, R.drawable.icon_train_quiet);
            helper.setImageResource(R.id.tvSuperIcon, R.drawable.train_super_chaibiao);

        } else {

            //有票-未选中
            //列表字体 图标灰色 按钮背景灰色
            tvBooking.setSelected(false);
            tvBooking.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f2f5f5_radius_8));
            tvBooking.setTextColor(ContextCompat.getColor(mContext, R.color.color_c6cccc));
            helper.setTextColor(R.id.tvSeatName, ContextCompat.getColor(mContext, R.color.color_c6cccc));
            helper.setTextColor(R.id.tvCount, ContextCompat.getColor(mContext, R.color.color_c6cccc));
            helper.setTextColor(R.id.tvPrice, ContextCompat.getColor(mContext, R.color.color_c6cccc));
            helper.setImageResource(R.id.ivQuiet, R.drawable.train_icon_quicket_gray);
            helper.setImageResource(R.id.tvSuperIcon, R.drawable.train_super_chaibiao_grey);

        }
        tvBooking.setTag(helper.getAdapterPosition());

        // A new listener is set on every bind, capturing this row's item. The position is read
        // again at tap time, so it reflects moves made since binding.
        tvBooking.setOnClickListener(v -> {

            // The same three checks as the styling branches gate the callback, so only a
            // highlighted button triggers booking. Every path still reports the tap to analytics,
            // and in the forwarding case this happens after the listener returns.
            if (!item.getTicketNum().equals(mContext.getString(R.string.train_no_tickets))) {
                if (!TextUtils.isEmpty(TrainDataManager.getInstance().getToken())) {
                    if (item.isClick()) {
                        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row
                        // is being removed when it is tapped.
                        listener.onItemClick(helper.getAdapterPosition());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            } else {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }


        });

        // This view is an ImageView whose image was picked by the branches above; here only its
        // visibility is set, shown just for items that exceed the standard.
        ImageView tvSuper = helper.getView(R.id.tvSuperIcon);
        if (item.isExceedStandard()) {
            tvSuper.setVisibility(View.VISIBLE);
        } else {
            tvSuper.setVisibility(View.GONE);
        }
    }
}
