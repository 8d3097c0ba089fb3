/*
 * Ticks one group's people in a checkbox list and keeps the group's selection in
 * TrainingTripCache. A fully selected group is stored only as its groupIndex in getDeptIds(), with
 * its per-person list emptied; a partly selected one is stored as the chosen people in
 * getTripsByDept(groupIndex). convert reads that state for each row, and a user tap rewrites it
 * and then calls the OnSelectChangeListener, so setGroupIndex, setPersonCount and
 * setOnSelectChangeListener must be called first.
 */
package com.daltaza.fkb.saas.android.adapter.training_center;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.TrainingTripBean;

import app.user.TrainingTripCache;

import java.util.Iterator;
import java.util.List;

public class ShareTripPersonAdapter extends BaseQuickAdapter<TrainingTripBean.DataBean, BaseViewHolder> {


    private TrainingTripCache selectionCache;
    private int groupIndex;
    /**
     * Group size; once the cached picks plus the tapped one reach it, the group is stored as fully
     * selected.
     */
    private int personCount;
    private OnSelectChangeListener listener;

    public ShareTripPersonAdapter(List<TrainingTripBean.DataBean> data) {
        super(R.layout.share_trip_person_item, data);
        selectionCache = TrainingTripCache.getInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingTripBean.DataBean item) {
        if (item == null)
            return;
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvPosition, item.getPost() + "  " + item.getTel());
        // Reset first, since a recycled row may still show an earlier item's tick.
        helper.setChecked(R.id.checkBox, false);
        //判断是否选中
        if (selectionCache.getDeptIds().contains(groupIndex)) {
            helper.setChecked(R.id.checkBox, true);
        } else {
            // Partly selected group: the row is ticked when a cached person's id matches, ignoring
            // case.
            List<TrainingTripBean.DataBean> childCache = selectionCache.getTripsByDept(groupIndex);
            for (TrainingTripBean.DataBean child : childCache) {
                if (child.getId().equalsIgnoreCase(item.getId())) {
                    helper.setChecked(R.id.checkBox, true);
                    break;
                }
            }
        }

        helper.setOnCheckedChangeListener(R.id.checkBox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user touches edit the cache; the setChecked calls made while binding are
                // skipped here.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        //判断是否是全选
                        if (selectionCache.getTripsByDept(groupIndex).size() + 1 == personCount) {
                            // Example: personCount 3 with 2 cached; ticking the third gives 2 + 1
                            // == 3, so the group id is stored and the per-person list cleared.
                            selectionCache.getDeptIds().add(groupIndex);
                            selectionCache.getTripsByDept(groupIndex).clear();
                        } else {
                            selectionCache.getTripsByDept(groupIndex).add(item);
                        }
                    } else {
                        //判断是否是全选
                        if (selectionCache.getDeptIds().contains(groupIndex)) {
                            // Boxed so List.remove(Object) drops the value, not the element at
                            // index groupIndex.
                            selectionCache.getDeptIds().remove((Integer) groupIndex);
                            List<TrainingTripBean.DataBean> selectList = selectionCache.getTripsByDept(groupIndex);
                            // Expands the full selection minus the unticked item: with A, B and C
                            // all ticked, unticking B leaves A and C cached.
                            selectList.addAll(getData());
                            selectList.remove(item);

                        } else {
                            List<TrainingTripBean.DataBean> selectList = selectionCache.getTripsByDept(groupIndex);
                            for (TrainingTripBean.DataBean child : selectList) {
                                if (item.getId().equalsIgnoreCase(child.getId())) {
                                    // Breaking right after the removal keeps the for-each loop
                                    // from advancing over the changed list.
                                    selectList.remove(child);
                                    break;
                                }
                            }
                        }

                    }
                    // Called after the cache update, so the listener sees the new state.
                    listener.onSelectChanged(isChecked, groupIndex);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }


    public void setOnSelectChangeListener(OnSelectChangeListener l) {
        listener = l;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }


    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public interface OnSelectChangeListener {
        void onSelectChanged(boolean isSelected, int parentIndex);
    }
}
