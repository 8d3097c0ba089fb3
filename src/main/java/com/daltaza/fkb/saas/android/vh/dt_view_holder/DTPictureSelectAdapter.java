/*
 * Shows a list of PicBean pictures followed by one extra trailing slot, which is dropped once the
 * list size equals maxCount. getItemCount and getItemViewType together decide the layout: the last
 * position is type 1 (TrailViewHolder) while the slot is shown, and every other position is type 2
 * (PictureItemHolder). The stored listeners and the showDelete flag are read only in
 * onCreateViewHolder. They should therefore be set before setPictures first fills the list,
 * because holders that already exist keep whatever values they were given.
 */
package com.daltaza.fkb.saas.android.vh.dt_view_holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.PicBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ExtraViewHolder;

import app.callback3.MediaListCallback;
import app.callback3.TimeCallback;

import app.invoice.ItemBinder;

import app.viewholder.PictureItemHolder;

import app.viewholder2.TrailViewHolder;

public class DTPictureSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PicBean> pictures = new ArrayList<>();
    private TimeCallback picListener;
    /**
     * The default of -1 never equals a list size, so the trailing slot stays visible until
     * setPictures supplies a real limit.
     */
    private int maxCount = -1;
    private MediaListCallback trailListener;
    private ItemBinder itemClickListener;
    private boolean showDelete=false;

    final LayoutInflater inflater;

    public DTPictureSelectAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows and no trailing slot.
        if (pictures == null) {
            return 0;
        }
        // For example, with maxCount 9, nine pictures give 9 positions and no slot, while four
        // pictures give 5 positions.
        if (pictures.size() == maxCount) {
            return pictures.size();
        }
        return this.pictures.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int size = pictures.size();

        // When the list is full, every position is a picture.
        if (size == maxCount) {
            return 2;
        }
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The trailing slot has no bean to bind. Returning here keeps pictures.get(size) from
        // reaching past the end of the list.
        if (1 == getItemViewType(position)) {
            return;
        }

        if (holder instanceof PictureItemHolder) {
            PicBean pic = pictures.get(position);
            ((PictureItemHolder) holder).bind(pic);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case 1:
                itemView = inflater.inflate(R.layout.dt_pic_trail_layout, parent, false);
                TrailViewHolder trailViewHolder = new TrailViewHolder(itemView);
                trailViewHolder.setTrailListener(trailListener);
                return trailViewHolder;
            case 2:
                itemView = inflater.inflate(R.layout.dt_picture_layout, parent, false);
                PictureItemHolder pictureItemHolder = new PictureItemHolder(itemView);
                pictureItemHolder.setUploadListener(picListener);
                // The flag is applied only when the holder is created, so calling setShowDelete
                // later does not change holders that already exist.
                pictureItemHolder.setDocumentMode(showDelete);
                pictureItemHolder.setClickListener(itemClickListener);
                return pictureItemHolder;
            default:
                break;
        }
        // Any viewType other than 1 or 2 gets an empty placeholder row.
        itemView = inflater.inflate(R.layout.item_empty_layout2, parent, false);
        return new ExtraViewHolder(itemView);
    }


    /**
     * The caller's list reference is kept as it is, and getList returns that same object, so the
     * caller and the adapter share one list.
     */
    public void setPictures(List<PicBean> pictures, int maxCount) {
        this.maxCount = maxCount;
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    public List<PicBean> getList() {
        return pictures;
    }

    public void setPicListener(TimeCallback picListener) {
        this.picListener = picListener;
    }

    public void setItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTrailListener(MediaListCallback trailListener) {
        this.trailListener = trailListener;
    }

    /**
     * The position must be a picture index, not the trailing slot.
     */
    public PicBean getPicture(int position){
        return pictures.get(position);
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
