/*
 * Lets the user edit picture attachments. bindItem takes the picture list from the "pic_list_data"
 * argument, starts uploads for pictures that are not yet uploaded, and gives the list to the
 * adapter capped at the template's maxlen. Each upload uses the picture's tag as request code.
 * Progress, success and failure callbacks carry that code back, and findHolderAt maps it to the
 * visible cell to update. Adapter clicks either delete a picture or preview it, and the photo menu
 * offers only the slots that are left.
 */
package app.trip.form;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.daltaza.fkb.saas.android.bean.ColokInFileUpdateBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.bean.Template;
import com.daltaza.fkb.saas.android.vh.dt_view_holder.DTPictureSelectAdapter;
import com.daltaza.fkb.saas.android.view.PicSearchDialog;

import app.approval.PictureUploadModel;

import app.recycler.ItemDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callback3.MediaListCallback;
import app.callback3.SeekCallback;
import app.callback3.TimeCallback;

import app.navigation.PhotoSourceMenu;

import app.viewholder.PictureItemHolder;

import app.invoice.ItemBinder;

import callback.DataCallback;

import ui.PicListData;

import app.util2.AppUtils;

public class PicWhiteHolder
        extends ItemDelegate<Template>
        implements
        MediaListCallback,
        TimeCallback,
        DataCallback,
        SeekCallback {


    private TextView title;
    RecyclerView picRecycler;
    PhotoSourceMenu picker;
    /**
     * Replaced in bindItem by the list from PicListData; removePicAt, the click handler and the
     * photo limit all read this field.
     */
    List<PicBean> picList = new ArrayList<>();
    private DTPictureSelectAdapter picSelectAdapter;
    private PictureUploadModel uploader;


    /**
     * position is a picture tag, not an adapter position. The cell is taken as the view at the
     * matching adapter position; returns null when no tag matches or that view is not laid out.
     */
    private PictureItemHolder findHolderAt(int position) {
        RecyclerView.LayoutManager layoutManager = picRecycler.getLayoutManager();
        if (layoutManager == null) {
            return null;
        }

        // Scans in adapter order for the first picture whose tag equals the code. For example,
        // tags [5, 8, 9] with code 8 give adapter position 1.
        for (int i = 0; i < picSelectAdapter.getList().size(); i++) {
            if (picSelectAdapter.getPicture(i).getTag() == position) {
                View view = layoutManager.findViewByPosition(i);
                if (view != null) {
                    // Returns null when the view at that position belongs to a different holder
                    // type.
                    return picRecycler.getChildViewHolder(view) instanceof PictureItemHolder ? (PictureItemHolder) picRecycler.getChildViewHolder(view) : null;
                }
            }
        }

        return null;
    }

    private void uploadPendingPics(List<PicBean> newData) {
        for (PicBean bean : newData) {
            // Only pictures with no url and status 0 are sent. The compressed path is used when
            // present, and the tag becomes the request code.
            if (TextUtils.isEmpty(bean.getUrl()) && bean.getStatus() == 0) {
                uploader.uploadReimbEnclosure(bean.getCompressPath() == null ? bean.getPath() : bean.getCompressPath(), bean.getTag());
            }
        }
    }

    private void removePicAt(int position) {
        Iterator<PicBean> iterator = picList.iterator();
        // The argument is re-read on every delete; when it is absent, nothing is removed from
        // either list.
        PicListData picListData = (PicListData) getArguments().getSerializable("pic_list_data");
        int index = 0;
        if (picListData != null) {
            // The path is removed from the shared PicListData first, then the same index from
            // picList. For example, position 2 skips indices 0 and 1 and removes the third entry.
            picListData.removePath(picList.get(position).getPath());
            while (iterator.hasNext()) {
                iterator.next();
                if (index == position) {
                    iterator.remove();
                    break;
                }
                index++;
            }
        }
    }


    @Override
    public void onData(Object data, int requestCode) {
        // Upload results are expected here; requestCode is the tag of the picture that was
        // uploaded.
        ColokInFileUpdateBean colokInFileUpdateBean = (ColokInFileUpdateBean) data;
        ColokInFileUpdateBean.DataBean bean = colokInFileUpdateBean.getData();
        if (bean == null) {
            return;
        }
        // When the cell is off screen the result is not shown on any view.
        PictureItemHolder item = this.findHolderAt(requestCode);
        if (item != null) {
            item.onColokUploaded(bean);
        }
    }

    @Override
    public void onMediaListResult(List<LocalMedia> list) {
        picker.showPhotoAlbumFileItems();
        // The limit is the remaining room, for example maxlen "9" with 3 pictures gives 6.
        // Integer.valueOf throws on a maxlen that is not a number.
        picker.showWithLimit(Integer.valueOf(getData2().getMaxlen()) - picList.size());
    }

    @Override
    public void onError3(int requestCode) {
        PictureItemHolder item = this.findHolderAt(requestCode);
        if (item != null) {
            // Failure is shown only on a visible cell, found by its tag the same way as success.
            item.showUploadFailed();
        }
    }


    @Override
    protected void initItemView() {
        title = (TextView) findView(R.id.pic_title);
        picRecycler = (RecyclerView) findView(R.id.pic_recycler);
        picRecycler.setLayoutManager(new GridLayoutManager(getContext2(), 4));
        picSelectAdapter = new DTPictureSelectAdapter(getContext2());
        // Delete buttons are enabled because this row is editable.
        picSelectAdapter.setShowDelete(true);
        picSelectAdapter.setTrailListener(this);
        picSelectAdapter.setPicListener(this);
        picker = new PhotoSourceMenu((Activity) getContext2());
        picRecycler.setAdapter(picSelectAdapter);
        uploader = new PictureUploadModel(getContext2(), this);
        uploader.setCallback(this);

        picSelectAdapter.setItemClickListener(new ItemBinder() {
            @Override
            public void bindView(View view, int position) {
                switch (view.getId()) {
                    case R.id.deleteLayout:
                        // Guards against a stale position, so removePicAt never indexes past the
                        // list.
                        if (position < 0 || position >= picList.size()) {
                            return;
                        }
                        removePicAt(position);
                        // The whole adapter is refreshed after a deletion.
                        picSelectAdapter.notifyDataSetChanged();
                        break;
                    case R.id.pic:
                        // Pictures with file type 1 open as a file through their url and name; all
                        // others open in the picture viewer at the tapped index.
                        if (picList.get(position).getFileType() == 1) {
                            AppUtils.previewFile(
                                    getContext2(),
                                    picList.get(position).getUrl(), picList.get(position).getFileName());
                        } else {
                            PicSearchDialog dialog = new PicSearchDialog(getContext2());
                            dialog.showPics(picList, position);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onSeekChanged(float seek, int requestCode) {
        PictureItemHolder item = this.findHolderAt(requestCode);
        if (item != null) {
            // Progress reaches only a cell that is laid out; updates for off-screen cells are
            // dropped.
            item.showProgress(seek);
        }
    }

    @Override
    protected void bindItem(Template data, int position) {
        title.setText(data.getLabel());

        // 从参数中获取已选图片
        if (getArguments() != null) {
            PicListData picListData = (PicListData) getArguments().getSerializable("pic_list_data");
            if (picListData != null) {
                picList = picListData.getPics();
                // Runs on every bind, so a picture still without url and with status 0 is sent
                // again each time the row binds.
                uploadPendingPics(this.picList);

            }
        }


        // maxlen is parsed as a number to cap how many pictures the adapter accepts.
        picSelectAdapter.setPictures(this.picList, Integer.valueOf(data.getMaxlen()));

    }


    @Override
    public void onTimeSelected(String path, int position, int requestCode) {
        // Here position is passed as the request code, so later callbacks look it up as a picture
        // tag.
        uploader.uploadReimbEnclosure(path, position);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dt_pic_white_create_layout;
    }

}
