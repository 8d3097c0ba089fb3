/*
 * Shows the fields of one training fee confirmation as a list of rows. getItemCount rebuilds three
 * index-aligned lists (view type, title, value) from the data on every call, adding a row only for
 * fields that have a value, always in the same order. Binding then reads the row at each position
 * from those lists. Type 1010 uses a toggle row, type 1012 uses a daily price grid, and every
 * other type uses a plain label-and-value row. toggleDayPrices switches whether the grid receives
 * the day prices and redraws only that row.
 */
package app.train.fee;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.fee.ui.DailyRateViewHolder;
import app.fee.ui.SubsidyLabelViewHolder;
import app.fee.ui.ToggleViewHolder;
import app.util.DateUtils;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TrainFeeConfirmBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 培训费用确认详情
 */

public class TrainFeeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Formats both date ranges as year/month/day. SimpleDateFormat is not thread-safe, which is
     * fine here because the adapter is used on the UI thread.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);

    /**
     * itemTypes, titles and values stay index-aligned: entry i of each list describes row i.
     */
    private final List<Integer> itemTypes = new ArrayList<>();

    private final List<String> titles = new ArrayList<>();

    private final List<String> values = new ArrayList<>();

    private TrainFeeConfirmBean.DataBean hotelData;

    private boolean showDayPrices = false;

    @Override
    public int getItemCount() {
        // With no data, the lists are not rebuilt, and the count is whatever was built last, which
        // is zero before any data is set.
        if (hotelData == null) {
            return itemTypes.size();
        }
        // The lists are rebuilt here instead of in setData, so the rows always follow the current
        // data whenever RecyclerView asks for the count.
        itemTypes.clear();
        titles.clear();
        values.clear();
        String trainName = hotelData.getTrainName();
        if (!TextUtils.isEmpty(trainName)) {
            itemTypes.add(1000);
            titles.add("培训名称：");
            values.add(trainName);
        }
        String trainType = hotelData.getTrainType();
        if (!TextUtils.isEmpty(trainType)) {
            itemTypes.add(1001);
            titles.add("培训类型：");
            values.add(trainType);
        }
        String trainClassNum = hotelData.getTrainClassNum();
        if (!TextUtils.isEmpty(trainClassNum)) {
            itemTypes.add(1002);
            titles.add("培训班号：");
            values.add(trainClassNum);
        }
        String requestOrderNum = hotelData.getRequestOrderNum();
        if (!TextUtils.isEmpty(requestOrderNum)) {
            itemTypes.add(1003);
            titles.add("申请单号：");
            values.add(requestOrderNum);
        }
        String trainClassStartDate = hotelData.getTrainClassStartDate();
        String trainClassEndDate = hotelData.getTrainClassEndDate();
        if (!TextUtils.isEmpty(trainClassStartDate) && !TextUtils.isEmpty(trainClassEndDate)) {
            itemTypes.add(1013);
            titles.add("培训时间");
            // Both dates are parsed as epoch milliseconds; a non-numeric string makes
            // Long.parseLong throw NumberFormatException.
            Date startDate = new Date(Long.parseLong(trainClassStartDate));
            Date endDate = new Date(Long.parseLong(trainClassEndDate));
            values.add(DateUtils.formatDate(dateFormat, startDate) + "-" + DateUtils.formatDate(dateFormat, endDate));
        }
        String joinTrainPersonName = hotelData.getJoinTrainPersonName();
        if (!TextUtils.isEmpty(joinTrainPersonName)) {
            itemTypes.add(1004);
            titles.add("参培人：");
            values.add(joinTrainPersonName);
        }
        // An empty string counts as 0, and the start-to-end row is shown only when both times are
        // positive.
        long startTime = TextUtils.isEmpty(hotelData.getStartTime()) ? 0 : Long.parseLong(hotelData.getStartTime());
        long endTime = TextUtils.isEmpty(hotelData.getEndTime()) ? 0 : Long.parseLong(hotelData.getEndTime());
        if (startTime > 0 && endTime > 0) {
            itemTypes.add(1005);
            titles.add("起止时间：");
            values.add(DateUtils.formatDate(dateFormat, new Date(startTime)) + "-" + DateUtils.formatDate(dateFormat, new Date(endTime)));
        }
        String fixedTrainFee = hotelData.getFixedTrainFee();
        if (!TextUtils.isEmpty(fixedTrainFee)) {
            itemTypes.add(1006);
            // The embedded line break splits long labels over two lines in the label column.
            titles.add("固定培训\n费：");
            values.add("¥ " + fixedTrainFee);
        }
        String nonFixedTrainFee = hotelData.getNonFixedTrainFee();
        if (!TextUtils.isEmpty(nonFixedTrainFee)) {
            itemTypes.add(1007);
            titles.add("非固定培\n训费：");
            values.add("¥ " + nonFixedTrainFee);
        }
        String mealFee = hotelData.getMealFee();
        if (!TextUtils.isEmpty(mealFee)) {
            itemTypes.add(1008);
            titles.add("餐费：");
            values.add("¥ " + mealFee);
        }
        String trainTotalFee = hotelData.getTrainTotalFee();
        if (!TextUtils.isEmpty(trainTotalFee)) {
            itemTypes.add(1009);
            titles.add("培训费总\n金额：");
            values.add("¥ " + trainTotalFee);
        }
        String accommodationTotalFee = hotelData.getAccommodationTotalFee();
        if (!TextUtils.isEmpty(accommodationTotalFee)) {
            itemTypes.add(1010);
            titles.add("住宿费总\n金额：");
            values.add("¥ " + accommodationTotalFee);
        }
        String remark = hotelData.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            itemTypes.add(1011);
            titles.add("备注：");
            values.add(remark);
        }
        List<TrainFeeConfirmBean.DataBean.DayPriceListBean> dayPriceList = hotelData.getDayPriceList();
        if (dayPriceList != null && dayPriceList.size() > 0) {
            itemTypes.add(1012);
            titles.add("每日房价");
            // The daily price row has no text value; its grid reads the prices straight from
            // hotelData when it is bound.
            values.add("");
        }
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1010:
                ToggleViewHolder toggleHolder = (ToggleViewHolder) holder;
                toggleHolder.setLabel(titles.get(position));
                toggleHolder.setContent(values.get(position));
                break;
            case 1012:
                DailyRateViewHolder dailyRateViewHolder = (DailyRateViewHolder) holder;
                if (hotelData != null) {
                    // Base prices are shown only when the train center type is 2.
                    dailyRateViewHolder.setShowBasePrice(2 == hotelData.getTrainCenterType());
                    dailyRateViewHolder.setCheckInHint(hotelData.getCheckInEarly());
                    dailyRateViewHolder.setDelayOutHint(hotelData.getDelayOutEarly());
                    dailyRateViewHolder.setNoDelayOutHint(hotelData.getCheckOutMeal());
                }
                // Prices reach the grid only while showDayPrices is on; otherwise an empty list is
                // bound, which leaves the grid empty.
                if (showDayPrices && hotelData != null && hotelData.getDayPriceList() != null && hotelData.getDayPriceList().size() > 0) {
                    dailyRateViewHolder.bindPrices(hotelData.getDayPriceList());
                } else {
                    dailyRateViewHolder.bindPrices(new ArrayList<>());
                }
                break;
            default:
                SubsidyLabelViewHolder subsidyLabelViewHolder = (SubsidyLabelViewHolder) holder;
                // The background is reset to white on every bind because these holders are reused
                // across rows.
                subsidyLabelViewHolder.itemView.setBackgroundResource(R.color.color_white);
                subsidyLabelViewHolder.getLabelView().setText(titles.get(position));
                subsidyLabelViewHolder.getContentView().setText(values.get(position));
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1010:
                View toggleView = inflater.inflate(R.layout.item_train_look_details_layout, parent, false);
                return new ToggleViewHolder(toggleView);
            case 1012:
                View dailyRatesView = inflater.inflate(R.layout.item_all_price_grid_layout, parent, false);
                return new DailyRateViewHolder(dailyRatesView);
            default:
                View subsidyLabelView = inflater.inflate(R.layout.item_train_simple_style_layout, parent, false);
                return new SubsidyLabelViewHolder(subsidyLabelView);
        }
    }


    public void setData(TrainFeeConfirmBean.DataBean dataBean) {
        // Only the data is stored here; getItemCount rebuilds the rows when the list redraws.
        this.hotelData = dataBean;
        notifyDataSetChanged();
    }

    public void toggleDayPrices() {
        // Only the grid's content depends on this flag, so the loop below notifies just the type
        // 1012 row. Each loop check calls getItemCount, which rebuilds the lists again.
        showDayPrices = !showDayPrices;
        for (int i = 0; i < getItemCount(); i++) {
            switch (getItemViewType(i)) {
                case 1012:
                    notifyItemChanged(i);
                    break;
            }
        }
    }
}
