/*
 * Manages a file and picture upload component: a non-scrolling four-column grid of picked files
 * that can be reordered by dragging. Picked media arrive through bindData or updateMedia.
 * syncPictures drops those already shown, gives each new one a PicBean with a fresh tag, adds it
 * to the static pictureBeans list and starts its upload through PictureUploadModel. Progress
 * (onSeekChanged), success (onData) and failure (onError3) come back with that tag, and
 * findHolderByTag maps the tag to the visible grid cell. bindView deletes or previews a tapped
 * cell, and selectionMedia remembers which media have already been submitted.
 */
package app.expense.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.layoutmanager.WrapContentGridLayoutManager;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.bean.PictureUploadBean;
import com.daltaza.fkb.saas.android.vh.dt_view_holder.DTPictureSelectAdapter;
import com.daltaza.fkb.saas.android.view.PicSearchDialog;

import app.invoice.ItemBinder;
import callback.DataCallback;
import app.trip.holder.ApplyComponentViewHolder;
import app.config.ServerConfig;
import app.approval.PictureUploadModel;
import app.util.LogUtils2;
import app.callback3.MediaListCallback;
import app.callback3.SeekCallback;
import app.callback3.TimeCallback;
import navigation.ActivityJump;
import app.viewholder.PictureItemHolder;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PicUploadViewHolder extends ApplyComponentViewHolder implements SeekCallback, DataCallback, MediaListCallback, TimeCallback, ItemBinder {
    /**
     * Points at the list passed to bindData or updateMedia. syncPictures removes entries from it
     * through its iterator, so the caller's own list is changed.
     */
    private List<LocalMedia> mList = new ArrayList<>();
    private final PictureUploadModel model;
    private final RecyclerView picRecycler;
    private final DTPictureSelectAdapter pictureSelectAdapter;
    private MediaListCallback listener;
    private final TextView titleView;
    /**
     * Static, so every instance of this holder shares one list and the list outlives any single
     * holder. It is handed to the adapter through setPictures, and bindView indexes it by adapter
     * position.
     */
    public static final List<PicBean> pictureBeans = new ArrayList<>();
    /**
     * Static tag counter starting at 100. Each new bean takes the current value and then
     * increments it, so tags stay distinct across all instances.
     */
    private static int index = 100;
    private final TextView exceedingHintView;

    /**
     * Media that have already been turned into beans and submitted for upload. syncPictures uses
     * it to skip re-submission, and onMediaListResult reports it to the listener.
     */
    private final List<LocalMedia> selectionMedia = new ArrayList<>();
    /**
     * Chooses uploadImageV2 over uploadImage, both in syncPictures and in onTimeSelected.
     */
    private boolean compressEnabled = false;

    public PicUploadViewHolder(View itemView) {
        super(itemView);
        exceedingHintView = itemView.findViewById(R.id.exceedingHint);
        // The model is given this holder both as a constructor argument and through setCallback,
        // so its progress, result and error callbacks arrive at the methods below.
        model = new PictureUploadModel(itemView.getContext(), this);
        model.setCallback(this);
        titleView = itemView.findViewById(R.id.pic_title);

        picRecycler = itemView.findViewById(R.id.pic_recycler);
        // Both scroll directions are disabled and nested scrolling is turned off below. The grid
        // therefore takes its full height and lets the enclosing list do the scrolling.
        picRecycler.setLayoutManager(new WrapContentGridLayoutManager(itemView.getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        pictureSelectAdapter = new DTPictureSelectAdapter(itemView.getContext());
        pictureSelectAdapter.setItemClickListener(this);
        picRecycler.setAdapter(pictureSelectAdapter);
        picRecycler.setHasFixedSize(true);
        picRecycler.setNestedScrollingEnabled(false);

        // 拖拽排序，最后一项（添加按钮）不参与移动
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Grid layout managers allow dragging in all four directions, and other managers
                // allow only up and down. The swipe flags are 0, so a swipe never starts and
                // onSwiped is never needed.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder start2, RecyclerView.ViewHolder other) {
                int fromPosition = start2.getBindingAdapterPosition();
                int toPosition = other.getBindingAdapterPosition();
                if (toPosition == pictureSelectAdapter.getItemCount() - 1 || fromPosition == pictureSelectAdapter.getItemCount() - 1) {
                    return false;
                }
                // Moves by adjacent swaps, which shifts every item in between by one place. For a
                // move from 1 to 3, [A,B,C,D] is swapped at (1,2) and then (2,3), giving
                // [A,C,D,B]. This matches what notifyItemMoved tells the adapter.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(pictureSelectAdapter.getList(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(pictureSelectAdapter.getList(), i, i - 1);
                    }
                }
                pictureSelectAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int i) {
                // The dragged cell gets a white background while a drag is active. clearView
                // resets it to colour 0, which is fully transparent, when the drag ends.
                if (i != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);
                }
                super.onSelectedChanged(viewHolder, i);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }
        });
        itemTouchHelper.attachToRecyclerView(picRecycler);
    }

    @Override
    public void onData(Object data, int tag) {
        // The data must be a PictureUploadBean. If it carries no data bean, nothing is shown and
        // the cell keeps its current state.
        PictureUploadBean uploadBean = (PictureUploadBean) data;
        PictureUploadBean.DataBean dataBean = uploadBean.getData();
        if (dataBean == null) {
            return;
        }

        // The tag is the one given to the bean in syncPictures. If no visible cell matches it, the
        // upload result is dropped.
        PictureItemHolder itemHolder = findHolderByTag(tag);
        if (itemHolder != null) {
            itemHolder.onPictureUploaded(dataBean.getResult());
        }
    }

    @Override
    public synchronized void bindView(View source, int position) {
        if (source.getId() == R.id.deleteLayout) {//先按路径移除已选媒体，再删除列表项
            // A position outside pictureBeans is ignored, for example when a cell is tapped after
            // the list has already shrunk.
            if (position < 0 || position >= pictureBeans.size()) {
                return;
            }
            PicBean result = pictureBeans.get(position);
            String deletePath = result.getPath();
            // Removing the first entry with the same path from both selectionMedia and mList means
            // that picking the same file again later is not filtered out as a duplicate and will
            // be uploaded again.
            if (deletePath != null && deletePath.length() > 0) {
                Iterator<LocalMedia> it1 = selectionMedia.iterator();
                while (it1.hasNext()) {
                    LocalMedia medium = it1.next();
                    if (deletePath.equals(medium.getPath())) {
                        it1.remove();
                        break;
                    }
                }
                Iterator<LocalMedia> it2 = mList.iterator();
                while (it2.hasNext()) {
                    LocalMedia medium = it2.next();
                    if (deletePath.equals(medium.getPath())) {
                        it2.remove();
                        break;
                    }
                }
            }
            pictureBeans.remove(position);
            pictureSelectAdapter.notifyDataSetChanged();
        } else if (source.getId() == R.id.pic) {
            // This branch does no bounds check. The position must be valid in pictureBeans, and
            // the bean's URL must be non-null for the endsWith checks.
            List<PicBean> pictures = pictureBeans;
            PicBean picBean = pictures.get(position);
            String url = picBean.getUrl();
            // A fileType of 10 always goes to the file preview. Any other type is routed by the
            // URL's extension.
            if (picBean.getFileType() == 10) {
                AppUtils.previewFile(itemView.getContext(), url, picBean.getFileName());
            } else {
                // URLs ending in one of the listed document or archive extensions open in the file
                // preview. Anything else, such as "a.png", opens the image viewer.
                if (url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".xls")
                        || url.endsWith(".xlsx") || url.endsWith(".ofd") || url.endsWith(".zip") || url.endsWith(".rar") || url.endsWith(".7z")) {
                    LogUtils2.logDebug("部分用户还使用老的图片套件，里面没有filetype来区分类型，此处兼容");
                    AppUtils.previewFile(itemView.getContext(), url, picBean.getFileName());
                } else {
                    PicSearchDialog dialog = new PicSearchDialog(itemView.getContext());
                    // The viewer gets the whole list and the tapped index, so it opens on that
                    // picture.
                    dialog.showPics(pictures, position);
                }
            }
        }
    }

    @Override
    public void onMediaListResult(List<LocalMedia> data) {
        // The argument is ignored and the media already submitted are reported instead. listener
        // starts as null, so setPicListener must have run before this is called.
        listener.onMediaListResult(selectionMedia);
    }

    @Override
    public void onTimeSelected(String time, int position, int fileType) {//本组件即可开启图片上传

        if (compressEnabled) {
            model.uploadImageV2(time, position, fileType);
        } else {
            model.uploadImage(time, position, fileType);
        }
    }

    @Override
    public void onError3(int tag) {
        // Marks the matching cell as failed only if it is laid out. Otherwise the failure is not
        // shown.
        PictureItemHolder itemHolder = findHolderByTag(tag);
        if (itemHolder != null) {
            itemHolder.showUploadFailed();
            return;
        }
    }

    /**
     * The listener is called later by onMediaListResult. This holder is registered for both of the
     * adapter's callbacks, so the adapter's events reach it.
     */
    public void setPicListener(MediaListCallback l) {
        listener = l;
        pictureSelectAdapter.setTrailListener(this);
        pictureSelectAdapter.setPicListener(this);
    }

    public void bindData(Object item, List<LocalMedia> mMedias) {
        // Only component beans are handled; an item of any other type leaves the view unchanged.
        if (item instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            ApplyDetailBean.DataBean.DtComponentListBean bean = (ApplyDetailBean.DataBean.DtComponentListBean) item;
            // The help icon and its click handler are set or cleared on every bind, so a recycled
            // holder does not keep the previous component's icon.
            if (bean.isFileUpload()) {
                Drawable right = ContextCompat.getDrawable(itemView.getContext(), R.drawable.rts_icon_yellow_mark);
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                titleView.setOnClickListener(v -> onHelpClick(v));
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                titleView.setOnClickListener(null);
            }
            String placeholder = bean.getPlaceholder();
            // An empty or null placeholder hides the hint. Otherwise the placeholder becomes the
            // hint text and is shown.
            if (TextUtils.isEmpty(placeholder)) {
                exceedingHintView.setVisibility(View.GONE);
            } else {
                exceedingHintView.setText(placeholder);
                exceedingHintView.setVisibility(View.VISIBLE);
            }

            mList = mMedias;
            titleView.setText(bean.getLabel());
            // syncPictures runs before setPictures, so the adapter receives pictureBeans with the
            // newly picked media already added.
            syncPictures();
            pictureSelectAdapter.setPictures(pictureBeans, bean.getMaxlen());
        }
    }

    /**
     * Does the same as bindData without touching the title or hint. The maximum count comes from
     * the caller instead of the bean.
     */
    public void updateMedia(List<LocalMedia> data, int maxlen) {
        mList = data;
        syncPictures();
        pictureSelectAdapter.setPictures(pictureBeans, maxlen);
    }

    /**
     * First drops incoming media that an existing bean already represents: either the paths match,
     * or a type-10 media has a compressed copy whose file name equals the bean's file name. For
     * example, compress path "/cache/a.jpg" gives "a.jpg". Every media's getPath must be non-null
     * for the equals check.
     */
    private void syncPictures() {
        // 去掉已在列表中显示的媒体
        for (PicBean picBean : pictureBeans) {
            Iterator<LocalMedia> iterator = mList.iterator();
            while (iterator.hasNext()) {
                LocalMedia media = iterator.next();
                if (media.getPath().equals(picBean.getPath())) {
                    iterator.remove();
                } else if (!TextUtils.isEmpty(media.getCompressPath()) && media.getChooseModel() == 10 &&
                        picBean.getFileType() == 10 &&
                        media.getCompressPath().substring(media.getCompressPath().lastIndexOf("/") + 1).equals(picBean.getFileName())) {
                    iterator.remove();
                }
            }
        }
        if (selectionMedia.size() == 0) {// 尚无已选媒体时，全部加入并上传
            // On the first sync nothing has been submitted yet, so every remaining media counts as
            // new. There is no need to compare them against selectionMedia.
            selectionMedia.addAll(mList);
            for (LocalMedia media : selectionMedia) {
                PicBean cBean = new PicBean();
                cBean.setPath(media.getPath());
                // a picture with no compressed copy shows (and is sent again from) its own file
                cBean.setCompressPath(media.getCompressPath() == null ? media.getPath() : media.getCompressPath());
                cBean.setFileType(media.getChooseModel());
                // For type 10 the compressed path must be non-null, because the file name is cut
                // from it after its last "/".
                if (media.getChooseModel() == 10)
                    cBean.setFileName(media.getCompressPath().substring(media.getCompressPath().lastIndexOf("/") + 1));
                // The tag is the key that progress, result and error callbacks use to find this
                // bean's cell again.
                cBean.setTag(index);
                index++;
                pictureBeans.add(cBean);
                // The compressed copy is uploaded only when it exists and the disk cache directory
                // is non-empty. Otherwise the original path is uploaded. Later syncs, below, check
                // only that the compressed path is non-null.
                boolean notEmpty = !TextUtils.isEmpty(PictureFileUtils.getDiskCacheDir(itemView.getContext()));
                String compressPath = media.getCompressPath();
                if (compressEnabled) {
                    model.uploadImageV2(compressPath == null || !notEmpty ? media.getPath() : media.getCompressPath(), cBean.getTag(), cBean.getFileType());
                } else {
                    model.uploadImage(compressPath == null || !notEmpty ? media.getPath() : media.getCompressPath(), cBean.getTag(), cBean.getFileType());
                }

            }
        } else {// 只上传新选的媒体
            // Nothing new was picked. The caller still passes the unchanged pictureBeans to the
            // adapter.
            if (mList.size() == 0) {
                return;
            }
            // 已选过的媒体不再重复提交
            for (LocalMedia select : selectionMedia) {
                Iterator<LocalMedia> iterator = mList.iterator();
                while (iterator.hasNext()) {
                    LocalMedia localMedia = iterator.next();
                    // Compares by path only, and removes every match rather than only the first.
                    if (localMedia.getPath().equals(select.getPath())) {
                        iterator.remove();
                    }
                }
            }
            // What is left in mList are the media not seen before. Each gets a bean, a fresh tag
            // and an upload, as on the first sync.
            for (LocalMedia media : mList) {
                PicBean cBean = new PicBean();
                cBean.setPath(media.getPath());
                cBean.setCompressPath(media.getCompressPath() == null ? media.getPath() : media.getCompressPath());
                cBean.setTag(index);
                cBean.setFileType(media.getChooseModel());
                if (media.getChooseModel() == 10)
                    cBean.setFileName(media.getCompressPath().substring(media.getCompressPath().lastIndexOf("/") + 1));
                index++;
                pictureBeans.add(cBean);
                if (compressEnabled) {
                    model.uploadImageV2(media.getCompressPath() == null ? media.getPath() : media.getCompressPath(), cBean.getTag(), cBean.getFileType());
                } else {
                    model.uploadImage(media.getCompressPath() == null ? media.getPath() : media.getCompressPath(), cBean.getTag(), cBean.getFileType());
                }
            }
            // mList now holds only new media, so selectionMedia grows without repeating a path.
            selectionMedia.addAll(mList);
        }
    }

    @Override
    public void onSeekChanged(float ratio, int tag) {
        // Progress is forwarded as the ratio received. Updates for cells that are not laid out are
        // dropped.
        PictureItemHolder pictureInHolder1 = findHolderByTag(tag);

        if (pictureInHolder1 != null) {
            pictureInHolder1.showProgress(ratio);
            return;
        }

    }

    /**
     * List index i is looked up as adapter position i. Returns null when no bean has the tag, the
     * view at that position is not laid out, or it is not a PictureItemHolder.
     */
    @Nullable
    private PictureItemHolder findHolderByTag(int tag) {
        // getPicture(i) is checked for every index up to the adapter's list size. The search
        // returns on the first bean whose tag matches and whose view exists, and keeps scanning
        // past matches whose view is missing.
        RecyclerView.LayoutManager layoutManager = picRecycler.getLayoutManager();
        PictureItemHolder pictureInHolder = null;
        if (layoutManager == null) {
            return null;
        }
        for (int i = 0; i < pictureSelectAdapter.getList().size(); i++) {
            PicBean cBean = pictureSelectAdapter.getPicture(i);
            if (cBean.getTag() == tag) {//根据标记找到对应位置
                View picV = layoutManager.findViewByPosition(i);
                if (picV != null) {
                    if (picRecycler.getChildViewHolder(picV) instanceof PictureItemHolder) {
                        pictureInHolder = (PictureItemHolder) picRecycler.getChildViewHolder(picV);
                    }
                    return pictureInHolder;
                }
            }
        }
        return pictureInHolder;
    }

    @SensorsDataInstrumented
    private void onHelpClick(View v) {
        // Opens the upload help page, built from the server's H5 base URL, with "操作帮助" as the page
        // title.
        ActivityJump.openWebPage(itemView.getContext(), "操作帮助", ServerConfig.h5BaseUrl + "upLoadHelpBook/upLoadHelpBookAndriod");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void showExceedingHint() {
        // Makes the hint visible without changing its text, so it shows whatever text it was last
        // given by bindData.
        exceedingHintView.setVisibility(View.VISIBLE);
    }


    /**
     * Only uploads started after this call are affected. Uploads already in progress keep the
     * method they were started with.
     */
    public void setCompressEnabled(boolean enabled) {
        this.compressEnabled = enabled;
    }
}
