/*
 * Shows one attachment in an upload list: its file name, an icon chosen from the file extension,
 * and its upload state. Status drives the widgets: 0 shows the progress bar, 1 hides both progress
 * and retry, and 2 shows the retry icon. The retry icon opens a confirmation dialog. Confirming
 * resets the status to 0 and hands the compressed file back through the upload listener.
 * onUploadSuccess stores the server URL and id and reports status 1 to the activity's
 * ApplyViewModel. Tapping an uploaded item passes its URL, name and type to the action listener.
 */
package app.expense.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.bean.PictureUploadBean;

import applyform.ApplyViewModel;
import app.callback3.ItemActionCallback;
import app.callback3.TimeCallback;

public class AttachmentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private final TextView fileNameView;
    private final ProgressBar progressBar;
    private final ImageView fileIconView;
    private final ImageView reuploadView;
    private TimeCallback uploadListener;
    private ItemActionCallback actionListener;
    private PicBean picBean;
    private final IOSDialog retryDialog;
    private final ApplyViewModel attachmentViewModel;


    public AttachmentHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        fileNameView = itemView.findViewById(R.id.tv_file_name);
        progressBar = itemView.findViewById(R.id.progress_bar);
        fileIconView = itemView.findViewById(R.id.iv_pic);
        reuploadView = itemView.findViewById(R.id.iv_re_up);
        itemView.findViewById(R.id.ctl_file_item).setOnClickListener(this);
        reuploadView.setOnClickListener(this);
        retryDialog = new IOSDialog(itemView.getContext());
        retryDialog.setNegativeButtonWithLayout(context.getResources().getString(R.string.cancel), null);
        retryDialog.setMessageCentered("附件上传失败，确认重新上传");
        // Retrying needs a compressed local file; without one, the confirm button only dismisses
        // the dialog.
        retryDialog.setPositiveButtonAndDismiss(context.getResources().getString(R.string.confirm), (dialog, which) -> {
            //重新上传附件
            if (picBean.getCompressPath() != null) {
                picBean.setStatus(0);
                progressBar.setVisibility(View.VISIBLE);
                if (uploadListener != null) {
                    uploadListener.onTimeSelected(picBean.getCompressPath(), picBean.getTag(), picBean.getFileType());
                }
            }
        });
        // The view model is scoped to the hosting activity, which must be a BaseActivity, so it is
        // shared with the other holders there.
        attachmentViewModel = new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyViewModel.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ctl_file_item) {
            // Only items with status 1 react to taps, because the URL passed on is the one set by
            // onUploadSuccess. actionListener must be set before such a tap.
            if (picBean.getStatus() == 1) {
                actionListener.onItemAction(v, this.getBindingAdapterPosition(), picBean.getUrl(), picBean.getFileName(), picBean.getFileType());
            }
        } else if (v.getId() == R.id.iv_re_up) {
            retryDialog.show();
        }
    }

    public void bind(PicBean picBean) {
        this.picBean = picBean;
        String path;
        // A local path is preferred for the extension check; an item with an empty path uses its
        // URL instead.
        if (TextUtils.isEmpty(picBean.getPath())) {
            path = this.picBean.getUrl();
        } else {
            path = this.picBean.getPath();
        }
        fileNameView.setText(picBean.getFileName());
        String check = path.toLowerCase();
        // The extension check ignores case. An unknown extension clears the icon.
        if (check.endsWith(".xlsx") || check.endsWith(".xls")) {
            fileIconView.setImageResource(R.drawable.rts_icon_file_xlsx);
        } else if (check.endsWith(".pdf")) {
            fileIconView.setImageResource(R.drawable.rts_icon_file_pdf);
        } else if (check.endsWith(".ofd")) {
            fileIconView.setImageResource(R.drawable.rts_icon_file_odf);
        } else if (check.endsWith(".docx")) {
            fileIconView.setImageResource(R.drawable.rts_icon_file_docx);
        } else if (check.endsWith(".doc")) {
            fileIconView.setImageResource(R.drawable.rts_icon_file_doc);
        } else if (check.endsWith(".jpg") || check.endsWith(".png") || check.endsWith(".jpeg") || check.endsWith(".heic")) {
            fileIconView.setImageResource(R.drawable.rts_icon_file_png);
        } else {
            fileIconView.setImageDrawable(null);
        }

        // The three status checks are independent, so a status outside 0 to 2 leaves the views as
        // the previous binding set them.
        if (this.picBean.getStatus() == 0) {
            reuploadView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
        // Status 2 hides the progress bar.
        if (this.picBean.getStatus() == 2) {
            progressBar.setVisibility(View.INVISIBLE);
            reuploadView.setVisibility(View.VISIBLE);
        }
        if (this.picBean.getStatus() == 1) {
            progressBar.setVisibility(View.INVISIBLE);
            reuploadView.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the item as failed, so a later bind shows the retry icon again.
     */
    public void showRetryButton() {
        reuploadView.setVisibility(View.VISIBLE);
        picBean.setStatus(2);
    }

    public void onUploadSuccess(PictureUploadBean.DataBean.ResultBean resultBean) {
        progressBar.setVisibility(View.INVISIBLE);
        picBean.setStatus(1);
        picBean.setUrl(resultBean.getHttpUrl());
        picBean.setUpId(resultBean.getFileInfoId());
        reuploadView.setVisibility(View.GONE);
        // The parent position and local path let the view model locate this attachment and store
        // status 1 for it.
        attachmentViewModel.setPicStatus(picBean.getParentPos(), picBean.getPath(), 1);
    }

    public void updateProgress(float progress) {
        // The progress arrives as a fraction, is scaled to 0–100 and then truncated; for example,
        // 0.376 becomes 37.
        int p = Float.valueOf(progress * 100).intValue();
        progressBar.setProgress(p);
    }

    public void setUploadListener(TimeCallback listener) {
        uploadListener = listener;
    }

    public void setActionListener(ItemActionCallback listener) {
        actionListener = listener;
    }
}
