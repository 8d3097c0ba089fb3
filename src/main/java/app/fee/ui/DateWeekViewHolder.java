/*
 * Binds one day cell of the price grid. It shows the check-in date as month/day, the weekday label
 * for the same timestamp and the price prefixed with ¥. The date arrives as a string holding epoch
 * milliseconds.
 */
package app.fee.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TrainFeeConfirmBean;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.DateUtils;
import app.util.LogUtils2;

/**
 * 日期和星期视图持有者
 * 显示单日价格项的日期、星期和价格信息
 */
public class DateWeekViewHolder extends RecyclerView.ViewHolder {
    
    private final TextView priceView;
    private final TextView weekView;
    private final TextView dateView;
    /**
     * Two-digit month and day separated by a slash. The locale is fixed instead of following the
     * device default.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.CHINA);
    
    public DateWeekViewHolder(View itemView) {
        super(itemView);
        priceView = itemView.findViewById(R.id.item_hp_price_view);
        weekView = itemView.findViewById(R.id.item_hp_week_view);
        dateView = itemView.findViewById(R.id.item_hp_date_view);
    }
    
    /**
     * 绑定数据到视图
     * 
     * @param day 每日价格数据
     */
    public void bind(TrainFeeConfirmBean.DataBean.DayPriceListBean day) {
        // 设置日期
        try {
            // A null or non-numeric string throws NumberFormatException here, which the catch
            // below logs. The date and weekday views then keep whatever text they already had.
            long timeStamp = Long.parseLong(day.getCheckInDate());
            Date date = new Date(timeStamp);
            String dateText = DateUtils.formatDate(dateFormat, date);
            dateView.setText(dateText);
            
            // 设置星期
            String weekday = DateUtils.getWeekdayLabel(timeStamp);
            weekView.setText(weekday);
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
        
        // 设置价格
        String price = day.getPrice();
        // The price is set outside the try, so it still shows when the date fails to parse.
        // MessageFormat inserts the value as-is, so "128" gives ¥128 and null gives ¥null.
        priceView.setText(MessageFormat.format("¥{0}", price));
    }
}
