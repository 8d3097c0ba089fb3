/*
 * Shows practice personnel as a selectable list where each row opens the person's detail screen or
 * toggles a check mark. Selection is held in two places the methods keep in step: the selected
 * flag on each PracticePerson and the selectedPersons list, where a person is matched by person
 * code. Single toggles report the live list to the SelectionListener, while selectAll,
 * clearSelection and addSelectedPersons change it without calling the listener.
 */
package com.daltaza.fkb.saas.android.adapter.business;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.activity.business.CheckPersonalInformationActivity;
import com.daltaza.fkb.saas.android.bean.PracticePerson;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ChoosePersonnelAdapter extends BaseListAdapter<PracticePerson> {
    public ChoosePersonnelAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }

    Context context;
    private List<PracticePerson> selectedPersons = new ArrayList<>();
    
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_choose_personnel;
    }

    @Override
    public void bindItem(ItemViewHolder holder, PracticePerson item, int position) {
        // Listeners and the check icon are set on every bind from the item itself, so a reused row
        // never keeps another person's state.
        holder.getView(R.id.llLayout).setOnClickListener(view -> openDetail(item,view));
        holder.setText2(R.id.tvTel, item.getTel());
        holder.setText2(R.id.tvName, item.getName());
        holder.setText2(R.id.tvPersonTypeDesc, item.getPersonTypeDesc());
        holder.setText2(R.id.tvForSchRecordDesc, item.getForSchRecordDesc());
        holder.setText2(R.id.tvCertifNum, item.getCertifNum());
        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
        if (item.isSelected()){
            ivCheck.setImageResource(R.drawable.icon_multiple_selection_true);
        }else{
            ivCheck.setImageResource(R.drawable.icon_multiple_selection_false);
        }
        ivCheck.setOnClickListener(view -> onCheckClick(item,ivCheck,view));
    }

    @SensorsDataInstrumented
    private void openDetail(PracticePerson item, View view) {
        Intent intent = new Intent(context, CheckPersonalInformationActivity.class);
        // The detail screen receives the person's order number and person code under the keys
        // xmlOrderNo and personCode.
        intent.putExtra("xmlOrderNo",item.getXmlOrderNo());
        intent.putExtra("personCode",item.getPersonCode());
        context.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCheckClick(PracticePerson item,ImageView ivCheck, View view) {
        // The current flag is passed in, so a selected person becomes unselected and the reverse;
        // only this row's icon changes, without a redraw.
        toggleSelection(item, ivCheck, item.isSelected());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void toggleSelection(PracticePerson item, ImageView ivCheck, boolean isSelected) {
        if (isSelected) {
            item.setSelected(false);
            ivCheck.setImageResource(R.drawable.icon_multiple_selection_false);
            removePerson(selectedPersons,item);
        } else {
            item.setSelected(true);
            ivCheck.setImageResource(R.drawable.icon_multiple_selection_true);
            // Skipped when a person with the same code is already listed, so repeated toggles
            // never duplicate an entry.
            if (!containsPerson(selectedPersons,item)){
                selectedPersons.add(item);
            }
        }
        // 通知选择状态变化
        if (selectionListener != null) {
            // The listener receives the live list itself.
            selectionListener.onSelectionChanged(selectedPersons);
        }
    }

    public void clearSelection() {
        if (items.size()==0){
            return;
        }
        // 清除所有项的选中状态
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
        selectedPersons.clear();
        notifyDataSetChanged();
    }

    /**
     * Matches by person code, not object identity; each listed person's code must be non-null for
     * the equals call. Returns false for a null or empty list.
     */
    public boolean containsPerson(List<PracticePerson> list, PracticePerson target) {
        if (list==null||list.size()<=0){
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            PracticePerson person = list.get(i);
            if (person.getPersonCode().equals(target.getPersonCode())) {
                return true;
            }
        }
        return false;
    }

    public boolean removePerson(List<PracticePerson> list, PracticePerson target) {
        if (list==null||list.size()<=0){
            return false;
        }
        // Removes only the first entry whose code matches and reports whether one was found.
        ListIterator<PracticePerson> iterator = list.listIterator();
        while (iterator.hasNext()) {
            PracticePerson person = iterator.next();
            if (person.getPersonCode().equals(target.getPersonCode())) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }
    public void selectAll() {
        if (items.size()==0){
            return;
        }
        // Cleared first so entries are not doubled when every held item is added again.
        selectedPersons.clear();
        // 选中所有项
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(true);
        }
        selectedPersons.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so the caller's changes affect later selection.
     */
    public List<PracticePerson> getSelectedPersons() {
        return selectedPersons;
    }
    
    /**
     * Appends without the code check used on toggle, without setting flags, redrawing or notifying
     * the listener.
     */
    public void addSelectedPersons(List<PracticePerson> persons) {
        if (persons != null) {
            selectedPersons.addAll(persons);
        }
    }
    
    private SelectionListener selectionListener;
    
    public interface SelectionListener {
        void onSelectionChanged(List<PracticePerson> selectedPersons);
    }
    
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }
}
