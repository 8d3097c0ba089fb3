/*
 * Shows a document's attachments as thumbnails and acts as the click callback for each
 * FileViewHolder. A click first sends a tracking event whose id depends on the mode, then opens
 * the attachment. Entries with file type 10, or whose URL ends in one of the listed document or
 * archive extensions, go to the file previewer. Everything else opens in a picture dialog over the
 * whole list, starting at the clicked position.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ItemBinder;
import app.adapter.FileViewHolder;
import tracking.EventTracker;
import tracking.TrackEvent;
import app.util.LogUtils2;
import app.util2.AppUtils;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.view.PicSearchDialog;

import java.util.ArrayList;
import java.util.List;

public class PicNewDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemBinder {

    private final LayoutInflater inflater;
    /**
     * Replaced by reference in setPics, not copied, so later changes to the caller's list show up
     * here after a refresh.
     */
    private List<PicBean> pics = new ArrayList<>();
    private final Context context;
    /**
     * Passed on as the dialog's looping flag.
     */
    private boolean clickable;
    private int mode;

    public PicNewDetailAdapter(Context context) {

        this.context = context;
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
        String url = pics.get(position).getUrl();
        // Checked first, so file type 10 uses the stored file name whatever the URL ends with. The
        // extension test is case-sensitive: "report.PDF" does not match and falls through to the
        // picture dialog.
        if (pics.get(position).getFileType() == 10) {
            String filename = pics.get(position).getFileName();
            AppUtils.previewFile(context, url, filename);
        } else if (url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".xls") || url.endsWith(".xlsx") || url.endsWith(".ofd")||url.endsWith(".zip")||url.endsWith(".rar")||url.endsWith(".7z")){//部分用户还使用老的图片套件，里面没有filetype来区分类型，此处兼容
            LogUtils2.logDebug("部分用户还使用老的图片套件，里面没有filetype来区分类型，此处兼容");
            AppUtils.previewFile(context,url,pics.get(position).getFileName());
        } else {
            PicSearchDialog dialog = new PicSearchDialog(context);
            dialog.setLooping(clickable);
            // The dialog receives the full list, including document entries, and opens at
            // position.
            dialog.showPics(pics, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.picture_new_layout_detail, viewGroup, false);
        FileViewHolder thumbViewHolder = new FileViewHolder(view);
        // The adapter itself is the listener, so every holder routes clicks to bindView.
        thumbViewHolder.setListener(this);
        return thumbViewHolder;
    }


    public void setPics(List<PicBean> pics) {
        this.pics = pics;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((FileViewHolder) viewHolder).bind(pics.get(i));
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /** 1 while the document is waiting for approval, otherwise it has been approved; picks the tracked event. */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
