/*
 * Shows thumbnails for a list of image URLs and handles their clicks itself. Each tap sends a
 * tracking event chosen by mode, then opens a picture dialog over all the URLs, starting at the
 * tapped one.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ItemBinder;
import tracking.EventTracker;
import tracking.TrackEvent;
import app.viewholder2.ThumbViewHolder;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.view.PicSearchDialog;

import java.util.ArrayList;
import java.util.List;

public class PictureShowAdapter extends RecyclerView.Adapter<ThumbViewHolder> implements ItemBinder {

    private final LayoutInflater inflater;
    /**
     * Replaced by reference in setList, not copied.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Forwarded to the dialog as its looping flag.
     */
    private boolean showActions;
    /**
     * 1 selects the to-approve event id; any other value selects the approved one.
     */
    private int mode;

    public PictureShowAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(View view, int position) {
        TrackEvent event = new TrackEvent();
        if (mode == 1) {
            event.setEventId("s_home_ToDo_ToApproval_detail_picture");
            event.setEventName("首页_待办事项_待审批_审批单详情_查看图片点击事件");
        } else {
            event.setEventId("s_home_ToDo_Approval_detail_picture");
            event.setEventName("首页_待办事项_已审批_审批单详情_查看图片点击事件");
        }
        EventTracker.track(event);

        // Takes the context from the clicked view, so the adapter keeps none of its own.
        PicSearchDialog dialog = new PicSearchDialog(view.getContext());
        dialog.setLooping(showActions);
        dialog.showUrls(urls, position);
    }

    @Override
    public ThumbViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.picture_layout_detail, viewGroup, false);
        ThumbViewHolder thumbViewHolder = new ThumbViewHolder(view);
        // Every holder reports clicks back to bindView with its position.
        thumbViewHolder.setItemClickListener(this);
        return thumbViewHolder;
    }


    public void setList(List<String> list) {
        this.urls = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public void onBindViewHolder(ThumbViewHolder viewHolder, int i) {
        viewHolder.loadThumbnail(urls.get(i));
    }

    public void setShowActions(boolean show) {
        showActions = show;
    }
}
