/*
 * Lists trip people for selection and records choices in the shared TrainingTripCache singleton,
 * either as a whole department id in getDeptIds() or as single members under
 * getTripsByDept(deptId). The constructor snapshots the cache's department ids and per-department
 * member map, and rows already chosen in that snapshot are drawn grey, checked and locked. Other
 * rows get a checkbox listener that edits the cache directly and are then re-checked from the live
 * cache. getDeptPersons and getFullySelectedDeptIds return the constructor snapshot, not the live
 * cache.
 */
package com.daltaza.fkb.saas.android.adapter.training_center;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.TrainingTripBean;

import app.user.TrainingTripCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchTripPersonAdapter extends BaseQuickAdapter<TrainingTripBean.DataBean, BaseViewHolder> {
    /**
     * Snapshot of whole-department ids taken in the constructor; the checkbox listener writes only
     * to the cache, never to this list.
     */
    private ArrayList<Integer> fullySelectedDeptIds = new ArrayList<>();
    /**
     * Replaced in the constructor by the result of TrainingTripCache.copyMap on the cache's
     * department map; the listener writes through store, not to this field.
     */
    private HashMap<Integer, ArrayList<TrainingTripBean.DataBean>> deptSelectedPersons = new HashMap<>();
    /**
     * Per-bind scratch flag, reset at the start of each convert call and set when the row is
     * locked.
     */
    private boolean disabled;
    private TrainingTripCache store;
    /**
     * Per-bind scratch reference to the current row's checkbox, overwritten on every convert call.
     */
    private CheckBox checkBox;

    public SearchTripPersonAdapter(List<TrainingTripBean.DataBean> data) {
        super(R.layout.share_trip_person_item, data);
        store = TrainingTripCache.getInstance();
        fullySelectedDeptIds.addAll(store.getDeptIds());
        deptSelectedPersons = TrainingTripCache.copyMap(store.getDeptTripMap());
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingTripBean.DataBean item) {
        if (item == null) {
            return;
        }

        // Captured for the listener, which treats reaching deptNo picked members as the whole
        // department being chosen.
        int deptNo = store.getDeptNo(item.getDeptId());
        disabled = false;
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvDepartment, item.getDept());
        helper.setText(R.id.tvPosition, item.getPost() + "  " + item.getTel());
        // Every row is first reset to unchecked, enabled and normal colours because holders are
        // recycled; without this a locked row's grey state would carry over to the next person
        // bound into it.
        helper.setChecked(R.id.checkBox, false);//默认都是没有选择的
        helper.setEnabled(R.id.checkBox, true);
        helper.setTextColor(R.id.tvName, helper.itemView.getResources().getColor(R.color.color_313333));
        helper.setTextColor(R.id.tvDepartment, helper.itemView.getResources().getColor(R.color.color_636666));
        helper.setTextColor(R.id.tvPosition, helper.itemView.getResources().getColor(R.color.color_949999));
        checkBox = helper.getView(R.id.checkBox);
        checkBox.setButtonDrawable(R.drawable.ui_selector_check);
        int deptId = item.getDeptId();
        //选过整个部门且没有单独选中的成员时直接置灰
        if (fullySelectedDeptIds != null && (fullySelectedDeptIds.contains(deptId) && (deptSelectedPersons.get(deptId) == null || deptSelectedPersons.get(deptId).size() == 0))) {
            helper.setEnabled(R.id.checkBox, false);
            helper.setChecked(R.id.checkBox, true);
            helper.setTextColor(R.id.tvName, helper.itemView.getResources().getColor(R.color.color_cccccc));
            helper.setTextColor(R.id.tvDepartment, helper.itemView.getResources().getColor(R.color.color_cccccc));
            helper.setTextColor(R.id.tvPosition, helper.itemView.getResources().getColor(R.color.color_cccccc));
            checkBox.setButtonDrawable(R.drawable.ui_icon_checkbox_grey_check);
            disabled = true;
        } else if (deptSelectedPersons != null && deptSelectedPersons.size() != 0 && deptSelectedPersons.get(deptId) != null) {
            for (TrainingTripBean.DataBean selectedMember : deptSelectedPersons.get(deptId)) {
                if (item.getId().equals(selectedMember.getId())) {
                    helper.setEnabled(R.id.checkBox, false);
                    helper.setChecked(R.id.checkBox, true);
                    helper.setTextColor(R.id.tvName, helper.itemView.getResources().getColor(R.color.color_cccccc));
                    helper.setTextColor(R.id.tvDepartment, helper.itemView.getResources().getColor(R.color.color_cccccc));
                    helper.setTextColor(R.id.tvPosition, helper.itemView.getResources().getColor(R.color.color_cccccc));
                    checkBox.setButtonDrawable(R.drawable.ui_icon_checkbox_grey_check);
                    disabled = true;
                    break;
                }
            }
        }

        //不可选的不绑定监听
        if (disabled) {
            // Returning here also skips the live-cache re-check further down, so locked rows
            // depend only on the snapshot.
            return;
        }

        helper.setOnCheckedChangeListener(R.id.checkBox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!buttonView.isPressed()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    return;
                }
                // A department with no member list in the cache records nothing, so the checkbox
                // changes on screen but the cache does not.
                if (store.getTripsByDept(deptId) == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    return;
                }
                if (isChecked) {
                    // Example: with deptNo 5 and 4 members already stored, 4 + 1 == 5, so the
                    // department id is added to getDeptIds() and its member list cleared, storing
                    // the department as whole instead of five members; with 2 stored, the item is
                    // just appended.
                    if (store.getTripsByDept(deptId).size() + 1 == deptNo) {
                        store.getDeptIds().add(deptId);
                        store.getTripsByDept(deptId).clear();
                    } else {
                        store.getTripsByDept(deptId).add(item);
                    }
                } else {
                    // Unchecking a member of a partly chosen department removes the first
                    // case-insensitive id match and breaks before the iterator moves on.
                    if (!store.getDeptIds().contains(deptId)) {
                        for (TrainingTripBean.DataBean bean : store.getTripsByDept(deptId)) {
                            if (item.getId().equalsIgnoreCase(bean.getId())) {
                                store.getTripsByDept(deptId).remove(bean);
                                break;
                            }
                        }
                    } else {
                        // Integer.valueOf makes this remove(Object) rather than remove(index).
                        // Leaving a whole department then stores every row currently in this
                        // adapter as an individual pick and takes out the unchecked item, turning
                        // "whole minus one" into an explicit member list.
                        store.getDeptIds().remove(Integer.valueOf(deptId));
                        store.getTripsByDept(deptId).addAll(getData());
                        store.getTripsByDept(deptId).remove(item);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // Members picked since construction are in the store but not in the snapshot; they stay
        // checked but enabled so they can be unchecked. The same holds for departments made whole
        // since construction.
        if (store.getDeptIds().contains(item.getDeptId())) {
            // A department now whole in the cache only needs the tick; the enabled state and
            // normal colours from the reset above already apply.
            helper.setChecked(R.id.checkBox, true);
        } else if (store.getTripsByDept(item.getDeptId()) != null) {
            for (TrainingTripBean.DataBean selected : store.getTripsByDept(item.getDeptId())) {
                if (item.getId().equals(selected.getId())) {
                    helper.setEnabled(R.id.checkBox, true);
                    helper.setChecked(R.id.checkBox, true);
                    helper.setTextColor(R.id.tvName, helper.itemView.getResources().getColor(R.color.color_313333));
                    helper.setTextColor(R.id.tvDepartment, helper.itemView.getResources().getColor(R.color.color_636666));
                    helper.setTextColor(R.id.tvPosition, helper.itemView.getResources().getColor(R.color.color_949999));
                    checkBox.setButtonDrawable(R.drawable.ui_selector_check);
                    break;
                }
            }
        }

    }

    /**
     * Returns the constructor snapshot map, which the listener never updates.
     */
    public HashMap<Integer, ArrayList<TrainingTripBean.DataBean>> getDeptPersons() {
        return deptSelectedPersons;
    }

    public ArrayList<Integer> getFullySelectedDeptIds() {
        return fullySelectedDeptIds;
    }


}
