/*
 * Lists application forms, each with a check box, and keeps the picked forms in selectedItems,
 * capped at maxCount. convert binds a row, and a tap on its box goes through the static
 * handleCheckClick to toggleSelection. toggleSelection flips the item's selected flag, adds the
 * item to the list or removes it, refreshes the box and tells the selection listener whether
 * confirm may be enabled. addSelectedItems preloads earlier picks. setMaxCount and
 * setSelectionListener should be called before the first tap, because toggleSelection reads both.
 */
package com.jalbevia.trip.reimbursement.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ApplicationFormBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import toast.ToastUtils2;

import listener.ChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ApplicationFormAdapter extends BaseQuickAdapter<ApplicationFormBean.Data.DataItem, BaseViewHolder> {


    /**
     * Defaults to 0, which blocks every new pick until setMaxCount is called.
     */
    private int maxCount;

    private ChangeListener selectionListener;

    /**
     * On removal, entries are matched by form number rather than by identity.
     */
    private ArrayList<ApplicationFormBean.Data.DataItem> selectedItems = new ArrayList<>();

    public ApplicationFormAdapter(int layoutResId, List<ApplicationFormBean.Data.DataItem> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * One form: its name, type, number, submit time and amount, with a check box that toggles the
     * selection.
     */
    @Override
    protected void convert(BaseViewHolder helper, ApplicationFormBean.Data.DataItem item) {
        helper.setText(R.id.tv_name, item.getXmlOrderName());
        helper.setText(R.id.tv_reim_type, item.getTypeName());
        helper.setText(R.id.tv_reim_id, item.getXmlOrderNo());
        helper.setText(R.id.tv_submit_time, item.getSubmitTimeStr());
        helper.setText(R.id.tv_amount, String.valueOf(item.getLoanAmount()));
        CheckedTextView checkBox = helper.getView(R.id.checkbox);
        checkBox.setChecked(item.isSelected());
        checkBox.setOnClickListener(v -> handleCheckClick(this, item, checkBox, v));
    }

    public void setSelectionListener(ChangeListener listener) {

        this.selectionListener = listener;
    }

    /**
     * Marks each given item selected and appends it. Null or empty input is ignored, and
     * duplicates are not checked.
     */
    public void addSelectedItems(ArrayList<ApplicationFormBean.Data.DataItem> items) {


        if (items != null && items.size() > 0) {

            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(true);
            }

            selectedItems.addAll(items);
        }

    }

    public ArrayList<ApplicationFormBean.Data.DataItem> getSelectedItems() {
        // Returns the adapter's own list, not a copy, so changes made by the caller alter the
        // selection.
        if (selectedItems != null) {
            return selectedItems;
        }
        return new ArrayList<>();
    }

    public static void handleCheckClick(ApplicationFormAdapter applicationFormAdapter, ApplicationFormBean.Data.DataItem dataItem, CheckedTextView checkedTextView, View view) {
        applicationFormAdapter.toggleSelection(dataItem, checkedTextView, view);
    }

    @SensorsDataInstrumented
    private void toggleSelection(ApplicationFormBean.Data.DataItem item, CheckedTextView checkBox,View view) {

        if (item.isSelected()) {
            item.setSelected(false);

            //remove
            for (ApplicationFormBean.Data.DataItem data : selectedItems) {
                if (data.getXmlOrderNo().equals(item.getXmlOrderNo())) {
                    selectedItems.remove(data);
                    break;
                }
            }


        } else {

            // Example: with maxCount 3 and three forms picked, a fourth tap shows a toast naming
            // the limit and leaves the item unchecked. It returns before the listener call.
            if (selectedItems.size() >= maxCount) {
                ToastUtils2.showToast("最多关联" + maxCount + "个申请单");
                // The click is tracked on this early return too.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            item.setSelected(true);
            selectedItems.add(item);

        }

        checkBox.setChecked(item.isSelected());
        // Confirm is enabled only while at least one form is picked. This needs
        // setSelectionListener to have been called.
        selectionListener.setConfirmEnabled(selectedItems.size() > 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
