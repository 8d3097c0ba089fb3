/*
 * Binds one file classification as a four-column grid of pictures and files, with a title, a hint
 * and a required mark. bind shows the classification's list, wires clicks and starts uploads for
 * entries not yet uploaded. Upload progress, success and failure arrive with a numeric id, which
 * findPicHolder matches against picture tags to update that cell. Tapping the add trail opens a
 * picker menu limited to the room left under maxlen and tells the parent ItemBinder which row
 * asked, so setPicCallback must be called before that tap.
 */
package app.approval2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.FileSortBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.bean.PictureUploadBean;
import com.daltaza.fkb.saas.android.vh.dt_view_holder.DTPictureSelectAdapter;
import com.daltaza.fkb.saas.android.view.PicSearchDialog;

import app.approval.PictureUploadModel;
import app.callback3.SeekCallback;
import app.invoice.ItemBinder;
import app.navigation.PhotoSourceMenu;
import app.util2.AppUtils;
import app.viewholder.PictureItemHolder;
import callback.DataCallback;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.Iterator;
import java.util.List;

public class PicSortViewHolder extends RecyclerView.ViewHolder implements SeekCallback, DataCallback {
    private final TextView titleView;
    private final TextView hintView;
    private final RecyclerView recyclerView;
    private final View titleLayout;
    private final View requiredView;
    private final DTPictureSelectAdapter picAdapter;
    private final PhotoSourceMenu pictureDialogHelper;
    private final PictureUploadModel uploadPresenter;
    private FileSortBean fileSortBean;
    private ItemBinder picCallback;
    private int sortType;
    public PicSortViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.sortTitle);
        hintView = itemView.findViewById(R.id.sortHint);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        titleLayout = itemView.findViewById(R.id.titleLayout);
        requiredView = itemView.findViewById(R.id.isRequired);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        picAdapter = new DTPictureSelectAdapter(itemView.getContext());
        recyclerView.setAdapter(picAdapter);
        // The view's context must be an Activity; any other context throws ClassCastException
        // here.
        pictureDialogHelper = new PhotoSourceMenu((Activity) itemView.getContext());
        // The holder is passed both to the constructor and as the callback, so upload results come
        // back to onData and onError3 here.
        uploadPresenter = new PictureUploadModel(itemView.getContext(), this);
        uploadPresenter.setCallback(this);
    }

    /**
     * Finds the cell for the picture with this tag. Returns null when there is no layout manager,
     * no matching picture, no view at that position, or a holder of another type.
     */
    private PictureItemHolder findPicHolder(int tag) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return null;
        }

        PictureItemHolder itemHolder = null;
        // Linear scan: pictures with another tag, or whose cell is not laid out (for example,
        // scrolled off screen), are passed over, and the first laid-out match ends the search.
        for (int i = 0; i < picAdapter.getList().size(); i++) {
            PicBean pic = picAdapter.getPicture(i);
            if (pic.getTag() != tag) {
                continue;
            }
            // The list index is looked up as an adapter position.
            View view = layoutManager.findViewByPosition(i);
            if (view == null) {
                continue;
            }
            //判断viewHolder
            itemHolder = recyclerView.getChildViewHolder(view) instanceof PictureItemHolder
                    ? ((PictureItemHolder) recyclerView.getChildViewHolder(view)) : null;
            break;
        }
        return itemHolder;
    }

    /**
     * Handles taps from the grid: the delete button removes the entry at position and refreshes
     * the whole grid, and a tap on the picture opens a preview.
     */
    private void onPicClick(View v, int position) {
        if (v.getId() == R.id.deleteLayout) {
            if (position < 0 || position > fileSortBean.getList().size()) {
                return;
            }
            removePic(position);
            picAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.pic) {
            //预览
            String url = fileSortBean.getList().get(position).getUrl();
            // Type 10 entries are files and go to the file previewer. Other entries also count as
            // files when the URL ends in one of the listed document or archive extensions, such as
            // x/report.docx; otherwise they open the picture dialog on the whole list at this
            // position.
            if (fileSortBean.getList().get(position).getFileType() == 10) {
                AppUtils.previewFile(itemView.getContext(), url, fileSortBean.getList().get(position).getFileName());

            } else {
                //url.endsWith() 为其他格式的文件
                if (url.endsWith(".pdf") || url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".xls") ||
                        url.endsWith(".xlsx") || url.endsWith(".ofd") || url.endsWith(".zip") || url.endsWith(".rar") || url.endsWith(".7z")) {
                    AppUtils.previewFile(itemView.getContext(), url, fileSortBean.getList().get(position).getFileName());
                } else {
                    PicSearchDialog searchDialog = new PicSearchDialog(itemView.getContext());
                    searchDialog.showPics(fileSortBean.getList(), position);
                }
            }


        }
    }

    /**
     * sortType 1 shows file items, 2 shows album plus file items, and anything else shows photo
     * items. The limit is maxlen minus the current count, so maxlen 9 with 3 entries gives 6.
     */
    private void onPicsChanged(List<LocalMedia> pics) {
        if (sortType == 1) {//文件
            pictureDialogHelper.showFileItems();
        } else if (sortType == 2) {
            pictureDialogHelper.showPhotoAlbumFileItems();
        } else {//图片
            pictureDialogHelper.showPhotoItems();
        }
        int remainNum = fileSortBean.getTripFileClassifications().getMaxlen() - fileSortBean.getList().size();
        pictureDialogHelper.showWithLimit(remainNum);
        // Reports this row's adapter position to the parent so it records which classification the
        // picked media belong to; skipped when the holder has no position.
        int position = getAbsoluteAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            picCallback.bindView(itemView, position);
        }
    }

    /**
     * Only entries with no URL and status 0 are sent. The compressed path is preferred, and the
     * picture's tag goes with the upload so the callbacks can find its cell.
     */
    private void uploadPics(List<PicBean> pics) {
        for (PicBean pic : pics) {
            if (!TextUtils.isEmpty(pic.getUrl()) || pic.getStatus() != 0) {
                continue;
            }
            String path = pic.getCompressPath() == null ? pic.getPath() : pic.getCompressPath();
            uploadPresenter.uploadImageV2(path, pic.getTag(), pic.getFileType());
        }
    }

    //图片上传成功
    @Override
    public void onData(Object data, int code) {
        PictureUploadBean uploadBean = (PictureUploadBean) data;
        if (uploadBean != null && uploadBean.getData() != null) {
            PictureItemHolder itemHolder = findPicHolder(code);
            if (itemHolder != null) {
                itemHolder.onPictureUploaded(uploadBean.getData().getResult());
            }
        }
    }

    @Override
    public void onError3(int code) {
        PictureItemHolder itemHolder = findPicHolder(code);
        if (itemHolder != null) {
            itemHolder.showUploadFailed();
        }
    }

    @SuppressLint("SetTextI18n")
    public void bind(FileSortBean fileSortBean) {
        this.fileSortBean = fileSortBean;
        // Holders are recycled, so the title and hint are cleared before the new classification's
        // values are applied.
        titleView.setText("");
        hintView.setText("");
        hintView.setVisibility(View.GONE);
        picAdapter.setPictures(this.fileSortBean.getList(), this.fileSortBean.getTripFileClassifications().getMaxlen());
        // Classification id 0 hides the whole title row, including the required mark.
        if (this.fileSortBean.getTripFileClassifications().getId() == 0) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(this.fileSortBean.getTripFileClassifications().getClassificationName());
            if (!TextUtils.isEmpty(this.fileSortBean.getTripFileClassifications().getPromptContent())) {
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(this.fileSortBean.getTripFileClassifications().getPromptContent());
            }
            if(this.fileSortBean.getTripFileClassifications().isRequired()){
                requiredView.setVisibility(View.VISIBLE);
            }else {
                requiredView.setVisibility(View.GONE);
            }
        }
        // The lambdas read the fileSortBean field when they run, so they act on the classification
        // most recently bound.
        picAdapter.setItemClickListener((v, position) -> onPicClick(v, position));
        picAdapter.setTrailListener(pics -> onPicsChanged(pics));
        picAdapter.setPicListener((path, classificationId, type) -> startUpload(path, classificationId, type));

        // Runs on every bind; entries that already have a URL or a non-zero status are left alone.
        uploadPics(this.fileSortBean.getList());
    }

    @Override
    public void onSeekChanged(float percent, int id) {
        PictureItemHolder itemHolder = findPicHolder(id);
        if (itemHolder != null) {
            itemHolder.showProgress(percent);
        }
    }

    private void startUpload(String path, int classificationId, int type) {
        uploadPresenter.uploadImageV2(path, classificationId, type);
    }

    /**
     * Walks the list to the entry at position and removes it; a position at or past the end leaves
     * the list unchanged.
     */
    private void removePic(int position) {
        int index = 0;
        Iterator<PicBean> iterator = fileSortBean.getList().iterator();
        while (iterator.hasNext()) {
            PicBean pic = iterator.next();
            if (index == position) {
                iterator.remove();
                break;
            }
            index++;
        }

    }
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
    public void setPicCallback(ItemBinder picCallback) {
        this.picCallback = picCallback;
    }
}
