/*
 * Lists the extra components shown when a standard is exceeded, one row per component, using the
 * component's style directly as the view type. Style 10 builds a photo upload holder that shows
 * the exceeding hint, style 16 an exceed-reason holder, and every other style a generic component
 * holder. addComponents appends to the list and redraws, and on each bind the photo holder also
 * receives mediaList.
 */
package com.daltaza.fkb.saas.android.adapter.apply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.ApplyComponentViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.callback3.MediaListCallback;

import app.expense.holder.PicUploadViewHolder;
import app.expense.holder.ExceedReasonHolder;
import app.expense.holder.ComponentLogicHolder;

/**
 * 超标后显示的 列表
 */
public class ExceedingStandardAdapter extends RecyclerView.Adapter<ApplyComponentViewHolder> {

    private final LayoutInflater inflater;
    List<ApplyDetailBean.DataBean.DtComponentListBean> components = new ArrayList<>();
    private MediaListCallback callback;
    private List<LocalMedia> mediaList = new ArrayList<>();


    public ExceedingStandardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        // Replaces the media list and redraws only position 6. Any photo row elsewhere keeps
        // showing the old list until it is rebound.
        this.mediaList = mediaList;
        notifyItemChanged(6);
    }

    @Override
    public void onBindViewHolder(ApplyComponentViewHolder holder, int position) {
        if (holder instanceof PicUploadViewHolder) {
            PicUploadViewHolder uploadViewHolder = (PicUploadViewHolder) holder;
            uploadViewHolder.bindData(components.get(position), mediaList);
        } else {
            holder.bindComponent(components.get(position));
        }

    }

    @Override
    public ApplyComponentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ApplyComponentViewHolder viewHolder;
        switch (viewType) {
            case 10:
                View uploadView = inflater.inflate(R.layout.dt_pic_create_layout, parent, false);
                PicUploadViewHolder picUploadViewHolder = new PicUploadViewHolder(uploadView);
                picUploadViewHolder.showExceedingHint();
                // The callback is passed only when the holder is created, so setCallback must be
                // called before the rows are first built.
                picUploadViewHolder.setPicListener(callback);
                viewHolder = picUploadViewHolder;
                break;

            case 16:
                View expandView = inflater.inflate(R.layout.dt_exceeding_standard_layout, parent, false);
                viewHolder = new ExceedReasonHolder(expandView);
                break;

            default:
                View cLogicView = inflater.inflate(R.layout.dt_create_normal_layout, parent, false);
                viewHolder = new ComponentLogicHolder(cLogicView);
                break;
        }
        return viewHolder;
    }

    public void addComponents(List<ApplyDetailBean.DataBean.DtComponentListBean> extraList) {
        // Appends instead of replacing, so calling this twice with the same list shows its
        // components twice.
        components.addAll(extraList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return components.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Style values other than 10 and 16 all fall to the generic component holder in
        // onCreateViewHolder.
        return components.get(position).getStyle();
    }

    public void setCallback(MediaListCallback mediaListCallback) {
        this.callback = mediaListCallback;
    }
}
