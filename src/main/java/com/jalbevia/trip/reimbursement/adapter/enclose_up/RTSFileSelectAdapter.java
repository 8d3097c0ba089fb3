package com.jalbevia.trip.reimbursement.adapter.enclose_up;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.bean.OtherPropFileGroups;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;

import listener.FileSelectListener;

/**
 * Holds the attachment items for a file list. maxCount is 10 until replaceItems sets it.
 */
public class RTSFileSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PicUpBean> items = new ArrayList<>();
    final LayoutInflater inflater;

    public RTSFileSelectAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    private FileSelectListener listener;
    private ItemBinder selectListener;

    boolean enabled;

    private int maxCount = 10;

    private OtherPropFileGroups groups;

    /**
     * Copies data into the existing list without notifying observers, so the caller must trigger a
     * notify afterwards. A null data list throws from addAll.
     */
    public void replaceItems(List<PicUpBean> data, int maxCount) {
        this.maxCount = maxCount;
        items.clear();
        items.addAll(data);
    }

    /**
     * Returns the live backing list, so caller changes alter what the adapter holds.
     */
    public List<PicUpBean> getData() {
        return items;
    }

    @Override
    public native int getItemCount();

    @Override
    public native int getItemViewType(int position);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public native void setItemBinder(ItemBinder selectListener);

    public native void setSelectListener(FileSelectListener listener);

    public native void removeItem(int value);

    public native void v(OtherPropFileGroups groups);

}
