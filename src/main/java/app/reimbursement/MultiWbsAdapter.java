/*
 * Lists WBS entries with checkboxes for multi-select and keeps two records of the choice: each
 * entity's flg drives its checkbox, and selectedItems holds the chosen entities, matched by code.
 * A user tap adds or removes an entity and tells SelectAllListener whether every row is now
 * chosen. selectAll sets all flags and the list together. addSelected seeds the list without
 * changing any flag.
 */
package app.reimbursement;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import app.reimbursement.navigation.HtmlTextHelper;
import app.util.LogUtils2;
import listener.SelectAllListener;

public class MultiWbsAdapter extends BaseListAdapter<MainEntity> {

    public List<MainEntity> selectedItems = new ArrayList<>();

    private FromBody fromBody;
    private SelectAllListener callback;

    private Activity activity;


    public MultiWbsAdapter(Activity activity) {
        super(LayoutInflater.from(activity));
        this.activity = activity;
    }

    /**
     * Entities count as the same when their codes are equal, whether or not they are the same
     * object.
     */
    private boolean containsItem(MainEntity item) {
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getCode().equals(item.getCode())) {
                return true;
            }
        }

        return false;
    }

    public void addSelected(List<MainEntity> entity) {
        // A null or empty list is ignored. Entries are appended without checking for existing
        // codes.
        if (entity!=null && entity.size()>0){
            this.selectedItems.addAll(entity);
        }
    }

    public void selectAll(boolean flag) {
        if (flag) {
            // The selection becomes every row. With 5 rows, 5 entries are selected, so a later
            // count comparison reports all selected.
            selectedItems.clear();
            selectedItems.addAll(items);
        } else {
            selectedItems.clear();
        }

        setAllFlags(flag);

        notifyDataSetChanged();
    }

    private void setAllFlags(boolean flag) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setFlg(flag);
        }
    }

    public List<MainEntity> getSelectedItems() {
        return this.selectedItems;
    }

    public void setFromBody(FromBody fromBody) {
        this.fromBody = fromBody;
    }

    public void setSelectionCallback(SelectAllListener callback) {
        this.callback = callback;
    }

    @Override
    public void bindItem(ItemViewHolder holder, final MainEntity entity, int position) {
        if (entity != null) {
            holder.setText2(R.id.tvCode, entity.getCode() + "");
            String desc = activity.getString(R.string.rts_choose_wbs_details);
            // The name label is built from a string resource and the entity name by
            // HtmlTextHelper.
            holder.setText2(R.id.tvName, HtmlTextHelper.buildLabel(desc, entity.getName()));

            final CheckBox view = holder.getView(R.id.cbCheckBox);

            // The checkbox is set from flg before the new listener is attached.
            if (entity.isFlg()) {
                view.setChecked(true);
            } else {
                view.setChecked(false);
            }

            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // During binding, setChecked also fires the listener still attached from this
                    // view's previous item. isPressed is false then, so such programmatic changes
                    // are ignored and only user touches change the selection.
                    if (!buttonView.isPressed()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                        return;
                    }

                    entity.setFlg(isChecked);

                    if (isChecked) {
                        // The code check stops a second tap from adding a duplicate.
                        if (!containsItem(entity)) {
                            selectedItems.add(entity);
                        }
                    } else {
                        if (containsItem(entity)) {
                            // removeItem drops every entry with this code, including duplicates.
                            removeItem(entity);
                        }
                    }

                    if (callback != null) {
                        // "All selected" is decided by comparing counts. For example, 4 rows with
                        // 4 selected entries reports true, and 4 with 3 reports false.
                        callback.onSelectAllChanged(items.size() == selectedItems.size());

                        LogUtils2.logError(items.size() + "====" + selectedItems.size());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
        }
    }

    private void removeItem(MainEntity item) {
        // Removing through the iterator lets entries be deleted during the scan without a
        // ConcurrentModificationException.
        ListIterator<MainEntity> iter = selectedItems.listIterator();
        while (iter.hasNext()) {
            if (iter.next().getCode().equals(item.getCode())) {
                iter.remove();
            }
        }
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.rts_item_choose_wbs_more;
    }
}
