/*
 * Lists attachment slots for an expense entry, one row per EnclosureBean, and each row shows a
 * required marker when the entry must be filled. update replaces every input at once (the per-slot
 * media, the expense type, the picture limit and the required flag) and then redraws. Each bound
 * row passes its own bean, its position, the media list for that position, the type and the limit
 * to EnclosureHolder. Media-selection events reach the caller through the callback that each
 * holder receives when it is created.
 */
package com.daltaza.fkb.saas.android.adapter.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.daltaza.fkb.saas.android.bean.EnclosureBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback3.MediaSelectCallback;

import app.expense.holder.EnclosureHolder;

/**
 * 多附件显示的adapter
 */

public class DTMultipleEnclosureAdapter extends RecyclerView.Adapter<EnclosureHolder> {

    private List<EnclosureBean> enclosures;
    private int limit;
    private boolean mustFill;
    /**
     * Stays -1 until update supplies the expense type id.
     */
    private int type = -1;
    /**
     * Keyed by row position; a position with no entry gives the holder a null media list.
     */
    private Map<Integer, List<LocalMedia>> mediaMap = new HashMap<>();
    final LayoutInflater inflater;
    private MediaSelectCallback listener;
    //是否必填标志位
    private TextView mustLabel;

    public DTMultipleEnclosureAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * pictureNum becomes the limit handed to every holder, and isMustFillTemp controls the
     * required marker on every row alike.
     */
    public void update(Map<Integer, List<LocalMedia>> mediaMap, int dtExpenseTypeID, List<EnclosureBean> enclosures, int pictureNum, boolean isMustFillTemp) {
        this.limit = pictureNum;
        this.mediaMap = mediaMap;
        this.enclosures = enclosures;
        this.mustFill = isMustFillTemp;
        this.type = dtExpenseTypeID;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(EnclosureHolder holder, int position) {

        TextView mustLabel = holder.itemView.findViewById(R.id.tv_is_must);
        // The flag is applied on every bind because a recycled view may still show the previous
        // row's marker state.
        if (mustFill) {
            mustLabel.setVisibility(View.VISIBLE);
        } else {
            mustLabel.setVisibility(View.GONE);
        }
        holder.bindEnclosure(enclosures.get(position), position, mediaMap.get(position), type, limit);
    }

    @Override
    public EnclosureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.dt_multiple_enclosure_layout, parent, false);
        // Keeps the required-marker label of the view inflated most recently. onBindViewHolder
        // shows or hides each bound row's own label according to mustFill.
        mustLabel = v.findViewById(R.id.tv_is_must);
        EnclosureHolder enclosureHolder = new EnclosureHolder(v);
        // The callback is set only here, at creation time. setListener must therefore run before
        // the list first lays out, or holders created earlier keep the callback they were given.
        enclosureHolder.setCallback(listener);
        return enclosureHolder;
    }

    @Override
    public int getItemCount() {
        return enclosures.size();
    }


    public void setListener(MediaSelectCallback listener) {
        this.listener = listener;
    }
}
