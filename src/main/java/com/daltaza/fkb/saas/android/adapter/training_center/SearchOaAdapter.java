/*
 * Shows a checkable contact list and keeps the ticked contacts in selectedBeans, matched by
 * case-insensitive id. Each bind unchecks the box, attaches a new listener, then re-checks it if
 * the item's id is in the selection, so checked state survives recycling. User toggles update the
 * selection and report the count and list through SelectionListener; in mode 1 unchecking also
 * removes the row from the adapter data. setSelectedData seeds the selection, and getSelectedIds
 * and getSelectedData read it back.
 */
package com.daltaza.fkb.saas.android.adapter.training_center;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.TrainingSearchOaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择联系人列表
 */
public class SearchOaAdapter extends BaseQuickAdapter<TrainingSearchOaBean.DataBean, BaseViewHolder> {
    private ArrayList<TrainingSearchOaBean.DataBean> selectedBeans = new ArrayList<>();
    private SelectionListener listener;
    private int mode;

    public SearchOaAdapter(List<TrainingSearchOaBean.DataBean> data, int mode) {
        super(R.layout.item_search_oa, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingSearchOaBean.DataBean item) {
        if (item == null) {
            return;
        }
        // The listener from the holder's previous bind is still attached at this point, so this
        // call fires it; the isPressed guard below makes it ignore the change.
        helper.setChecked(R.id.checkBox, false);
        helper.setOnCheckedChangeListener(R.id.checkBox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only changes made by a user touch are acted on; setChecked calls made during
                // binding report isPressed false and are only tracked.
                if (!buttonView.isPressed()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    return;
                }
                if (!isChecked) {
                    // Only the first entry with a matching id is removed, and the loop breaks at
                    // once so the for-each iterator is not advanced over the modified list.
                    for (TrainingSearchOaBean.DataBean selected : selectedBeans) {
                        if (item.getId().equalsIgnoreCase(selected.getId())) {
                            selectedBeans.remove(selected);
                            break;
                        }
                    }
                    if (mode == 1) {//mode为1时，取消勾选即从列表中移除
                        for (TrainingSearchOaBean.DataBean bean : getData()) {
                            if (item.getId().equalsIgnoreCase(bean.getId())) {
                                // The loop breaks straight after removing, for the same iterator
                                // reason; notifyDataSetChanged rebinds every row because the
                                // removed position is not tracked.
                                getData().remove(bean);
                                notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                } else {
                    selectedBeans.add(item);
                }
                if (listener != null) {
                    listener.onSelectionChanged(selectedBeans.size(), selectedBeans);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        for (TrainingSearchOaBean.DataBean selected : selectedBeans) {
            if (item.getId().equalsIgnoreCase(selected.getId())) {
                helper.setChecked(R.id.checkBox, true);
                break;
            }
        }

        if (!TextUtils.isEmpty(item.getOn())) {
            String s = item.getOn();
            String[] name = s.split("/");
            String name2 = name[0];
            helper.setText(R.id.tvName, name2);
            // Same split rule as the history rows: "Wang/HR" gives name "Wang" and department
            // "HR", while a string with no slash gives an empty department.
            String department = name2.length() < s.length() ? s.substring(name2.length() + 1) : "";
            helper.setText(R.id.tvDepartment, department);
        }
    }

    public ArrayList<String> getSelectedIds() {
        ArrayList<String> selected = new ArrayList<>();
        if (selectedBeans != null) {
            for (TrainingSearchOaBean.DataBean bean : selectedBeans) {
                selected.add(bean.getId());
            }
        }
        return selected;
    }

    public void setSelectedData(ArrayList<TrainingSearchOaBean.DataBean> selectedIds) {
        // A null argument keeps the current selection; otherwise the entries are copied into the
        // adapter's own list, so later changes to the passed list do not reach the adapter.
        if (selectedIds != null) {
            selectedBeans.clear();
            selectedBeans.addAll(selectedIds);
        }
    }

    public ArrayList<TrainingSearchOaBean.DataBean> getSelectedData() {
        // Returns the adapter's live list, so changes made by the caller change the selection used
        // on the next bind.
        return selectedBeans;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {

        /**
         * count is always beans.size(), and beans is the adapter's own selection list.
         */
        void onSelectionChanged(int count, ArrayList<TrainingSearchOaBean.DataBean> beans);
    }
}
