/*
 * Drives one thumbnail tile in an upload grid: preview, upload progress, retry and delete. bind
 * stores the PicBean and sets the progress label, mask and delete button from its status: 0 while
 * uploading, 2 after a failure, 1 once uploaded. loadImage then draws a file-type icon, a remote
 * thumbnail or the local compressed file. While an upload runs, the owner calls showProgress, and
 * at the end one of the two uploaded methods or showUploadFailed; all of them change the same bean
 * and views, so they need bind to have run first. Tapping the retry label opens a confirm dialog
 * that restarts the upload through TimeCallback, while image and delete taps go to the ItemBinder
 * with the position.
 */
package app.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ColokInFileUpdateBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.bean.PictureUploadBean;

import java.io.File;
import java.text.MessageFormat;

import app.callback3.TimeCallback;
import app.invoice.ItemBinder;
import app.util.LogUtils2;
import app.util.ScreenUtils;

public class PictureItemHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final ShapeableImageView imageView;
    private final TextView fileNameView;
    private final View deleteLayout;
    private final TextView progressView;
    private final View maskView;
    /**
     * One dialog is built per holder and reused. Its confirm button acts on whichever bean is
     * bound when it is pressed.
     */
    private final IOSDialog retryDialog;
    private PicBean pic;
    private ItemBinder clickListener;
    private TimeCallback uploadListener;
    /**
     * When true, file type 1 is also drawn as a document icon with its file name instead of a
     * picture.
     */
    private boolean documentMode = false;

    public PictureItemHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        imageView = (ShapeableImageView) itemView.findViewById(R.id.pic);
        fileNameView = (TextView) itemView.findViewById(R.id.fileNameTV);
        deleteLayout = itemView.findViewById(R.id.deleteLayout);
        progressView = (TextView) itemView.findViewById(R.id.progress);
        maskView = itemView.findViewById(R.id.mask_bg);

        retryDialog = new IOSDialog(itemView.getContext());
        retryDialog.setNegativeButtonWithLayout(context.getResources().getString(R.string.cancel), null);
        retryDialog.setMessageCentered(context.getString(R.string.public_flight_str_upload_failed_and_re_upload));
        retryDialog.setPositiveButtonAndDismiss(context.getResources().getString(R.string.confirm), (DialogInterface.OnClickListener) (dialog, which) -> onRetryConfirmed(dialog, which));

        imageView.setOnClickListener(v -> onImageClick(v));
        deleteLayout.setOnClickListener(v -> onDeleteClick(v));

        progressView.setOnClickListener(v -> onProgressClick(v));
    }

    private void loadImage() {
        fileNameView.setVisibility(View.GONE);
        String url;
        // The local compressed path is used when present and the remote URL otherwise, so the
        // extension checks below test whichever string was chosen.
        if (TextUtils.isEmpty(pic.getCompressPath())) {
            url = pic.getUrl();
        } else {
            url = pic.getCompressPath();
        }
        // Clearing cancels any pending Glide request for this recycled view, so an older load
        // cannot overwrite the icon set below.
        Glide.with(itemView.getContext()).clear(imageView);
        // File type 10, or type 1 in document mode, shows the file name and an icon chosen by
        // extension. Any extension other than pdf, ofd, doc or docx falls through to the
        // rts_icon_xsl_bg drawable.
        if (pic.getFileType() == 10 || (documentMode && pic.getFileType() == 1)) {
            fileNameView.setText(pic.getFileName());
            fileNameView.setVisibility(View.VISIBLE);
            if (url.endsWith(".pdf")) {
                imageView.setImageResource(R.drawable.rts_icon_pdf_bg);
            } else if (url.endsWith(".ofd")) {
                imageView.setImageResource(R.drawable.rts_icon_ofd_bg);
            } else if (url.endsWith(".docx") || url.endsWith(".doc")) {
                imageView.setImageResource(R.drawable.rts_icon_word_bg);
            } else {
                imageView.setImageResource(R.drawable.rts_icon_xsl_bg);
            }
        } else if (TextUtils.isEmpty(pic.getCompressPath())) {
            if (url.endsWith(".pdf")
                    || url.endsWith(".doc")
                    || url.endsWith(".docx")
                    || url.endsWith(".xls")
                    || url.endsWith(".xlsx")
                    || url.endsWith(".ofd")
                    || url.endsWith(".zip")
                    || url.endsWith(".rar")
                    || url.endsWith(".7z")) {
                LogUtils2.logDebug("部分用户还使用老的图片套件，里面没有filetype来区分类型，此处兼容");
                if (url.endsWith(".pdf")) {
                    imageView.setImageResource(R.drawable.rts_icon_pdf_bg);
                } else if (url.endsWith(".ofd")) {
                    imageView.setImageResource(R.drawable.rts_icon_ofd_bg);
                } else if (url.endsWith(".docx") || url.endsWith(".doc")) {
                    imageView.setImageResource(R.drawable.rts_icon_word_bg);
                } else {
                    imageView.setImageResource(R.drawable.rts_icon_xsl_bg);
                }
            } else {
                // Asks for a sized thumbnail: ".../a.jpg" becomes ".../a.jpg?size=120*120". Both
                // Glide caches are bypassed, so every bind fetches the image again.
                Glide.with(itemView.getContext()).load(String.format("%s?size=120*120", url)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
            }
        } else {
            Glide
                    .with(itemView.getContext())
                    .load("file://" + new File(pic.getCompressPath()).getPath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imageView);
        }
    }

    @SensorsDataInstrumented
    private void onRetryConfirmed(DialogInterface dialog, int which) {
        // Retry goes ahead only when a local compressed path exists, because that path is what
        // gets re-uploaded. Otherwise the dialog just closes and the state stays the same.
        if (pic.getCompressPath() != null) {
            progressView.setText(context.getResources().getString(R.string.public_flight_str_uploading));
            maskView.setBackgroundResource(R.color.color_transparent);
            pic.setStatus(0);
            if (uploadListener != null) {
                // Hands the local path, the bean's tag and its file type back to the owner, which
                // starts the upload again.
                uploadListener.onTimeSelected(pic.getCompressPath(), pic.getTag(), pic.getFileType());
            }
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onImageClick(View v) {
        // Image taps are forwarded only for status 1. There is no null check here, so
        // clickListener has to be set before an uploaded tile can be tapped.
        if (pic.getStatus() == 1) {
            clickListener.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View v) {
        if (clickListener != null) {
            // Delete and image taps share one ItemBinder, and the receiver tells them apart by the
            // View passed in.
            clickListener.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Marks the bean uploaded and stores the server id as both upId and id. It then hides progress
     * and shows delete whatever isCanDelete says.
     */
    public void onColokUploaded(ColokInFileUpdateBean.DataBean result) {
        progressView.setEnabled(false);
        pic.setStatus(1);
        pic.setUrl(result.getImageUrl());
        pic.setUpId(String.valueOf(result.getId()));
        pic.setId(String.valueOf(result.getId()));
        maskView.setBackgroundResource(R.color.color_transparent);
        progressView.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Finishes a picture upload the same way, but sets only upId, taken from the file info id, and
     * leaves id untouched.
     */
    public void onPictureUploaded(PictureUploadBean.DataBean.ResultBean result) {
        progressView.setEnabled(false);
        pic.setStatus(1);
        pic.setUrl(result.getHttpUrl());
        pic.setUpId(result.getFileInfoId());
        maskView.setBackgroundResource(R.color.color_transparent);
        progressView.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.VISIBLE);
    }

    public void showProgress(float progress) {
        // progress is a fraction. For example, 0.456 gives 45.6, and intValue truncates that to
        // 45, so the label reads "45%".
        int pos = Float.valueOf(progress * 100).intValue();
        progressView.setText(MessageFormat.format("{0}%", pos));
        ViewGroup.LayoutParams params = maskView.getLayoutParams();
        // The mask height is progress times 76dp in pixels; 0.5 gives the pixel height of 38dp.
        params.height = (int) (ScreenUtils.dpToPx(itemView.getContext(), 76.0F) * progress);
        maskView.setLayoutParams(params);
    }

    public void bind(PicBean pic) {
        this.pic = pic;
        // Status 0 shows the uploading label and a dark mask. The later checks handle only
        // statuses 2 and 1, so at most one of the three status branches runs.
        if (pic.getStatus() == 0) {
            progressView.setEnabled(false);
            progressView.setText(context.getResources().getString(R.string.public_flight_str_uploading));
            progressView.setVisibility(View.VISIBLE);
            maskView.setAlpha(0.8f);
            maskView.setBackgroundResource(R.color.color_tr_40_black);
        } else {
            maskView.setBackgroundResource(R.color.color_transparent);
        }
        // A failed upload enables the label; a disabled view takes no clicks, so this is what lets
        // a tap open the retry dialog.
        if (this.pic.getStatus() == 2) {
            progressView.setEnabled(true);
            progressView.setText(context.getResources().getString(R.string.public_flight_str_retry));
            progressView.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.VISIBLE);
        }
        if (this.pic.getStatus() == 1) {
            progressView.setText("");
            progressView.setVisibility(View.GONE);
            // A finished tile shows the delete button only when the bean allows deletion.
            if (this.pic.isCanDelete()) {
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                deleteLayout.setVisibility(View.GONE);
            }
        }
        // Image loading runs last and reads the bean stored at the top of bind.
        loadImage();
    }

    public void showUploadFailed() {
        deleteLayout.setVisibility(View.VISIBLE);
        progressView.setEnabled(true);
        maskView.setBackgroundResource(R.color.color_tr_50_black);
        progressView.setText(context.getResources().getString(R.string.public_flight_str_retry));
        // Setting status 2 on the bean makes a later rebind of the same bean show the retry state
        // too.
        pic.setStatus(2);
    }

    @SensorsDataInstrumented
    private void onProgressClick(View v) {
        retryDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setDocumentMode(boolean documentMode) {
        this.documentMode = documentMode;
    }

    public void setClickListener(ItemBinder listener) {
        this.clickListener = listener;
    }

    public void setUploadListener(TimeCallback listener) {
        this.uploadListener = listener;
    }
}
