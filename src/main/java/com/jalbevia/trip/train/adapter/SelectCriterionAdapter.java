/*
 * Shows one row per TrainStandardBean with a radio-style check that allows a single choice at a
 * time. The rows drawn by the base adapter come from the list given to the constructor, while
 * selection flags live on a separate JSON copy in criterions, indexed by adapter position minus
 * the header count. Binding reads those flags to restore currentPosition and selectedPosition. A
 * tap moves the flag from the old index to the new one and notifies OnCriterionSelectListener, and
 * clearSelection and resetSelection undo that state.
 */
package com.jalbevia.trip.train.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.TrainStandardBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evtevia.ui.adapter.TravelStandardAdapter;

import app.util2.JsonUtils;

import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import app.train.DatePickerHelper;

/**
 * 选择差标adapter
 */
public class SelectCriterionAdapter extends TravelStandardAdapter<TrainStandardBean> {
    /**
     * A JSON round-trip copy, so setting selected flags here does not touch the bean objects the
     * base adapter draws from.
     */
    private List<TrainStandardBean> criterions;
    private OnCriterionSelectListener listener = null;
    private int currentPosition = -1;//当前点击选中的position
    /**
     * Index into criterions of the row last marked selected; a tap clears that row's flag before
     * setting the new one, so at most one stays selected.
     */
    private int selectedPosition = -1;

    public SelectCriterionAdapter(List<TrainStandardBean> data) {
        super(R.layout.item_select_criterion, data);
        criterions = JsonUtils.fromJsonList(JsonUtils.toJson3(data), TrainStandardBean.class);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainStandardBean item) {
        helper.setText(R.id.item_train_select_criterion_person_name_view,
                item.getPersonnelNames());
        helper.setText(R.id.item_train_select_criterion_seat_view, "");
        // Over-standard rows get the date-and-route text, which needs both city names; other rows
        // get the seat names when they are not empty.
        if (item.isExceedStandard()) {
            String trainDate = DateUtils.DATE_FORMAT.format(new Date(item.getTrainDate()));
            String arriveCityName = item.getArriveCityName();
            String deptCityName = item.getDeptCityName();
            if (arriveCityName != null && deptCityName != null) {
                helper.setText(R.id.item_train_select_criterion_seat_view,
                        "限" + trainDate + "," + deptCityName + "到" + arriveCityName + "可超标预订");
            }
        } else {
            if (!TextUtils.isEmpty(item.getSeatNames())) {
                helper.setText(R.id.item_train_select_criterion_seat_view,
                        item.getSeatNames());
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<TrainStandardBean> list) {
        // This method does not call the base adapter, so only the selection copy changes here.
        criterions = JsonUtils.fromJsonList(JsonUtils.toJson3(list), TrainStandardBean.class);
        notifyDataSetChanged();
    }

    //重置
    public void resetSelection() {
        // Forgets both indices without clearing any bean's selected flag, so the next bind
        // restores them from flags that are still set.
        currentPosition = -1;
        selectedPosition = -1;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearSelection() {
        // Only the row at currentPosition is unmarked; selectedPosition keeps its value until the
        // next tap or reset.
        if (currentPosition == -1) {
            return;
        }
        TrainStandardBean criterion = criterions.get(currentPosition);
        if (criterion == null) {
            return;
        }
        criterion.setSelected(false);
        notifyDataSetChanged();
        currentPosition = -1;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (criterions == null || criterions.isEmpty()) {
            return;
        }

        View layoutHeader = holder.getView(R.id.item_train_select_criterion_header_layout);
        if (layoutHeader == null) {
            return;
        }

        // Position 1 is the first data row after the header, so only it shows the group header
        // layout; position 0 and below then return early.
        if (1 == position) {
            layoutHeader.setVisibility(View.VISIBLE);
        } else {
            layoutHeader.setVisibility(View.GONE);
        }

        if (position <= 0) {
            return;
        }

        ImageView btnCheck = holder.getView(R.id.item_train_select_criterion_check_view);
        // Header rows shift adapter positions; with one header, position 3 reads criterions index
        // 2.
        TrainStandardBean criterion =
                criterions.get(position - getHeaderLayoutCount());
        // Rows whose date is not bookable get a grey unchecked icon, and the click listener a
        // recycled row may hold is removed.
        if (DatePickerHelper.isDateInRange(criterion.getTrainDate())) {
            if (criterion.isSelected()) {
                currentPosition = position - getHeaderLayoutCount();
                selectedPosition = currentPosition;
                btnCheck.setImageResource(R.drawable.ui_icon_radio_green_check);
            } else {
                btnCheck.setImageResource(R.drawable.ui_selector_tip_check);
            }
            btnCheck.setOnClickListener(v -> {
                currentPosition = position - getHeaderLayoutCount();
                // Unmarks the previous choice before marking this one; tapping the row that is
                // already selected just sets it again.
                if (selectedPosition != -1) {
                    TrainStandardBean selectedCriterion =
                            criterions.get(selectedPosition);
                    if (selectedCriterion != null) {
                        selectedCriterion.setSelected(false);
                    }
                }
                TrainStandardBean criterion1 =
                        criterions.get(currentPosition);
                if (criterion1 != null) {
                    criterion1.setSelected(true);
                }
                notifyDataSetChanged();
                selectedPosition = currentPosition;
                if (listener != null) {
                    listener.onSelected();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            btnCheck.setImageResource(R.drawable.ui_icon_radio_grey_uncheck);
            btnCheck.setOnClickListener(null);
        }

        // With one header the last data row sits at position criterions.size(); with 3 criterions
        // that is position 3, which gets the divider line and bottom background while the others
        // get plain white.
        if (position == criterions.size()) {
            holder.getView(R.id.vLine).setVisibility(View.VISIBLE);
            View layoutItem = holder.getView(R.id.layoutItem);
            layoutItem.setBackground(
                    ContextCompat.getDrawable(layoutHeader.getContext(),
                            R.drawable.train_bg_bottom));
        } else {
            holder.getView(R.id.vLine).setVisibility(View.GONE);
            View layoutItem = holder.getView(R.id.layoutItem);
            layoutItem.setBackgroundColor(
                    layoutHeader.getContext().getColor(R.color.color_white));
        }
    }

    public List<TrainStandardBean> getCriterions() {
        return criterions;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnSelectListener(OnCriterionSelectListener listener) {
        this.listener = listener;
    }

    public interface OnCriterionSelectListener {
        void onSelected();
    }
}
