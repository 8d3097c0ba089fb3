/*
 * Renders expense-type options as rows with a name and a checkbox, and keeps the user's picks in
 * selectedOptions, matched by option value. maxSelectCount chooses the mode. At 1 the checkbox is
 * hidden, and tapping a name replaces the pick and fires clickListener at once. Above 1 the
 * checkbox shows and picks build up to the limit, with a toast when it is reached. setOptions
 * seeds earlier picks, getSelectedOptions returns the live list, and both tap handlers report
 * clicks to Sensors Data tracking.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择消费类型Adapter
 */
public class ChooseCostTypeAdapter extends BaseQuickAdapter<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean, BaseViewHolder> {
    /**
     * Picks are compared by getValue() rather than identity, so beans seeded through setOptions
     * still match freshly bound rows.
     */
    private final ArrayList<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> selectedOptions = new ArrayList<>();
    /**
     * Set this before rows are used. While it is 0 the checkbox is hidden, and every add attempt
     * lands in the limit branch.
     */
    private int maxSelectCount;
    private View.OnClickListener clickListener;

    public ChooseCostTypeAdapter(List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> data) {
        super(R.layout.simple_cost_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean data) {
        TextView name = helper.getView(R.id.name);
        CheckBox check = helper.getView(R.id.check);
        check.setVisibility(maxSelectCount > 1 ? View.VISIBLE : View.GONE);
        // Reset first because rows are recycled; otherwise a box ticked for another option could
        // still show here.
        check.setChecked(false);
        name.setText(data.getCostName());
        if (selectedOptions.size() > 0 && maxSelectCount > 1) {
            for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean o : selectedOptions) {
                if (o.getValue().equals(data.getValue())) {
                    check.setChecked(true);
                }
            }
        }
        name.setOnClickListener(view -> toggleSelection(check, data,view));
        // The listener is attached after the tick is restored above, so that restore does not
        // change selectedOptions through this new listener.
        check.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(data, check, buttonView, isChecked));

    }

    @SensorsDataInstrumented
    private void onCheckChanged(ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean data, CheckBox check, CompoundButton buttonView, boolean isChecked) {
        // Only a real press on the checkbox changes picks. Programmatic setChecked calls, such as
        // the flip in toggleSelection or the restore in convert, are only tracked.
        if (!buttonView.isPressed()){
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        if (!isChecked) {
            for (int i = 0; i < selectedOptions.size(); i++) {
                if (selectedOptions.get(i).getValue().equals(data.getValue())) {
                    selectedOptions.remove(i);
                    break;
                }
            }
        } else {
            if (maxSelectCount == 1) {
                selectedOptions.clear();
                selectedOptions.add(data);
                // clickListener must be set before single-select use, otherwise this throws
                // NullPointerException.
                clickListener.onClick(check);
            } else {
                if (selectedOptions.size() >= maxSelectCount) {
                    // Reverts the tick so the box again matches selectedOptions, which is already
                    // full.
                    check.setChecked(!isChecked);
                    ToastUtils2.show("最多可选择" + maxSelectCount);
                } else {
                    selectedOptions.add(data);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * 选中/取消事件
     */
    @SensorsDataInstrumented
    private void toggleSelection(CheckBox check, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean data,View view) {
        boolean checked = check.isChecked();
        check.setChecked(!checked);
        // checked is the state before the flip, so true means this tap deselects.
        if (checked) {
            for (int i = 0; i < selectedOptions.size(); i++) {
                if (selectedOptions.get(i).getValue().equals(data.getValue())) {
                    selectedOptions.remove(i);
                    break;
                }
            }
        } else {
            if (maxSelectCount == 1) {
                selectedOptions.clear();
                selectedOptions.add(data);
                clickListener.onClick(check);
            } else {
                if (selectedOptions.size() >= maxSelectCount) {
                    // Puts the box back to its pre-tap state. For example, with maxSelectCount 3
                    // and three picks, a fourth tap leaves the box unticked and shows the toast.
                    check.setChecked(checked);
                    ToastUtils2.show("最多可选择" + maxSelectCount);
                } else {
                    selectedOptions.add(data);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public void setOptions(List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsJson) {
        // A null or empty list leaves the current picks as they are, so this cannot clear them.
        if (optionsJson != null && optionsJson.size() != 0) {
            selectedOptions.clear();
            selectedOptions.addAll(optionsJson);
        }
    }

    /**
     * Live list that callers read once the user is done; edits made through it affect the ticks
     * drawn on the next bind.
     */
    public ArrayList<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> getSelectedOptions() {
        return selectedOptions;
    }


    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
