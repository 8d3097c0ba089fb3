/*
 * Shows one picked attachment as a list row, with a thumbnail or file-type icon, an optional file
 * name, a delete area, a mask and an upload-progress label that also serves as the retry control.
 * Taps on the picture and the delete area go to the owner's ItemBinder with the row's adapter
 * position. A tap on the progress label opens a confirm dialog, and the dialog's answer restarts
 * the upload through the ItemCallback. The row's PicUpBean is read by the click and dialog
 * handlers, so it must be in place before the row is tapped.
 */
package fileupload;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.enclose_up.RTSPictureSelectAdapter;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;

import app.invoice.ItemBinder;
import callback.ItemCallback;

public class PicSelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BaseDialogFragment.ResultListener {
    private final ShapeableImageView picView;
    private final TextView fileNameView;
    private final View deleteLayout;
    private final TextView progressView;
    private final View maskView;
    private RTSPictureSelectAdapter pictureAdapter;
    boolean checkable;
    private Context context;
    private PicUpBean pic;
    private ItemBinder clickListener;
    //重传监听
    private ItemCallback itemCallback;

    /**
     * Created on the first tap of the progress label and reused for later taps.
     */
    HintMessageCancelDialog uploadDialog;

    public native void bindPic(PicUpBean picUpBean);

    /**
     * Looks up the row's views and routes clicks on the picture, the delete area and the progress
     * label to onClick.
     */
    public PicSelectViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        picView = itemView.findViewById(R.id.pic);
        picView.setOnClickListener(this);
        fileNameView = itemView.findViewById(R.id.fileNameTV);
        deleteLayout = itemView.findViewById(R.id.deleteLayout);
        deleteLayout.setOnClickListener(this);
        progressView = itemView.findViewById(R.id.rts_progress);
        progressView.setOnClickListener(this);
        maskView = itemView.findViewById(R.id.mask_bg);
        HintMessageCancelDialog.newInstance().setResultListener(this);

    }

    public native void bindAdapter(RTSPictureSelectAdapter pictureAdapter);

    /**
     * Prefers the compressed local copy over the remote URL, so a file still on the device is
     * shown from disk.
     */
    private void loadThumbnail() {
        fileNameView.setVisibility(View.GONE);
        String url = TextUtils.isEmpty(pic.getCompressPath()) ? pic.getUrl() : pic.getCompressPath();
        // Type 1 rows show the file name and an icon chosen from the path's ending. Other types
        // load the image itself.
        if (pic.getType() == 1) {//文件类型
            fileNameView.setText(pic.getFileName());
            fileNameView.setVisibility(View.VISIBLE);
            // Endings are matched case-sensitively, so anything that is neither PDF/OFD nor Word
            // in lower case gets the last icon.
            if (url.endsWith(".pdf") || url.endsWith(".ofd")) {
                picView.setImageResource(R.drawable.rts_icon_pdf_bg);
            } else if (url.endsWith(".docx") || url.endsWith(".doc")) {
                picView.setImageResource(R.drawable.rts_icon_word_bg);
            } else {
                picView.setImageResource(R.drawable.rts_icon_xsl_bg);
            }
        } else {//图片类型
            if (TextUtils.isEmpty(pic.getCompressPath())) {
                // Remote images are requested with a size query, e.g. "photo.jpg" becomes
                // "photo.jpg?size=120*120". Glide's disk and memory caches are both skipped, so
                // the image is fetched again on each load.
                Glide.with(itemView.getContext()).load(String.format("%s?size=120*120", url))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(picView);
            } else {
                Glide.with(itemView.getContext()).load("file://" + new File(pic.getCompressPath()).getPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(picView);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // The dialog carries the re-upload message and tag 8, and its answer comes back to
        // onResult on this holder.
        if (view.getId() == R.id.rts_progress) {
            if (null == uploadDialog) {
                uploadDialog = HintMessageCancelDialog.newInstance();
                uploadDialog.setResultListener(this);
            }
            if (uploadDialog != null) {
                Bundle bundle = new Bundle();
                bundle.putString("message", context.getString(R.string.rts_upload_failed_reupload));
                bundle.putInt("tag", 8);
                uploadDialog.showDialog((FragmentActivity) context, bundle, "");
            }
        } else if (view.getId() == R.id.deleteLayout) {
            if (clickListener != null) {
                clickListener.bindView(view, getAdapterPosition());
            }
        } else if (view.getId() == R.id.pic) {
            // The picture forwards taps only while the file's status is 1 or 4. Other states
            // ignore the tap.
            if (pic.getStatus() == 1 || pic.getStatus() == 4) {
                clickListener.bindView(view, getAdapterPosition());
            }
        }
        // Click tracking runs for every tapped view, whichever branch handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /**
     * Needed for the retry dialog to start an upload. Without it, only the row's look is reset.
     */
    public void setItemCallback(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    public void setClickListener(ItemBinder clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(int tag, int btnId, Bundle bundle) {
        // A retry needs the compressed local path, and without it the answer changes nothing.
        // Otherwise the row is reset to the uploading text, a clear mask and status 0 before the
        // callback uploads the path with the file's id and type.
        if (pic.getCompressPath() != null) {
            progressView.setText(context.getResources().getString(R.string.rts_uploading));
            maskView.setBackgroundResource(R.color.color_transparent);
            pic.setStatus(0);
            progressView.setTextColor(Color.WHITE);
            if (itemCallback != null) {
                itemCallback.upload(pic.getCompressPath(), pic.getId(), pic.getType());
            }
        }
    }
}
