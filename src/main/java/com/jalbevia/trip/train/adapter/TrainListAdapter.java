/*
 * Binds each train result row and turns taps on its seat cells into waitlist selections held in
 * TrainListViewModel. convert picks one of two layouts: a short notice layout when a train has no
 * seats, or the full layout with times, flags and a nested three-column seat grid built by
 * setupSeatRecycler. A seat tap runs onSeatClick, which toggles a selection. An existing match is
 * removed; otherwise the date-range and five-per-date checks run before addNewTrainBundle2 records
 * the date in the view model's date range and stores a Bundle from createTrainBundle. Failing
 * either check shows a dialog instead.
 */
package com.jalbevia.trip.train.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.TrainListResBean;
import com.evtevia.ui.dialog.IOSDialog;

import train.TrainDataManager;

import app.util.DateUtils;
import app.util.LogUtils2;
import train.list.TrainListViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 车票列表Adapter
 */
public class TrainListAdapter extends BaseQuickAdapter<TrainListResBean.DataBean.TrainListBean, BaseViewHolder> {

    /**
     * Copied into each Bundle that createTrainBundle makes after setExcessiveNum is called, and
     * null until then.
     */
    private String excessiveNum;

    /**
     * Null unless the adapter was built with an AppCompatActivity; in that case onSeatClick logs
     * and returns before touching any selection.
     */
    private TrainListViewModel trainListViewModel;

    public TrainListAdapter(Context context, List<TrainListResBean.DataBean.TrainListBean> dataList) {
        super(R.layout.item_train_list2, dataList);
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            // The view model comes from the activity's ViewModelProvider, so this adapter reads
            // and changes the same TrainListViewModel instance as anything else that asks that
            // activity for it.
            trainListViewModel = new ViewModelProvider(activity).get(TrainListViewModel.class);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TrainListResBean.DataBean.TrainListBean item) {
        // The boolean passed is true only for the last row. For example, with 10 trains only
        // position 9 passes true for the separator view tvSp.
        holder.setGone(R.id.tvSp, getData().size() - 1 == holder.getBindingAdapterPosition());
        List<TrainListResBean.DataBean.TrainListBean.SeatListBean> seatList = item.seatList;
        // A train with a null or empty seat list gets the notice layout showing saleFlagMsg, since
        // there is no seat grid to build.
        if (seatList == null || seatList.isEmpty()) {
            holder.setText(R.id.item_pb_train_list_abnormal_info_view, item.saleFlagMsg);
            holder.setText(R.id.item_pb_train_list_abnormal_depart_station_view, item.departStationName);
            holder.setText(R.id.item_pb_train_list_abnormal_arrival_station_view, item.arriveStationName);
            holder.setText(R.id.item_pb_train_list_abnormal_train_name_view, item.trainName);

            // Both layouts are switched on every bind because rows are recycled, and a view may
            // last have shown the other kind of train.
            holder.setGone(R.id.item_pb_train_list_info_layout, false);
            holder.setVisible(R.id.item_pb_train_list_abnormal_info_layout, true);
        } else {
            TextView trainNameView = holder.getView(R.id.item_pb_train_list_train_name_view);
            trainNameView.setText(item.trainName);

            holder.setVisible(R.id.item_pb_train_list_info_layout, true);
            holder.setGone(R.id.item_pb_train_list_abnormal_info_layout, false);

            holder.setText(R.id.item_pb_train_list_depart_time_view, DateUtils.formatDateByType(item.startTime, 4));
            holder.setText(R.id.item_pb_train_list_arrival_time_view, DateUtils.formatDateByType(item.arriveTime, 4));

            holder.setText(R.id.item_pb_train_list_depart_station_view, item.departStationName);
            holder.setText(R.id.item_pb_train_list_arrival_station_view, item.arriveStationName);

            holder.setText(R.id.item_pb_train_list_train_duration_view, item.travelTimeStr);

            // The label text is set even when it is not shown. For example, dayDifference 1 reads
            // "+1" and is shown, while 0 is not shown.
            holder.setVisible(R.id.item_pb_train_list_additional_day_view, item.dayDifference > 0);
            holder.setText(R.id.item_pb_train_list_additional_day_view, "+" + item.dayDifference);

            holder.setGone(R.id.item_pb_train_list_e_ticket_flag_view, item.eticketTrainFlag);

            holder.setText(R.id.item_pb_train_list_price_view, item.minPrice);

            // The drawable is cleared in the else branch so that a recycled name view does not
            // keep the icon from a train whose silentCoach is "1".
            if (Objects.equals(item.getSilentCoach(), "1"))
                trainNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_train_quiet, 0);
            else
                trainNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            ImageView fuXingFlagImageView = holder.getView(R.id.item_pb_train_list_fu_xing_flag_view);
            ImageView smartTrainFlagImageView = holder.getView(R.id.item_pb_train_list_smart_train_flag_view);
            // "0#1" shows only the fu-xing flag view, "1#0" only the smart-train flag view and
            // "1#1" both. An empty value or "0#0" hides both, and any other string leaves both
            // views as the last bind left them.
            if (TextUtils.isEmpty(item.getTrainFlag()) || item.getTrainFlag().equals("0#0")) {
                fuXingFlagImageView.setVisibility(View.GONE);
                smartTrainFlagImageView.setVisibility(View.GONE);
            } else {
                switch (item.getTrainFlag()) {
                    case "0#1":
                        fuXingFlagImageView.setVisibility(View.VISIBLE);
                        smartTrainFlagImageView.setVisibility(View.GONE);
                        break;
                    case "1#0":
                        fuXingFlagImageView.setVisibility(View.GONE);
                        smartTrainFlagImageView.setVisibility(View.VISIBLE);
                        break;
                    case "1#1":
                        fuXingFlagImageView.setVisibility(View.VISIBLE);
                        smartTrainFlagImageView.setVisibility(View.VISIBLE);
                        break;
                }
            }

            ImageView bedOptionFlagImageView = holder.getView(R.id.item_pb_train_list_bed_option_flag_view);
            // Only isSupportChooseBeds equal to 1 shows the bed option flag; every other value
            // hides it.
            if (item.isSupportChooseBeds == 1) {
                bedOptionFlagImageView.setVisibility(View.VISIBLE);
            } else {
                bedOptionFlagImageView.setVisibility(View.GONE);

            }

            RecyclerView seatsRecyclerView = holder.getView(R.id.item_pb_train_list_seats_recycler_view);
            setupSeatRecycler(seatsRecyclerView, item);
        }
    }


    /**
     * 设置座位列表
     */
    private void setupSeatRecycler(RecyclerView recyclerView, TrainListResBean.DataBean.TrainListBean item) {
        Context context = recyclerView.getContext();

        // Three columns, so seven seat types, for example, fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        // Each bind builds a new seat adapter over this train's seatList. The click lambda
        // captures item and this adapter, so onSeatClick knows which train and which grid the tap
        // belongs to.
        TrainListLevelSeatAdapter levelSeatAdapter = new TrainListLevelSeatAdapter(context, item.seatList);
        levelSeatAdapter.setFromStation(item.departStationName);
        levelSeatAdapter.setToStation(item.arriveStationName);
        levelSeatAdapter.setTrainDate(item.trainName);
        levelSeatAdapter.setOnItemClickListener((adapter, view, position) -> onSeatClick(item, levelSeatAdapter, context, adapter, view, position));

        recyclerView.setAdapter(levelSeatAdapter);
    }

    /**
     * 定义Item点击事件
     */
    private void onSeatClick(TrainListResBean.DataBean.TrainListBean item, TrainListLevelSeatAdapter levelSeatAdapter, Context context, BaseQuickAdapter adapter, View view, int position) {
        // The grid was built over item.seatList, so the tapped position is also the index of the
        // tapped seat in that list.
        TrainListResBean.DataBean.TrainListBean.SeatListBean seatBean = item.seatList.get(position);
        // Only seats with isSupportHB equal to 1 can be selected; taps on any other seat are
        // logged and ignored.
        if (seatBean.getIsSupportHB() != 1) {
            LogUtils2.logDebugWithTag("TrainListAdapter", "不可候补");
            return;
        }
        if (trainListViewModel == null) {
            LogUtils2.logDebugWithTag("TrainListAdapter", "trainListViewModel is null");
            return;
        }
        // The date comes from TrainDataManager rather than from the item, so every selection is filed
        // under the currently searched date.
        long trainDate = TrainDataManager.getInstance().getTrainDate();
        LogUtils2.logInfoWithTag("TrainListAdapter", "trainDate = " + trainDate);
        // The first selection skips both the limit and the date checks, and addNewTrainBundle2
        // writes its date into the first slot of the date range.
        if (trainListViewModel.getTrainBundles().isEmpty()) {
            addNewTrainBundle2(item, seatBean, trainDate);
            // Rebinds only the tapped cell after the view model has changed.
            levelSeatAdapter.notifyItemChanged(position);
            return;
        }
        // A match on date, both stations, train name and seat name means this seat is already
        // selected, so the tap removes it instead of adding it.
        Bundle bundle = trainListViewModel.findTrain(trainDate, item.departStationName, item.arriveStationName, item.trainName, seatBean.seatName);
        if (bundle == null) {
            // At most five selections are allowed per date. With four already stored for this date
            // the new one is added; with five, the limit dialog shows.
            boolean isEnabled = trainListViewModel.countTrainsOnDate(trainDate) < 5;
            Long dateValue1 = trainListViewModel.getDateRange()[0];
            Long dateValue2 = 0L;
            if (trainListViewModel.getDateRange().length < 2) {
                dateValue2 = 0L;
            } else {
                dateValue2 = trainListViewModel.getDateRange()[1];
            }
            LogUtils2.logInfoWithTag("TrainListAdapter", "dateValue1 = " + dateValue1);
            LogUtils2.logInfoWithTag("TrainListAdapter", "dateValue2 = " + dateValue2);

            // The date check runs before the limit check. A date that isWithinDateRange rejects
            // therefore shows the adjacent-date dialog even when fewer than five selections are
            // stored.
            if (trainListViewModel.isWithinDateRange(trainDate)) {
                if (isEnabled) {
                    addNewTrainBundle2(item, seatBean, trainDate);
                    levelSeatAdapter.notifyItemChanged(position);
                } else {
                    showSeatLimitDialog(context);
                }
            } else {
                showAdjacentDateDialog(context);
            }
        } else {
            trainListViewModel.removeTrain(bundle);
            levelSeatAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Single-button notice for the five-per-date limit; the negative button is hidden, leaving
     * only the confirm button.
     */
    private void showSeatLimitDialog(Context context) {
        IOSDialog iosDialog = new IOSDialog(context);
        iosDialog.setTitle("温馨提示");
        iosDialog.setMessageCentered("同一候补订单中每个乘车日期最多可包含5个不同“车次+席别”的组合需求。");
        iosDialog.setPositiveButtonAndDismiss("确定", null);
        iosDialog.setPositiveButtonTextColor(ContextCompat.getColor(context, R.color.color_16c9c5));
        iosDialog.negativeButton.setVisibility(View.GONE);
        iosDialog.show();
    }

    /**
     * Notice shown when isWithinDateRange rejects the searched date.
     */
    private void showAdjacentDateDialog(Context context) {
        IOSDialog iosDialog = new IOSDialog(context);
        iosDialog.setTitle("温馨提示");
        iosDialog.setMessageCentered("请选择两个相邻的乘车日期");
        iosDialog.setPositiveButtonAndDismiss("确定", null);
        iosDialog.setPositiveButtonTextColor(ContextCompat.getColor(context, R.color.color_16c9c5));
        iosDialog.show();
    }

    /**
     * The date range holds up to two dates in slots 0 and 1, and 0 is treated as an empty slot;
     * slot 0 is filled first. Example: with slot 0 = day D and slot 1 empty, trainDate D+1 passes
     * isAdjacentDay and is written into slot 1, while trainDate D+3 is only logged.
     */
    private void addNewTrainBundle2(TrainListResBean.DataBean.TrainListBean item, TrainListResBean.DataBean.TrainListBean.SeatListBean seatBean, long trainDate) {
        LogUtils2.logInfoWithTag("TrainListAdapter", "dateArray.length = " + trainListViewModel.getDateRange().length);

        Long departDate1 = trainListViewModel.getDateRange()[0];
        Long departDate2 = 0L;
        if (trainListViewModel.getDateRange().length < 2) {
            departDate2 = 0L;
        } else {
            departDate2 = trainListViewModel.getDateRange()[1];
        }
        LogUtils2.logInfoWithTag("TrainListAdapter", "addNewTrainBundle() -> 获取departDate1 = " + departDate1);
        LogUtils2.logInfoWithTag("TrainListAdapter", "addNewTrainBundle() -> 获取departDate2 = " + departDate2);

        // If slot 0 is empty or already holds this date, trainDate goes into slot 0. Otherwise
        // slot 1 is tried, and when slot 1 holds some other date the range counts as full and only
        // a log line is written.
        if (departDate1 != 0 && departDate1 != trainDate) {
            if (departDate2 == 0 || departDate2 == trainDate) {
                if (!DateUtils.isAdjacentDay(departDate1, trainDate) && departDate2 != trainDate) {
                    LogUtils2.logDebugWithTag("TrainListAdapter", "不是相邻日期");
                } else {
                    trainListViewModel.getDateRange()[1] = trainDate;
                }
            } else {
                LogUtils2.logDebugWithTag("TrainListAdapter", "日期数据已满");
            }
        } else {
            trainListViewModel.getDateRange()[0] = trainDate;
        }

        LogUtils2.logInfoWithTag("TrainListAdapter", "dateArray = " + Arrays.toString(trainListViewModel.getDateRange()));

        // The bundle is built and added after every branch above, including the branches that only
        // log.
        Bundle createTrainBundle = createTrainBundle(item, seatBean, trainDate);
        LogUtils2.logInfoWithTag("TrainListAdapter", "新增候补 = " + createTrainBundle);
        trainListViewModel.addTrain(createTrainBundle);
    }

    /**
     * Packs one selection into a Bundle keyed by fixed strings. trainDate is the searched date;
     * times, names and stations come from the train item, and seat code, name and price come from
     * the seat.
     */
    private Bundle createTrainBundle(TrainListResBean.DataBean.TrainListBean item, TrainListResBean.DataBean.TrainListBean.SeatListBean seatBean, long trainDate) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainDate", trainDate);
        bundle.putLong("departTime", item.startTime);
        bundle.putLong("arrivalTime", item.arriveTime);
        bundle.putString("trainName", item.trainName);
        bundle.putString("trainCode", item.trainCode);
        bundle.putString("departStation", item.departStationName);
        bundle.putString("arrivalStation", item.arriveStationName);
        bundle.putString("seatCode", seatBean.seatCode);
        bundle.putString("seatName", seatBean.seatName);
        // The boolean isExceedStandard is stored as the int 1 or 0.
        if (seatBean.isExceedStandard) {
            bundle.putInt("isExceedStandard", 1);
        } else {
            bundle.putInt("isExceedStandard", 0);
        }
        bundle.putString("excessiveNum", excessiveNum);
        bundle.putString("ticketPrice", seatBean.ticketPrice);
        bundle.putString("travelTime", item.travelTimeStr);
        bundle.putString("startTrainDate", item.getStartTrainDate());
        return bundle;
    }

    public void setExcessiveNum(String excessiveNum) {
        this.excessiveNum = excessiveNum;
    }
}
