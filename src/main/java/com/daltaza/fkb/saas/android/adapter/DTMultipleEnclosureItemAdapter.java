/*
 * Shows attachment pictures followed by an add tile, up to maxCount items. setPics keeps the
 * caller's list by reference, so edits made there appear after the next notify. Item count and
 * view type work as a pair: below maxCount the last position is the add tile (type 1) and every
 * other position is a picture (type 2); at maxCount the tile disappears. The delete, upload and
 * add callbacks go into holders at creation, so they must be set before the first layout.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.PicBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ExtraViewHolder;

import app.callback3.ItemActionCallback;
import app.callback3.MediaSelectCallback;
import app.callback3.TimeCallback;

import app.expense.holder.AttachmentHolder;
import app.expense.holder.EnclosureAddViewHolder;

public class DTMultipleEnclosureItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final List<PicBean> pics = new ArrayList<>();
    private ItemActionCallback deleteListener;
    private MediaSelectCallback addListener;
    private List<PicBean> picList;
    /**
     * -1 until setPics runs. The size never equals -1, so until then the add tile always shows.
     */
    private int maxCount = -1;
    final LayoutInflater inflater;
    private TimeCallback itemListener;
    /**
     * Handed to the add tile on each bind.
     */
    private int mode = 0;

    public DTMultipleEnclosureItemAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // With no list yet, the only row is the add tile.
        if (this.picList == null) {
            return 1;
        }
        // Only exact equality hides the tile. For example, maxCount 9 with 9 pictures gives 9
        // rows, and with 3 pictures gives 4 rows, the last one being the tile.
        if (this.picList.size() == maxCount) {
            return this.picList.size();
        }
        // 多加一个用于展示添加项
        return this.picList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (this.picList == null) {
            return 1;
        }
        if (this.picList.size() == maxCount) {
            return 2;
        }
        // Below the limit, the tile sits after all pictures at the last position.
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 2;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than view type; the type-0 empty holder binds nothing.
        if (holder instanceof AttachmentHolder) {
            ((AttachmentHolder) holder).bind(picList.get(position));
        } else if (holder instanceof EnclosureAddViewHolder) {
            ((EnclosureAddViewHolder) holder).bindAddClick(mode);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Unknown types fall through to the empty layout; getItemViewType itself only returns
            // 1 or 2.
            default:
            case 0:
                View v0 = inflater.inflate(R.layout.item_empty_layout2, parent, false);
                return new ExtraViewHolder(v0);
            // 添加更多
            case 1:
                View v = inflater.inflate(R.layout.dt_multiple_enclosure_child_trail_layout, parent, false);
                EnclosureAddViewHolder addHolder = new EnclosureAddViewHolder(v);
                addHolder.setListener(addListener);
                return addHolder;
            //展示上传图片
            case 2:
                View view = inflater.inflate(R.layout.dt_multiple_enclosure_child_layout, parent, false);
                AttachmentHolder viewHolder = new AttachmentHolder(view);
                viewHolder.setActionListener(deleteListener);
                viewHolder.setUploadListener(itemListener);
                return viewHolder;
        }
    }


    public void setPics(List<PicBean> ps, int maxCount, int mode) {
        this.mode = mode;
        // The caller's list is stored as it is, not copied.
        picList = ps;
        this.maxCount = maxCount;
        this.notifyDataSetChanged();
    }

    public List<PicBean> getData() {
        return picList;
    }

    public void setAddListener(MediaSelectCallback addListener) {
        this.addListener = addListener;
    }

    public void setItemListener(TimeCallback uploadListener) {
        itemListener = uploadListener;
    }

    /***
     * 图片删除
     */
    public void setDeleteListener(ItemActionCallback deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * index counts pictures only; passing the tile's position throws IndexOutOfBoundsException.
     */
    public PicBean getPic(int index) {
        return picList.get(index);
    }

}
