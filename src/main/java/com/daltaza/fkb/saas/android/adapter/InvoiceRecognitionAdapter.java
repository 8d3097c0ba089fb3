/*
 * Lists recognised invoices with a checked state per row, kept in two lists: allItems gives order
 * and count, and selectedItems holds the checked ones. setItems starts with every invoice checked.
 * toggleSelection flips one and tells the ToggleCallback whether all are now checked, while
 * selectAll sets or clears all without calling it. Membership is decided by equals on the beans.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.InvoiceRecognitionBean;

import java.util.ArrayList;
import java.util.List;

import app.callback3.ToggleCallback;

import app.invoice.ItemBinder;
import app.viewholder.InvoiceItemHolder;

/**
 * @desc 发票识别
 */
public class InvoiceRecognitionAdapter extends RecyclerView.Adapter<InvoiceItemHolder> {

    private final LayoutInflater inflater;
    private ItemBinder itemListener;
    private final List<InvoiceRecognitionBean.ResultBean.ListBean> allItems = new ArrayList<>();
    private final List<InvoiceRecognitionBean.ResultBean.ListBean> selectedItems = new ArrayList<>();
    private ToggleCallback selectionListener;

    public InvoiceRecognitionAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<InvoiceRecognitionBean.ResultBean.ListBean> items) {
        this.allItems.clear();
        this.selectedItems.clear();
        // Loading checks every invoice, so a fresh list begins fully selected.
        this.selectedItems.addAll(items);
        this.allItems.addAll(items);
        notifyDataSetChanged();
    }

    public void toggleSelection(int index){
        InvoiceRecognitionBean.ResultBean.ListBean invoiceInfo = allItems.get(index);
        if (selectedItems.contains(invoiceInfo)){
            selectedItems.remove(invoiceInfo);
        } else {
            selectedItems.add(invoiceInfo);
        };
        notifyDataSetChanged();
        if (selectionListener != null){
            // Example: with 3 invoices all checked, unchecking one leaves 2 of 3, so false is
            // reported; checking it again reports true.
            selectionListener.onToggled(allItems.size() == selectedItems.size());
        }
    }

    @NonNull
    @Override
    public InvoiceItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dt_invoice_recognition_item_layout, parent, false);
        InvoiceItemHolder holder = new InvoiceItemHolder(view);
        holder.setOnItemClickListener(itemListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceItemHolder holder, int position) {
        InvoiceRecognitionBean.ResultBean.ListBean invoiceInfo = allItems.get(position);
        // The checked state is recomputed from selectedItems on each bind rather than stored in
        // the holder.
        holder.bind(invoiceInfo, selectedItems.contains(invoiceInfo));
    }

    public void selectAll(boolean state){
        selectedItems.clear();
        if (state){
            selectedItems.addAll(allItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return allItems.size();
    }

    public void setItemListener(ItemBinder itemListener) {
        this.itemListener = itemListener;
    }

    public List<InvoiceRecognitionBean.ResultBean.ListBean> getSelectedItems() {
        // The live list is returned, so the caller sees later toggles and can alter the selection
        // without a refresh.
        return selectedItems;
    }

    public void setSelectionListener(ToggleCallback selectionListener) {
        this.selectionListener = selectionListener;
    }
}
