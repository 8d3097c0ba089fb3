/*
 * Displays a list of ComponentOptions, each with a check mark, and keeps the user's picks in
 * selectedOptions. selectType chooses the mode: 1 means single choice, and any other value means
 * multiple choice with that value as the cap. In multi mode, and in addOptions and selectAll, two
 * options count as the same when both label and value are equal. In single mode, membership uses
 * List.contains instead. The optional checkAllBox is ticked when the number picked equals the item
 * count and unticked on any removal. A single-mode click leaves the redraw to itemClickListener,
 * while a multi-mode click redraws only the tapped row.
 */
package com.jalbevia.trip.reimbursement.adapter.moreOrSingleSelect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.luck.picture.lib.tools.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

public class MoreOrSingleSelectAdapter extends BaseListAdapter<ComponentOptions> {

    OnItemClickListener itemClickListener;

    /**
     * 当前已经选择的项
     *
     */
    private List<ComponentOptions> selectedOptions = new ArrayList<ComponentOptions>();

    /**选择类型：1 为单选；其它值为多选，同时作为最大选择个数*/
    private int selectType = 1;

    /**
     * 传递一个checkAllBox过来，方便直接控制
     */
    CheckBox checkAllBox;

    /**
     * Only used to show the toast when the pick limit is reached.
     */
    Context context;

    public MoreOrSingleSelectAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }

    /**
     * Scans the list and returns true at the first entry whose label and value both equal info's.
     * An empty list returns false at once. Each entry's label and value must be non-null, because
     * equals is called on them.
     */
    private boolean containsOption(List<ComponentOptions> list ,ComponentOptions info) {
        if (list.size() == 0) {
            return false;
        }


        for (int i = 0; i < list.size() ; i++) {
            ComponentOptions item = list.get(i);

            // 使用label和value 都同时相同才算是同一个item
            if (item.getLabel().equals(info.getLabel())
              && item.getValue().equals(info.getValue())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes the entries matching info by value and label, then unticks checkAllBox, because
     * after any removal not every item is picked.
     */
    private void removeOption(ComponentOptions info) {
        for (int i = 0; i < selectedOptions.size(); i++) {
            ComponentOptions item = selectedOptions.get(i);

            // 使用label和value 都同时相同才算是同一个item
            if (item.getValue().equals(info.getValue())
              && item.getLabel().equals(info.getLabel())) {
                selectedOptions.remove(item);
            }
        }

        if (checkAllBox != null) {
            checkAllBox.setChecked(false);
        }
    }

    /**
     * 添加已选择项
     *
     */
    public void addOptions(List<ComponentOptions> options) {
        // Null or empty input does nothing. A list longer than the item count is rejected as a
        // whole, before anything is added.
        if(options != null && options.size() > 0) {
            if(options.size() > getItemCount()){
                return;
            }

            for (int i = 0; i < options.size(); i++) {
                ComponentOptions userInfo = options.get(i);
                // Options already present by label and value are skipped, so passing the same list
                // twice leaves one copy of each.
                if (!containsOption(selectedOptions,userInfo)) {
                    selectedOptions.add(userInfo);
                }
            }
            this.notifyDataSetChanged();

            // Compares the size of the argument, not the picked count: passing 5 options to a
            // 5-item adapter ticks checkAllBox.
            if (options.size() == getItemCount() && checkAllBox != null){
                checkAllBox.setChecked(true);
            }
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.rts_item_choose;
    }

    @Override
    public void bindItem(final ItemViewHolder holder, final ComponentOptions item, final int position) {
        holder.setText2(R.id.tvUserName, item.getLabel());

        CheckedTextView checkedTextView = (CheckedTextView) holder.getView(R.id.ctv_choose);

        // 判断是 单选还是 多选
        if(selectType == 1){
            // Single mode checks membership with List.contains, which relies on ComponentOptions
            // equality rather than the label and value match used below.
            int drawableID = selectedOptions.contains(item) ?  R.drawable.rts_icon_choose_single_select_true : R.drawable.rts_icon_choose_single_select_false;
            checkedTextView.setCheckMarkDrawable(drawableID);
        } else{
            int drawableID = containsOption(selectedOptions, item) ?  R.drawable.ui_icon_checkbox_green_true : R.drawable.ui_icon_checkbox_grey_uncheck;
            checkedTextView.setCheckMarkDrawable(drawableID);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Uses the position captured when the row was bound, not the position at click
                // time.
                ComponentOptions bean = items.get(position);

                // Single mode replaces earlier picks and leaves the refresh to itemClickListener,
                // which must be set before any click.
                if(selectType == 1){
                    // Tapping the option already picked in single mode keeps the selection as it
                    // is, but the listener is still called.
                    if(!selectedOptions.contains(bean)){
                        selectedOptions.clear();
                        selectedOptions.add(bean);
                    }
                    itemClickListener.onItemClick(position,v);
                }else {
                    if (containsOption(selectedOptions,bean)) {
                        removeOption(bean);
                    }else {
                        // The limit is reached when the picked count is at least selectType; for
                        // example, with selectType 3 and 3 picked, a fourth tap only shows the
                        // toast.
                        if (selectedOptions.size() >= selectType) {
                            ToastUtils.s(context,"已达到最大 选择个数");
                        } else {
                            if (!containsOption(selectedOptions,bean)) {
                                selectedOptions.add(bean);
                            }

                            // 已选个数等于总个数时，设置全部选中
                            if (items.size() == selectedOptions.size() && checkAllBox != null){
                                checkAllBox.setChecked(true);
                            }
                        }
                    }

                    // In multi mode only the tapped row is redrawn, including when the limit toast
                    // was shown.
                    notifyItemChanged(position);
                }
                // Click tracking runs after the selection is handled, in both modes.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    /**
     * Adds every item not already picked by label and value, ignoring the selectType cap.
     * checkAllBox is left unchanged.
     */
    public void selectAll() {
        for (int i = 0; i < getItemCount(); i++) {
            ComponentOptions userInfo = getItemBean(i);
            if (!containsOption(selectedOptions, userInfo)) {
                selectedOptions.add(userInfo);
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Empties the picks but leaves checkAllBox unchanged.
     */
    public void clearSelection() {
        selectedOptions.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes a caller makes to it change the selection
     * directly.
     */
    public List<ComponentOptions> getSelectedOptions() {
        return selectedOptions;
    }

    public void setCheckAllBox(CheckBox checkAllBox) {
        this.checkAllBox = checkAllBox;
    }

    /**
     * Any value other than 1 sets the multi-mode cap. With 3, three options can be picked. With 0,
     * the size >= 0 test always holds, so no option can be added by tapping.
     */
    public void setSelectType(int type) {
        this.selectType = type;
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener=listener;
    }

}
