/*
 * Renders one uploaded attachment as a RecyclerView row. bind stores the PicBean and shows its
 * file name plus an icon picked from the URL's extension, and a tap on the row opens that same
 * bean. The progress bar and re-upload icon are hidden once in the constructor, so the row only
 * displays files and never shows upload progress. bind must run before the row can be tapped,
 * because onClick reads the bean that bind saved.
 */
package app.apply.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.view.PicSearchDialog;

import utils.KeyboardUtils2;

import java.util.ArrayList;
import java.util.List;

public class FileAttachmentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView fileNameView;
    private final ImageView thumbView;
    private Context context;
    /**
     * Set by bind and read by onClick; it stays null until the first bind.
     */
    private PicBean currentBean;

    public FileAttachmentHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        fileNameView = itemView.findViewById(R.id.tv_file_name);
        View progressBar = itemView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        thumbView = itemView.findViewById(R.id.iv_pic);
        View reUploadIcon = itemView.findViewById(R.id.iv_re_up);
        reUploadIcon.setVisibility(View.GONE);
        View item = itemView.findViewById(R.id.ctl_file_item);
        item.setOnClickListener(this);
    }

    public void bind(PicBean bean) {
        this.currentBean = bean;
        fileNameView.setText(bean.getFileName());
        String urlName = bean.getUrl();

        // An empty or null URL hides the icon; otherwise the icon is shown and only its image may
        // change.
        if (TextUtils.isEmpty(urlName)) {
            thumbView.setVisibility(View.GONE);
        } else {
            thumbView.setVisibility(View.VISIBLE);
            // Matching uses the lower-cased URL, so "REPORT.PDF" still picks the PDF icon; an
            // extension not listed below leaves whatever image the view already had.
            String fileURL = urlName.toLowerCase();
            if (fileURL.endsWith(".xlsx") || fileURL.endsWith(".xls")) {
                thumbView.setImageResource(R.drawable.rts_icon_file_xlsx);
            } else if (fileURL.endsWith(".pdf")) {
                thumbView.setImageResource(R.drawable.rts_icon_file_pdf);
            } else if (fileURL.endsWith(".ofd")) {
                thumbView.setImageResource(R.drawable.rts_icon_file_odf);
            } else if (fileURL.endsWith(".docx")) {
                thumbView.setImageResource(R.drawable.rts_icon_file_docx);
            } else if (fileURL.endsWith(".doc")) {
                thumbView.setImageResource(R.drawable.rts_icon_file_doc);
            } else if (fileURL.endsWith(".jpg") || fileURL.endsWith(".png") || fileURL.endsWith(".jpeg") || fileURL.endsWith(".heic")) {
                thumbView.setImageResource(R.drawable.rts_icon_file_png);

            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.ctl_file_item) {
            // A file type of 10 hands the URL and name to KeyboardUtils2.openFile; every other
            // type opens a PicSearchDialog holding a one-element list with this bean, starting at
            // index 0.
            if (currentBean.getFileType() == 10) {
                KeyboardUtils2.openFile(itemView.getContext(), currentBean.getUrl(), currentBean.getFileName());
            } else {
                PicSearchDialog dialog = new PicSearchDialog(itemView.getContext());
                List<PicBean> listBeans = new ArrayList<>();
                listBeans.add(currentBean);
                dialog.showPics(listBeans, 0);
            }
        }
        // Runs after the action for every click that reaches this listener, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
