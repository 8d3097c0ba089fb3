/*
 * Lists payers with their supplier name, code and default bank account. In multi-select mode each
 * row has a check box, and picks are kept in selectedPayers, matched by supplier name. A tap on
 * the row or on the more-bank-cards view reports the row position to itemClickListener. A tap on
 * the check box goes through handlePayerClick to toggleSelection, which toggles only payers that
 * have at least one bank account in their list and then redraws that row. The check box shows only
 * when selectMode equals multiSelectLabel.
 */
package com.jalbevia.trip.reimbursement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.Association;
import com.jalbevia.trip.reimbursement.bean.DisposableBank;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

public class ChoosePayerAdapter extends BaseListAdapter<Association> {


    /**
     * Package-private so that PayerPositionClickListener can read it at click time. It should be
     * set before rows are tapped, because the handlers call it without a null check.
     */
    OnItemClickListener itemClickListener;
    /**
     * Payers are identified by supplier name, so two payers with the same name count as one pick.
     */
    private List<Association> selectedPayers = new ArrayList<>();
    private String multiSelectLabel = "多选";

    public ChoosePayerAdapter(Context context) {
        super(LayoutInflater.from(context));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.rts_item_choose_payment_component;
    }

    public void setMultiSelectLabel(String multiSelectLabel) {
        this.multiSelectLabel = multiSelectLabel;
    }

    /** The screen's mode: its "isMore" extra ("多选" for several payers). */
    private String selectMode;

    public void setSelectMode(String selectMode) {
        this.selectMode = selectMode;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A payer row: supplier name and code, its default bank account, the check box of a pick (in
     * multi-select mode) and the link to its other accounts.
     */
    @Override
    public void bindItem(ItemViewHolder holder, Association data, int position) {
        holder.setText2(R.id.supplier_name, data.getSupplierName());
        holder.setText2(R.id.tv_supplier_code, data.getSupplierCode());
        // The three bank fields are written only when a default bank exists.
        DisposableBank bank = data.getDefDisposableBank();
        if (bank != null) {
            holder.setText2(R.id.tv_bank_accout_name, bank.getAccountName());
            holder.setText2(R.id.tv_bank_accout, bank.getAccountNumber());
            holder.setText2(R.id.tv_bank_name, bank.getAccountBankName());
        }
        CheckedTextView checkBox = holder.getView(R.id.ctv_choose);
        // The checked state is recomputed from selectedPayers on every bind, which is how the
        // notifyItemChanged in toggleSelection redraws it.
        checkBox.setChecked(isSelected(selectedPayers, data));
        checkBox.setOnClickListener(v -> handlePayerClick(this, data, position, v));
        // Reports the row position, with the tapped view, to the item listener.
        holder.getView(R.id.rv_find_more_bankcard).setOnClickListener(v -> itemClickListener.onItemClick(position, v));
        bindPayerView(checkBox, data, holder.getConvertView(), itemClickListener, position, holder);
    }

    /**
     * The checkbox is visible only when the screen's mode equals multiSelectLabel. An empty label
     * hides every checkbox.
     */
    private void bindPayerView(CheckedTextView checkBox, Association association, View convertView, OnItemClickListener listener, int position, ItemViewHolder holder) {
        if (!TextUtils.isEmpty(multiSelectLabel) && multiSelectLabel.equals(selectMode)) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // Both this listener and the one set for rows with bank accounts report the same position
        // to the item listener.
        convertView.setOnClickListener(new PayerPositionClickListener(this, position, convertView));

        // With at least one account, the bank number block is shown and itemView gets a
        // PayerConvertViewClickListener. Otherwise the block is hidden.
        if (association.getDisposableBankListList() != null && association.getDisposableBankListList().size() != 0) {
            holder.setVisibility(R.id.ll_bank_number, View.VISIBLE);
            holder.itemView.setOnClickListener(new PayerConvertViewClickListener(this, listener, position, holder));
        } else {
            holder.setVisibility(R.id.ll_bank_number, View.GONE);
        }
    }

    public static void handlePayerClick(ChoosePayerAdapter adapter, Association association, int position, View view) {
        adapter.toggleSelection(association, position, view);
    }

    @SensorsDataInstrumented
    private void toggleSelection(Association association, int position, View convertView) {
        // Payers with a null or empty account list cannot be picked. The tap is only tracked.
        if (association.getDisposableBankListList() == null || association.getDisposableBankListList().size() == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(convertView);
            return;
        }
        if (!isSelected(selectedPayers, association)) {
            selectedPayers.add(association);
        } else {
            removeSelected(selectedPayers, association);
        }
        // Rebinds just this row so that its check box reflects the new state.
        notifyItemChanged(position);
        SensorsDataAutoTrackHelper.trackViewOnClick(convertView);
    }

    /**
     * Removes the first entry with the same supplier name. The break stops the loop right after
     * the removal shifts the later indexes. A stored entry with a null name throws.
     */
    private void removeSelected(List<Association> selectedShareDepartments, Association department) {
        for (int i = 0; i < selectedShareDepartments.size(); i++) {
            if (selectedShareDepartments.get(i).getSupplierName().equals(department.getSupplierName())) {
                selectedShareDepartments.remove(i);
                break;
            }
        }
    }

    /**
     * A linear scan comparing supplier names, so each bind costs time in proportion to the number
     * of picks.
     */
    private boolean isSelected(List<Association> selectedShareDepartments, Association department) {
        for (int i = 0; i < selectedShareDepartments.size(); i++) {
            if (selectedShareDepartments.get(i).getSupplierName().equals(department.getSupplierName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Association> getSelectedPayers() {
        return selectedPayers;
    }
}
