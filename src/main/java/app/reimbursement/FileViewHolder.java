/*
 * Binds one attachment row: the file name, an icon chosen by the URL's extension, an inner-upload
 * marker, and a tap action that previews the file. Documents and archives go to
 * AppUtils.previewFile with a type string. Images open a PicSearchDialog over the eligible images
 * in the list passed to bindData, starting at the tapped file. Each tap first checks the bean's
 * inner-PC flag captured at bind time. When that flag is true, the tap shows a toast instead of
 * previewing.
 */
package app.reimbursement;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FileGroupBean;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.dialog.PicSearchDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;
import app.util2.AppUtils;
import toast.ToastUtils2;

public class FileViewHolder extends RecyclerView.ViewHolder {
    /**
     * The three views are found once in the constructor and reused on every bind.
     */
    private final TextView fileNameView;
    private final ImageView fileImageView;
    private final ImageView insideUpIcon;
    public FileViewHolder(View iv) {
        super(iv);
        fileNameView = iv.findViewById(R.id.tvFileName);
        fileImageView = iv.findViewById(R.id.ivFileImage);
        insideUpIcon=iv.findViewById(R.id.ivInsideUpFile);
    }
    /**
     * indexList is the list of file beans this row belongs to, and only the image branch reads it,
     * to build the gallery.
     */
    public void bindData(FileGroupBean bean,int position,List<FileGroupBean> indexList) {
        // isInnerPcFlag returns a Boolean, so the value can be null. The lambdas below capture
        // this value as read at bind time.
        Boolean flag = bean.isInnerPcFlag();
        // A null flag leaves the marker's visibility untouched, so it keeps whatever the view last
        // showed.
        if (flag!=null){
            if (flag){
                insideUpIcon.setVisibility(View.VISIBLE);
            }
            else{
                insideUpIcon.setVisibility(View.GONE);
            }
        }
        // The image lambda reads this list when tapped, so it sees the list's contents at that
        // moment rather than at bind.
        List<FileGroupBean> groupBeanList = indexList;
        String imgUrl = bean.getImageUrl();
        // Every bound URL is written to the error log.
        LogUtils2.logError("imgUrl==" + imgUrl);
        if (!TextUtils.isEmpty(imgUrl)) {
            // Extensions are matched after lower-casing, so "REPORT.XLS" matches. Both .xls and
            // .xlsx are previewed with the type "xlsx".
            if (imgUrl.toLowerCase().endsWith(".xlsx") || imgUrl.toLowerCase().endsWith(".xls")) {
                fileImageView.setImageResource(R.drawable.rts_icon_file_xlsx);
                fileImageView.setOnClickListener(v -> {
                    // The toast says such attachments cannot be previewed on mobile. The click is
                    // still tracked before returning, as on the normal path.
                    if (flag){
                        ToastUtils2.show("内网上传的附件不支持在移动端预览");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    String fileUrl = imgUrl;
                    AppUtils.previewFile(itemView.getContext(), fileUrl, "xlsx");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (imgUrl.toLowerCase().endsWith(".pdf")) {
                fileImageView.setImageResource(R.drawable.rts_icon_file_pdf);
                fileImageView.setOnClickListener(v -> {
                    if (flag){
                        ToastUtils2.show("内网上传的附件不支持在移动端预览");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    String fileUrl = imgUrl;
                    // The context is taken from itemView at tap time, and the URL is passed
                    // unchanged.
                    AppUtils.previewFile(itemView.getContext(), fileUrl, "pdf");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (imgUrl.toLowerCase().endsWith(".zip")) {
                // Archives (.zip, .7z, .rar) each get their own icon and are still passed to
                // previewFile, with their extension as the type.
                fileImageView.setImageResource(R.drawable.rts_icon_file_zip);
                fileImageView.setOnClickListener(v -> {
                    if (flag){
                        ToastUtils2.show("内网上传的附件不支持在移动端预览");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    String fileUrl = imgUrl;
                    AppUtils.previewFile(itemView.getContext(), fileUrl, "zip");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (imgUrl.toLowerCase().endsWith(".7z")) {
                fileImageView.setImageResource(R.drawable.rts_file_icon_7z);
                fileImageView.setOnClickListener(v -> {
                    if (flag){
                        ToastUtils2.show("内网上传的附件不支持在移动端预览");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    String fileUrl = imgUrl;
                    AppUtils.previewFile(itemView.getContext(), fileUrl, "7z");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (imgUrl.toLowerCase().endsWith(".rar")) {
                fileImageView.setImageResource(R.drawable.rts_file_icon_rar);
                fileImageView.setOnClickListener(v -> {
                    if (flag){
                        ToastUtils2.show("内网上传的附件不支持在移动端预览");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    String fileUrl = imgUrl;
                    AppUtils.previewFile(itemView.getContext(), fileUrl, "rar");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (imgUrl.toLowerCase().endsWith(".ofd")) {
                // OFD files use the same icon that is shown when the URL is empty.
                fileImageView.setImageResource(R.drawable.rts_icon_file_odf);
                fileImageView.setOnClickListener(v -> {
                    if (flag){
                        ToastUtils2.show("内网上传的附件不支持在移动端预览");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    String fileUrl = imgUrl;
                    AppUtils.previewFile(itemView.getContext(), fileUrl, "ofd");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (imgUrl.toLowerCase().endsWith(".docx")) {
                // Checking .docx here and .doc next does not depend on order, since a name ending
                // in .docx never ends in .doc.
                fileImageView.setImageResource(R.drawable.rts_icon_file_docx);
                fileImageView.setOnClickListener(v -> {
                    if (flag){
                        ToastUtils2.show("内网上传的附件不支持在移动端预览");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    String fileUrl = imgUrl;
                    AppUtils.previewFile(itemView.getContext(), fileUrl, "docx");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (imgUrl.toLowerCase().endsWith(".doc")) {
                fileImageView.setImageResource(R.drawable.rts_icon_file_doc);
                fileImageView.setOnClickListener(v -> {
                    if (flag){
                        ToastUtils2.show("内网上传的附件不支持在移动端预览");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    String fileUrl = imgUrl;
                    AppUtils.previewFile(itemView.getContext(), fileUrl, "doc");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (imgUrl.toLowerCase().endsWith(".jpg") || imgUrl.toLowerCase().endsWith(".png") || imgUrl.toLowerCase().endsWith(".jpeg")
                    ||imgUrl.toLowerCase().endsWith(".heic")
            ) {
                // JPG, PNG, JPEG and HEIC share one icon. Unlike the other types, they open an
                // in-app gallery instead of previewFile.
                fileImageView.setImageResource(R.drawable.rts_icon_file_png);
                fileImageView.setOnClickListener(v -> {
                    PicSearchDialog dialog = new PicSearchDialog(itemView.getContext());
                    List<PicUpBean> origin = new ArrayList<>();
                    if (flag){
                        ToastUtils2.show("内网上传的附件不支持在移动端预览");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The gallery takes every bean in indexList with a non-empty image URL and
                    // skips those flagged inner-PC. Flagged files and non-image files therefore
                    // never appear in it.
                    for (int i=0;i<groupBeanList.size();i++){
                        FileGroupBean in = groupBeanList.get(i);
                        if (in.isInnerPcFlag()){
                            continue;
                        }
                        String fileUrl = in.getImageUrl();
                        // Uses the same four extensions as the branch that set this handler,
                        // lower-cased in the same way.
                        if (!TextUtils.isEmpty(fileUrl) && (fileUrl.toLowerCase().endsWith(".jpg")|| fileUrl.toLowerCase().endsWith(".png") || fileUrl.toLowerCase().endsWith(".jpeg")
                                ||fileUrl.toLowerCase().endsWith(".heic"))
                        ) {
                            // Each match is copied into a new PicUpBean carrying the group name,
                            // file name and URL, so the dialog receives its own objects rather
                            // than the row beans.
                            PicUpBean out = new PicUpBean();
                            out.setGroupName(in.getGroupName());
                            out.setFileName(in.getFileName());
                            out.setImageUrl(in.getImageUrl());
                            origin.add(out);
                        }
                    }
                    //循环找出当前的图片
                    int k=0;
                    // Matches by file name, not by URL. With duplicate names the last match wins,
                    // and with no match k stays 0, the first image. For images a, b, c with this
                    // bean named b, k ends as 1.
                    for (int z=0;z<origin.size();z++){
                        PicUpBean t = origin.get(z);
                        if (bean.getFileName().equals(t.getFileName())){
                            k=z;
                        }
                    }
                    dialog.showPhotos(origin, k);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            else {
                // Other extensions clear the icon and the click listener left from a previous bind.
                LogUtils2.logError("123");
                fileImageView.setImageDrawable(null);
                fileImageView.setOnClickListener(null);
            }
        } else {
            // An empty URL sets the ofd icon and clears any earlier click listener.
            fileImageView.setImageResource(R.drawable.rts_icon_file_odf);
            fileImageView.setOnClickListener(null);
        }
        // The name is set on every path, including empty and unmatched URLs.
        fileNameView.setText(bean.getFileName());
    }
}
