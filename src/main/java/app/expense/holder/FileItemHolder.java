/*
 * Shows one attachment row with a file-type icon and a name, and opens the file when tapped.
 * bindPic chooses the icon from the URL's extension and hides the icon when the URL is empty. The
 * progress bar and re-upload icon are hidden once in the constructor and are not shown again by
 * this class. A tap uses the bound item's file type to choose between an external file preview and
 * an in-app picture dialog.
 */
package app.expense.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.view.PicSearchDialog;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;

public class FileItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ImageView fileIconImage;
    private final TextView fileNameText;
    private PicBean picBean;
    private Context context;

    public FileItemHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        fileNameText = itemView.findViewById(R.id.tv_file_name);
        View progressBar = itemView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        fileIconImage = itemView.findViewById(R.id.iv_pic);
        View imageView = itemView.findViewById(R.id.iv_re_up);
        imageView.setVisibility(View.GONE);
        View viewById = itemView.findViewById(R.id.ctl_file_item);
        viewById.setOnClickListener(this);
    }

    public void bindPic(PicBean item) {
        picBean = item;
        fileNameText.setText(picBean.getFileName());
        String url = item.getUrl();
        // isEmpty covers both a null and an empty URL.
        if (TextUtils.isEmpty(url)) {
            fileIconImage.setVisibility(View.GONE);
        } else {
            fileIconImage.setVisibility(View.VISIBLE);
            // Lower-casing makes the match case-insensitive, so a URL ending in "Report.PDF" gets
            // the PDF icon.
            url = url.toLowerCase();
            if (url.endsWith(".xlsx")||url.endsWith(".xls")){
                fileIconImage.setImageResource(R.drawable.rts_icon_file_xlsx);
            }else if (url.endsWith(".pdf")) {
                fileIconImage.setImageResource(R.drawable.rts_icon_file_pdf);
            }else if (url.endsWith(".ofd")) {
                fileIconImage.setImageResource(R.drawable.rts_icon_file_odf);
            }else if (url.endsWith(".docx")) {
                fileIconImage.setImageResource(R.drawable.rts_icon_file_docx);
            }else if (url.endsWith(".doc")) {

                fileIconImage.setImageResource(R.drawable.rts_icon_file_doc);
            }else if (url.endsWith(".jpg")||url.endsWith(".png")||url.endsWith(".jpeg")||url.endsWith(".heic")){
                fileIconImage.setImageResource(R.drawable.rts_icon_file_png);
            }
        }

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.ctl_file_item) {
            // A file type of 10 goes to AppUtils.previewFile with the URL and name. Any other
            // value shows this item alone in a PicSearchDialog starting at index 0. bindPic must
            // have run first, since picBean is read without a null check.
            if (picBean.getFileType() == 10) {
                AppUtils.previewFile(itemView.getContext(), picBean.getUrl(), picBean.getFileName());
            } else {
                PicSearchDialog picSearchDialog = new PicSearchDialog(itemView.getContext());
                List<PicBean> lists = new ArrayList<>();
                lists.add(picBean);
                picSearchDialog.showPics(lists, 0);
            }
        }
        // Tracking is reported for every click routed here, including clicks on views other than
        // the item container.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
