/*
 * Shows one attachment field as a nested list. It turns newly picked media into PicBean entries,
 * starts uploads for the ones not yet uploaded, and routes upload progress, success and failure
 * back to the matching row. Each new PicBean gets a unique tag from a static counter. The uploader
 * reports back with that tag, and findItemHolder maps it to the row holder that is on screen. The
 * pic list for each parentId lives in the activity-scoped ApplyFormViewModel, so bindEnclosure
 * appends to that shared list in place before handing it to the adapter.
 */
package app.apply.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResultListener;
import app.form.ApplyFormViewModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.order.EnclosureUploader;

import com.jalbevia.trip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.daltaza.fkb.saas.android.adapter.DTMultipleEnclosureItemAdapter;
import com.daltaza.fkb.saas.android.bean.EnclosureBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.bean.PictureUploadBean;
import com.daltaza.fkb.saas.android.view.PicSearchDialog;

import helper.KeyboardUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listener.DataSource;
import listener.ItemActionListener;
import listener.OnFileItemClickListener;
import listener.UploadListener;

public class EnclosureViewHolder extends RecyclerView.ViewHolder
        implements UploadListener, ResultListener, OnFileItemClickListener, ItemActionListener {

    private final RecyclerView enclosureList;
    private final TextView titleView;
    private final DTMultipleEnclosureItemAdapter adapter;

    private final EnclosureUploader uploader;
    private final ApplyFormViewModel viewModel;
    /**
     * Static, so tags stay unique across every instance in the process. It starts at 100, goes up
     * by one for each new PicBean and is never reset.
     */
    private static int nextTag = 100;
    private Context context;

    public EnclosureViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        enclosureList = itemView.findViewById(R.id.rv_single_enclosure);
        titleView = itemView.findViewById(R.id.tv_enclosure_title);
        enclosureList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        adapter = new DTMultipleEnclosureItemAdapter(itemView.getContext());
        adapter.setOnFileItemClickListener(this);
        enclosureList.setAdapter(adapter);

        // The item view's context must be a BaseActivity or this cast throws. Because the
        // ViewModel is scoped to the activity, all holders read and change the same pic lists.
        ViewModelProvider provider = new ViewModelProvider((BaseActivity) itemView.getContext());
        viewModel = provider.get(ApplyFormViewModel.class);
        // This holder is both the uploader's constructor listener and its result callback, so
        // progress, success and failure all come back to the methods below.
        uploader = new EnclosureUploader(itemView.getContext(), this);
        uploader.setCallback(this);
    }

    /**
     * Finds the first adapter index whose PicBean carries the tag, then reads the layout manager
     * child at that same index. It returns that child's holder only if it is an
     * EnclosureItemViewHolder. Returns null when there is no layout manager, no bean has the tag,
     * or no child is attached at that index.
     */
    private EnclosureItemViewHolder findItemHolder(int tag) {
        RecyclerView.LayoutManager layoutManager = enclosureList.getLayoutManager();
        EnclosureItemViewHolder enclosureItemViewHolder = null;
        if (layoutManager == null) {
            return null;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getPic(i).getTag() == tag) {
                View itemView = layoutManager.getChildAt(i);
                if (itemView != null) {
                    RecyclerView.ViewHolder holder = enclosureList.getChildViewHolder(itemView);
                    if (holder instanceof EnclosureItemViewHolder) {
                        enclosureItemViewHolder = ((EnclosureItemViewHolder) holder);
                    }
                    break;
                }
            }
        }

        return enclosureItemViewHolder;
    }

    /**
     * The result must be a PictureUploadBean, or the cast throws. A null data block is ignored.
     * When the row is not attached, findItemHolder gives null and the result is not shown on any
     * row.
     */
    @Override
    public void onSuccess2(Object result, int tag) {
        PictureUploadBean.DataBean bean = ((PictureUploadBean) result).getData();
        if (bean == null) {
            return;
        }

        EnclosureItemViewHolder itemHolder = findItemHolder(tag);

        if (itemHolder != null) {
            itemHolder.setResult(bean.getResult());
        }
    }

    @Override
    public void onFileItemClick(View v, int parentPos, String path, String fileName, int type) {
        // Only clicks on ctl_file_item are handled; clicks from any other view id fall through and
        // do nothing.
        switch (v.getId()) {
            case R.id.ctl_file_item:
                // Type 10 goes to KeyboardUtils2.previewFile. Any other type opens a
                // PicSearchDialog holding just this one picture, starting at index 0.
                if (type == 10) {
                    KeyboardUtils2.previewFile(itemView.getContext(), path, fileName);
                } else {
                    PicSearchDialog dialog = new PicSearchDialog(itemView.getContext());
                    List<PicBean> picBeanList = new ArrayList<>();
                    PicBean picBean = new PicBean();
                    picBean.setUrl(path);
                    picBean.setFileName(fileName);
                    picBeanList.add(picBean);
                    dialog.showPictures(picBeanList, 0);
                }
                break;
        }
    }

    /**
     * Also registers this holder as the adapter's item action listener, so uploads requested from
     * inside the list arrive at uploadFile.
     */
    public void setDataSource(DataSource dataSource) {
        adapter.setDataSource(dataSource);
        adapter.setItemActionListener(this);
    }

    public void bindEnclosure(EnclosureBean enclosureBean, int parentId, List<LocalMedia> localMedias, int newItemPos, int parentPos) {
        titleView.setText(enclosureBean.getLabel());
        if (localMedias != null && localMedias.size() > 0) {
            // This is the ViewModel's own list, not a copy made here. Entries appended below stay
            // in it for later binds of the same parentId.
            List<PicBean> dataSource = viewModel.getPics(parentId);

            // Drops from the caller's localMedias any media already stored. A media matches on
            // equal path, or when both it and the stored bean are type 10 and the compressed file
            // name equals the stored fileName. For example, compress path "/c/x.jpg" gives
            // "x.jpg", which matches a bean named "x.jpg".
            for (PicBean picBean : dataSource) {
                Iterator<LocalMedia> iterator = localMedias.iterator();
                while (iterator.hasNext()) {
                    LocalMedia media = iterator.next();
                    if (media.getPath().equals(picBean.getPath())) {
                        iterator.remove();
                    } else if (!TextUtils.isEmpty(media.getCompressPath()) && media.getMimeType() == 10
                            && picBean.getFileType() == 10) {
                        String picName = media.getCompressPath().substring(media.getCompressPath().lastIndexOf("/") + 1);
                        if (picName.equals(picBean.getFileName())) {
                            iterator.remove();
                        }
                    }
                }
            }

            for (LocalMedia media : localMedias) {
                if (media == null) {
                    continue;
                }

                PicBean picBean = new PicBean();
                picBean.setPath(media.getPath());
                picBean.setCompressPath(media.getCompressPath());
                if (media.getMimeType() == 10) {
                    picBean.setFileType(10);
                } else {
                    picBean.setFileType(0);
                }
                picBean.setParentPos(parentPos);

                // Takes the text after the last '/'. With no slash, lastIndexOf gives -1, so the
                // whole path is used.
                String fileName = media.getPath().substring(media.getPath().lastIndexOf("/") + 1);
                picBean.setFileName(fileName);

                // For type 10 the name comes from the compress path instead, when that path is
                // present.
                if (media.getMimeType() == 10 && !TextUtils.isEmpty(media.getCompressPath())) {
                    String compressFileName = media.getCompressPath().substring(media.getCompressPath().lastIndexOf("/") + 1);
                    picBean.setFileName(compressFileName);
                }

                picBean.setTag(nextTag);
                nextTag++;

                // Media the ViewModel already records as uploaded get status 1 and no new upload.
                // All other media get status 0 and are sent to the uploader at once, under their
                // new tag.
                if (viewModel.hasPicUploaded(parentId, media.getPath())) {
                    picBean.setStatus(1);
                } else {
                    picBean.setStatus(0);

                    String imagePath = PictureFileUtils.getDiskCacheDir(itemView.getContext());
                    boolean isExistsPath = !TextUtils.isEmpty(imagePath);

                    // The compressed file is uploaded only when it is non-null and the disk cache
                    // directory name is non-empty. Otherwise the original path is sent.
                    String upLoadingPath = picBean.getCompressPath() != null && isExistsPath
                            ? picBean.getCompressPath() : picBean.getPath();
                    uploader.upload(upLoadingPath, picBean.getTag(), picBean.getFileType());
                }

                dataSource.add(picBean);
            }

            adapter.setPics(dataSource, newItemPos, parentId);
        } else {
            // With no new media, the stored list is shown as it is.
            adapter.setPics(viewModel.getPics(parentId), newItemPos, parentId);
        }
    }

    /**
     * Progress and failure are routed the same way as success. They are dropped when the tagged
     * row is not attached.
     */
    @Override
    public void onFailure2(int tag) {
        EnclosureItemViewHolder itemHolder = findItemHolder(tag);
        if (itemHolder != null) {
            itemHolder.onFailure();
        }
    }

    @Override
    public void onUploadProgress(float progress, int tag) {
        EnclosureItemViewHolder itemHolder = findItemHolder(tag);
        if (itemHolder != null) {
            itemHolder.onProgress(progress);
        }
    }

    /**
     * Uploads requested from a row reuse the caller's tag, so their callbacks reach that same row.
     */
    @Override
    public void uploadFile(String limitUDRImgUrl, int tag, int mimeType) {
        uploader.upload(limitUDRImgUrl, tag, mimeType);
    }
}
