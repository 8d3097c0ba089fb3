/*
 * Binds one attachment row. It marks files uploaded over the inner network with an icon, picks a
 * file-type icon and click action from the lowercase ending of the URL, and shows the file name,
 * which opens a dialog with the full name. Clicking a document icon opens it through the app's
 * file preview. Clicking an image icon opens a photo dialog that pages through every previewable
 * image in the same list, starting at the clicked one. Inner-network files show a toast instead of
 * a preview, and each click is also reported to the analytics tracker.
 */
package reimbursement.attachment.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FileGroupBean;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.dialog.NameDetailsDialog;
import com.jalbevia.trip.reimbursement.dialog.PicSearchDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.AppUtils;
import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class FileViewHolder extends RecyclerView.ViewHolder {
    /**
     * Looked up once per row view and reused on every bind.
     */
    private  final TextView fileNameText ;
    private final ImageView fileImage ;
    private final ImageView innerPcIcon ;
    public FileViewHolder(View view) {
        super(view);
        this.fileNameText = view.findViewById(R.id.tvFileName);
        this.fileImage = view.findViewById(R.id.ivFileImage);
        this.innerPcIcon = view.findViewById(R.id.ivInsideUpFile);
    }

    public void bindData(FileGroupBean file, int position, List<FileGroupBean> files) {

        // The marker is set on every bind, since a recycled row may still show the state of the
        // previous file.
        if (file.isInnerPcFlag()) {
            innerPcIcon.setVisibility(View.VISIBLE);
        } else {
            innerPcIcon.setVisibility(View.GONE);
        }

        String imageUrl = file.getImageUrl();
        // The icon and click listener of a previous bind are cleared first. A null or empty URL
        // sets no icon and no click listener, but the file name is still shown below.
        fileImage.setImageDrawable(null);
        fileImage.setOnClickListener(null);
        if (!TextUtils.isEmpty(imageUrl)) {
            // The URL is lowercased before each suffix test, so "A.PDF" matches ".pdf". A URL with
            // none of the listed suffixes keeps the cleared icon and gets no click action. Both
            // ".xls" and ".xlsx" use the xlsx icon and tag.
            if (imageUrl.toLowerCase().endsWith(".xlsx") || imageUrl.toLowerCase().endsWith(".xls")) {
                fileImage.setImageResource(R.drawable.rts_icon_file_xlsx);
                fileImage.setOnClickListener(view -> {
                    openFile(imageUrl, "xlsx", file);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else if (imageUrl.toLowerCase().endsWith(".zip")) {
                fileImage.setImageResource(R.drawable.rts_icon_file_zip);
                fileImage.setOnClickListener(view -> {
                    openFile(imageUrl, "zip", file);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else if (imageUrl.toLowerCase().endsWith(".7z")) {
                fileImage.setImageResource(R.drawable.rts_file_icon_7z);
                fileImage.setOnClickListener(view -> {
                    openFile(imageUrl, "7z", file);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else if (imageUrl.toLowerCase().endsWith(".rar")) {
                fileImage.setImageResource(R.drawable.rts_file_icon_rar);
                fileImage.setOnClickListener(view -> {
                    openFile(imageUrl, "rar", file);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else if (imageUrl.toLowerCase().endsWith(".pdf")) {
                fileImage.setImageResource(R.drawable.rts_icon_file_pdf);
                fileImage.setOnClickListener(view -> {
                    openFile(imageUrl, "pdf", file);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else if (imageUrl.toLowerCase().endsWith(".ofd")) {
                fileImage.setImageResource(R.drawable.rts_icon_file_odf);
                fileImage.setOnClickListener(view -> {
                    openFile(imageUrl, "ofd", file);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else if (imageUrl.toLowerCase().endsWith(".docx")) {
                fileImage.setImageResource(R.drawable.rts_icon_file_docx);
                fileImage.setOnClickListener(view -> {
                    openFile(imageUrl, "docx", file);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else if (imageUrl.toLowerCase().endsWith(".doc")) {
                fileImage.setImageResource(R.drawable.rts_icon_file_doc);
                fileImage.setOnClickListener(view -> {
                    openFile(imageUrl, "doc", file);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else if ((imageUrl.toLowerCase().endsWith(".jpg")) || (imageUrl.toLowerCase().endsWith(".png"))
                    || (imageUrl.toLowerCase().endsWith(".jpeg")) || (imageUrl.toLowerCase().endsWith(".heic"))) {
                // All image files use one icon; their click opens the photo dialog instead of the
                // file preview.
                fileImage.setImageResource(R.drawable.rts_icon_file_png);
                fileImage.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View view) {
                        // An inner-network image gets the same toast as the other file types and
                        // opens no dialog.
                        if (file.isInnerPcFlag()) {
                            ToastUtils2.show("内网上传的附件不支持在移动端预览");
                        } else {
                            PicSearchDialog picSearchDialog = new PicSearchDialog(itemView.getContext());
                            List<PicUpBean> picUpBeans = new ArrayList<>();
                            // Builds the gallery from the whole list in list order. It keeps only
                            // files that are not from the inner network, have a URL and end in an
                            // image suffix, so documents and inner-network images are left out.
                            for (int i = 0; i < files.size(); i++) {
                                FileGroupBean fileGroupBean = files.get(i);
                                String fileGroupImageUrl = fileGroupBean.getImageUrl();
                                if (!fileGroupBean.isInnerPcFlag() && !TextUtils.isEmpty(fileGroupImageUrl)) {
                                    if (!((fileGroupImageUrl.toLowerCase().endsWith(".jpg")) || (fileGroupImageUrl.toLowerCase().endsWith(".png"))
                                            || (fileGroupImageUrl.toLowerCase().endsWith(".jpeg")) || (fileGroupImageUrl.toLowerCase().endsWith(".heic")))) {
                                        continue;
                                    }
                                    PicUpBean picUpBean = new PicUpBean();
                                    picUpBean.setGroupName(fileGroupBean.getGroupName());
                                    picUpBean.setFileName(fileGroupBean.getFileName());
                                    picUpBean.setImageUrl(fileGroupBean.getImageUrl());
                                    picUpBeans.add(picUpBean);
                                }
                            }
                            // The start page is the last gallery entry whose file name equals the
                            // clicked file's name, or 0 when none match. For files [a.pdf, b.jpg,
                            // c.png], clicking c.png builds [b.jpg, c.png] and starts at 1.
                            int currentPos = 0;
                            for (int i = 0; i < picUpBeans.size(); i++) {
                                PicUpBean picUpBean = picUpBeans.get(i);
                                if (file.getFileName().equals(picUpBean.getFileName())) {
                                    currentPos = i;
                                }
                            }
                            picSearchDialog.showPhotos(picUpBeans, currentPos);
                        }
                        // The click is tracked for both outcomes, the toast and the dialog.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }
        fileNameText.setText(file.getFileName());
        // The name is clickable even when the URL gave no icon.
        fileNameText.setOnClickListener(view -> onFileNameClick(file, view));
    }

    @SensorsDataInstrumented
    private void onFileNameClick(FileGroupBean file, View view) {
        // Shows the file name in a dialog, and appending "" makes a null name appear as the text
        // "null". The row's context must be a FragmentActivity for the cast below.
        NameDetailsDialog nameDetailsDialog = NameDetailsDialog.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("message", file.getFileName() + "");
        nameDetailsDialog.setArguments(bundle);
        nameDetailsDialog.show2(((FragmentActivity) itemView.getContext()));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }




    /**
     * Called from each non-image click handler with that file's type tag: a file uploaded over
     * the inner network only shows a toast, any other opens in the file preview.
     */
    private void openFile(String imageUrl, String fileType, FileGroupBean file) {
        if (file.isInnerPcFlag()) {
            ToastUtils2.show("内网上传的附件不支持在移动端预览");
            return;
        }
        // The tag comes from the matched branch, not from the URL, so "report.XLS" opens with the
        // tag "xlsx".
        AppUtils.previewFile(itemView.getContext(), imageUrl, fileType);
    }
}
