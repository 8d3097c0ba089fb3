/*
 * Lists picked file entries, followed by an add row while fewer than maxCount files are held.
 * replaceItems swaps in the list and limit but sends no change notification, so the caller must
 * notify. File rows are FileItemViewHolder instances that get the groups, the item binder and this
 * adapter when created. The add row reports an empty selection to the FileSelectListener.
 * removeItem ignores out-of-range positions and otherwise refreshes the whole list.
 */
package com.jalbevia.trip.reimbursement.adapter.enclose_up;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileGroups;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import fileupload.FileItemViewHolder;

import listener.FileSelectListener;

public class RTSFileSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PicUpBean> items = new ArrayList<>();
    final LayoutInflater inflater;

    public RTSFileSelectAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    private FileSelectListener listener;
    private ItemBinder selectListener;

    boolean enabled;

    /**
     * The default limit of 10 applies until replaceItems sets another.
     */
    private int maxCount = 10;

    private OtherPropFileGroups groups;

    /**
     * The caller must notify after this. For example, with maxCount 3, two items give three rows
     * and three items give three rows with no add row.
     */
    public void replaceItems(List<PicUpBean> data, int maxCount) {
        this.maxCount = maxCount;
        items.clear();
        // Elements are copied into this adapter's own list, so later additions to the passed list
        // do not appear here.
        items.addAll(data);
    }

    public List<PicUpBean> getData() {
        return items;
    }

    /** The files, then a row to add more while fewer than maxCount are held. */
    @Override
    public int getItemCount() {
        // Holding more than the limit is possible; 12 items with maxCount 10 give 12 rows and no
        // add row.
        return items.size() < maxCount ? items.size() + 1 : items.size();
    }

    /** 1 a file, 0 the add row. */
    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row uses a plain holder, so it needs no binding and is skipped.
        if (holder instanceof FileItemViewHolder) {
            ((FileItemViewHolder) holder).bindFile(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Groups and the item binder are taken when the holder is created, so setting them
            // later does not reach holders that already exist.
            FileItemViewHolder holder = new FileItemViewHolder(inflater.inflate(R.layout.rts_item_file_data_details, parent, false), groups);
            holder.setItemListener(selectListener);
            holder.setAdapter(this);
            return holder;
        }
        View view = inflater.inflate(R.layout.rts_file_add_layout, parent, false);
        // A tap on the add row asks for more files; none are picked yet.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelected(new ArrayList<>());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void setItemBinder(ItemBinder selectListener) {
        this.selectListener = selectListener;
    }

    public void setSelectListener(FileSelectListener listener) {
        this.listener = listener;
    }

    /** Drops the file at a position (the caller drops it from its own list too). */
    public void removeItem(int value) {
        if (value < 0 || value >= items.size()) {
            return;
        }
        items.remove(value);
        notifyDataSetChanged();
    }

    /** The group the files belong to; its rename rule shapes each file row. */
    public void setGroups(OtherPropFileGroups groups) {
        this.groups = groups;
    }

}
