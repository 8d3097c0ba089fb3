/*
 * Binds one attachment group of an application form: it shows the group title, lists the group's
 * pictures and files through a nested adapter, and uploads newly picked media. bindEnclosure
 * merges the picker's result into the view model's picture list for the slot and skips items that
 * are already present. Each new item gets a number from a shared counter as its tag, and its
 * upload starts unless the view model already reports it approved. Upload progress, success and
 * failure come back with that tag through onSeekChanged, onData and onError3, and findItemHolder
 * maps the tag to the row's AttachmentHolder so that row is updated. setCallback wires the
 * adapter's add and item listeners.
 */
package app.expense.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.daltaza.fkb.saas.android.adapter.DTMultipleEnclosureItemAdapter;
import com.daltaza.fkb.saas.android.bean.EnclosureBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.bean.PictureUploadBean;
import com.daltaza.fkb.saas.android.view.PicSearchDialog;

import callback.DataCallback;

import app.callback3.ItemActionCallback;
import app.callback3.MediaSelectCallback;
import app.callback3.SeekCallback;
import app.callback3.TimeCallback;

import app.approval.PictureUploadModel;

import applyform.ApplyViewModel;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EnclosureHolder extends RecyclerView.ViewHolder implements ItemActionCallback, DataCallback, SeekCallback, TimeCallback {

    /**
     * Static counter shared by every holder, so tags stay distinct across groups; it starts at 100
     * and only bindEnclosure increments it.
     */
    private static int nextTag = 100;

    private Context context;
    private final RecyclerView recyclerView;
    private final TextView titleView;

    private final DTMultipleEnclosureItemAdapter adapter;
    private final ApplyViewModel viewModel;
    private final PictureUploadModel uploader;

    public EnclosureHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();

        recyclerView = itemView.findViewById(R.id.rv_single_enclosure);
        titleView = itemView.findViewById(R.id.tv_enclosure_title);

        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        adapter = new DTMultipleEnclosureItemAdapter(itemView.getContext());
        adapter.setDeleteListener(this);
        recyclerView.setAdapter(adapter);

        // The view model is scoped to the hosting activity, so the context must be a BaseActivity
        // or this cast throws; all holders in that activity share the same instance.
        viewModel = new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyViewModel.class);
        uploader = new PictureUploadModel(itemView.getContext(), this);
        uploader.setCallback(this);
    }

    /**
     * Returns the attached row holder whose picture carries the tag, or null. The data position is
     * used as the index into layoutManager.getChildAt, which counts attached children, so a row
     * that is not attached yields null and that progress or result update is dropped.
     */
    private AttachmentHolder findItemHolder(int tag) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return null;
        }
        AttachmentHolder holder = null;
        for (int position = 0; position < adapter.getData().size(); position++) {

            if (adapter.getPic(position).getTag() == tag) {
                View layoutView = layoutManager.getChildAt(position);
                if (layoutView != null) {
                    if (recyclerView.getChildViewHolder(layoutView) instanceof AttachmentHolder) {
                        holder = (AttachmentHolder) recyclerView.getChildViewHolder(layoutView);
                    }
                    // The search stops at the first tag match whose view exists, even when that
                    // view's holder is not an AttachmentHolder.
                    break;
                }
            }
        }
        return holder;
    }

    @Override
    public void onData(Object data, int tag) {
        PictureUploadBean response = (PictureUploadBean) data;
        // 适配接口返回null
        PictureUploadBean.DataBean bean = response.getData();
        if (bean == null) {
            return;
        }
        // The tag routes the server result back to the row of the picture that started the upload.
        AttachmentHolder holder = findItemHolder(tag);
        if (holder != null) {
            holder.onUploadSuccess(bean.getResult());
        }
    }

    @Override
    public void onItemAction(View view, int position, String path, String name, int mimeType) {
        if (view.getId() == R.id.ctl_file_item) {
            // Type 10 is opened with the file previewer; every other type is shown as a
            // one-picture list in the image dialog, starting at index 0.
            if (mimeType == 10) {
                AppUtils.previewFile(itemView.getContext(), path, name);
            }else{
                PicSearchDialog searchDialog = new PicSearchDialog(itemView.getContext());
                List<PicBean> list = new ArrayList<>();
                PicBean picBean = new PicBean();
                picBean.setUrl(path);
                picBean.setFileName(name);
                list.add(picBean);
                searchDialog.showPics(list, 0);
            }

        }
    }

    /**
     * Until this runs, the adapter has no add listener and item clicks do not reach onItemAction.
     */
    public void setCallback(MediaSelectCallback callback) {
        adapter.setAddListener(callback);
        adapter.setItemListener(this);
    }

    @Override
    public void onError3(int tag) {
        AttachmentHolder holder = findItemHolder(tag);
        if (holder != null) {
            holder.showRetryButton();
        }
    }

    /**
     * typePos selects the view model's picture list and is passed to the adapter with
     * voucherIndex. typeIndex is stored on each new picture as its parent position. mediaList
     * itself is modified in place by the duplicate filter.
     */
    public void bindEnclosure(EnclosureBean enclosure, int typePos, List<LocalMedia> mediaList, int voucherIndex, int typeIndex) {
        this.titleView.setText(enclosure.getLabel());
        // 没有选择光的照片
        if (mediaList == null || mediaList.size() <= 0) {
            List<PicBean> picBeans = viewModel.getPictureList(typePos);
            adapter.setPics(picBeans, voucherIndex, typePos);
            return;
        }
        List<PicBean> picBeans = viewModel.getPictureList(typePos);
        // 此处需要过处一下,如果已经选择过的文件,就需要过滤掉已经有的
        for (PicBean pic : picBeans) {
            Iterator<LocalMedia> it = mediaList.iterator();
            while (it.hasNext()) {
                LocalMedia localMedia = it.next();
                if (localMedia.getPath().equals(pic.getPath())) {
                    it.remove();
                } else if (!TextUtils.isEmpty(localMedia.getCompressPath()) && localMedia.getChooseModel() == 10 && pic.getFileType() == 10) {
                    String fileName = localMedia.getCompressPath().substring(localMedia.getCompressPath().lastIndexOf("/") + 1);
                    if (fileName.equals(pic.getFileName())) {
                        it.remove();
                    }
                }
            }
        }

        for (LocalMedia localMedia : mediaList) {
            if (localMedia == null) {
                continue;
            }
            PicBean pic = new PicBean();
            pic.setPath(localMedia.getPath());
            pic.setCompressPath(localMedia.getCompressPath());
            // Choose model 10 maps to file type 10, and anything else maps to 0.
            if (localMedia.getChooseModel() == 10) {
                pic.setFileType(10);
            } else {
                pic.setFileType(0);
            }
            pic.setParentPos(typeIndex);
            String path = localMedia.getPath();
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            pic.setFileName(fileName);
            // For type-10 picks, the name is taken from the compressed path, the same rule the
            // duplicate filter uses, so a rebind recognises the file.
            if (localMedia.getChooseModel() == 10 && !TextUtils.isEmpty(localMedia.getCompressPath())) {
                pic.setFileName(localMedia.getCompressPath().substring(localMedia.getCompressPath().lastIndexOf("/") + 1));
            }
            // The tag is set before uploading so the upload callbacks can locate this row.
            pic.setTag(nextTag++);
            // An already approved picture is marked status 1 and is not uploaded again; any other
            // gets status 0 and is uploaded now.
            if (viewModel.hasApprovedPic(typePos, localMedia.getPath())) {
                pic.setStatus(1);
            } else {
                pic.setStatus(0);
                boolean isDiskEnable = !TextUtils.isEmpty(PictureFileUtils.getDiskCacheDir(itemView.getContext()));
                // The compressed file is sent only when one exists and the disk cache directory is
                // non-empty; otherwise the original path is uploaded.
                String uploadPath = pic.getCompressPath() == null || !isDiskEnable ? pic.getPath() : pic.getCompressPath();
                // 上传图片
                uploader.uploadImage(uploadPath, pic.getTag(), pic.getFileType());
            }
            // New pictures are appended to the list returned by getPictureList, and that same list
            // is then handed to the adapter.
            picBeans.add(pic);
        }
        adapter.setPics(picBeans, voucherIndex, typePos);
    }

    @Override
    public void onSeekChanged(float percent, int tag) {
        AttachmentHolder holder = findItemHolder(tag);
        if (holder != null) {
            holder.updateProgress(percent);
        }
    }

    @Override
    public void onTimeSelected(String path, int tag, int i) {
        // Starts another upload with the given path and tag, passing i in the file-type argument
        // position used by bindEnclosure.
        uploader.uploadImage(path, tag, i);
    }
}
