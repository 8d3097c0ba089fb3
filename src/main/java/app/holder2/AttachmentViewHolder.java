/*
 * Binds one attachment row of a detail list to a single URL, showing either an add placeholder or
 * the attached file. The URL's suffix decides both the thumbnail and what a tap does: .ofd, .pdf
 * and .xml get fixed icons, and anything else loads as a remote image. hideDelete, set only
 * through the two-argument constructor, turns the row read-only: the delete button is hidden, the
 * title gets a colon, and rows without a URL are hidden. Taps on add, delete, .ofd and .xml go to
 * the adapter's listener with the row position.
 */
package app.holder2;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.squareup.picasso.Picasso;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.view.PicSearchDialog;

import java.util.ArrayList;

import app.base.BaseViewHolder2;
import app.util2.AppUtils;
import app.util.Logger;

public class AttachmentViewHolder extends BaseViewHolder2 implements View.OnClickListener {
    private TextView titleView;
    private ImageView picView, ocrLogo;
    private View viewDivider;
    private View dividerBottm;
    private View rootView, addLayout, addedLayout;
    /**
     * Set on each bind from the bean's data; openAttachment reads it when the picture is tapped.
     */
    private String url;

    private final String ofdSuffix = ".ofd";
    private final String pdfSuffix = ".pdf";
    private final String xmlSuffix = ".xml";

    /**
     * True puts the row in read-only mode; the one-argument constructor leaves it false.
     */
    private boolean hideDelete;

    public AttachmentViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        titleView = itemView.findViewById(R.id.title_tv);
        ocrLogo = itemView.findViewById(R.id.ivOcrLogo);
        picView = itemView.findViewById(R.id.pic);
        picView.setOnClickListener(this);
        addLayout = itemView.findViewById(R.id.pic_add_layout);
        addLayout.setOnClickListener(this);
        addedLayout = itemView.findViewById(R.id.pic_added_layout);
        rootView = itemView.findViewById(R.id.rootView);
        picView.setOnClickListener(this);
        if (hideDelete) {
            itemView.findViewById(R.id.pic_delete).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.pic_delete).setOnClickListener(this);
        }
        viewDivider = itemView.findViewById(R.id.viewDivider);
        dividerBottm = itemView.findViewById(R.id.dividerBottm);
    }

    @Override
    public void bind(Object item) {
        // Items of any other type are ignored, leaving the previous content in place.
        if (item instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            ApplyDetailBean.DataBean.DtComponentListBean dataBean = (ApplyDetailBean.DataBean.DtComponentListBean) item;
            url = dataBean.getData();
            if (hideDelete) {
                titleView.setText(new StringBuilder(dataBean.getLabel()).append(itemView.getContext().getString(R.string.colon)));
            } else {
                titleView.setText(dataBean.getLabel());
            }
            // In read-only mode, a row with no attachment is hidden entirely and bind stops here.
            if (hideDelete && TextUtils.isEmpty(url)) {
                rootView.setVisibility(View.GONE);
                ocrLogo.setVisibility(View.GONE);
                dividerBottm.setVisibility(View.GONE);
                return;
            }
            rootView.setVisibility(View.VISIBLE);
            dividerBottm.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(url)) {
                addLayout.setVisibility(View.GONE);
                addedLayout.setVisibility(View.VISIBLE);
                ocrLogo.setVisibility(View.GONE);
                Picasso.get().cancelRequest(picView);
                if (url.endsWith(ofdSuffix)) {
                    picView.setImageResource(R.drawable.icon_ofd);
                } else if (url.endsWith(pdfSuffix)) {
                    picView.setImageResource(R.drawable.file_icon_pdf);
                } else if (url.endsWith(xmlSuffix)) {
                    picView.setImageResource(R.drawable.file_icon_xml);
                } else {
                    // Appends a size query to the image URL, so "files/a.jpg" becomes
                    // "files/a.jpg?size=120*120"; the OCR logo is shown only for these image
                    // attachments.
                    String imageUrl = String.format("%s?size=120*120", url);
                    Logger.logDebug("XYZ", "imageUrl = " + imageUrl);
                    ocrLogo.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(imageUrl)
                            .config(Bitmap.Config.RGB_565)
                            .placeholder(R.drawable.sgcc_icon_pic_default_small)
                            .error(R.drawable.sgcc_icon_pic_default_small)
                            .centerCrop()
                            .resize(110, 110)
                            .into(picView);
                }
            } else {
                // In editable mode, a missing URL shows the add placeholder instead.
                addLayout.setVisibility(View.VISIBLE);
                addedLayout.setVisibility(View.GONE);
                ocrLogo.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Add and delete both go to the listener, which tells them apart by the clicked view's id.
        switch (v.getId()) {
            case R.id.pic_add_layout:
            case R.id.pic_delete:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, getBindingAdapterPosition());
                }
                break;
            case R.id.pic:
                openAttachment(v);
                break;
        }
    }

    private void openAttachment(View clickView) {
        // A PDF opens directly through FileUtils, named by the text after the last slash, so
        // "docs/x/report.pdf" gives "report.pdf". .ofd and .xml are left to the listener. Anything
        // else opens a non-cancelable picture dialog holding just this image, starting at index 0.
        if (url.endsWith(pdfSuffix)) {
            //打开pdf文件
            AppUtils.previewFile(itemView.getContext(), url, url.substring(url.lastIndexOf("/") + 1));
        } else if (url.endsWith(ofdSuffix)) {
            //点击ofd
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(clickView, getBindingAdapterPosition());
            }
        } else if (url.endsWith(xmlSuffix)) {
            //点击xml
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(clickView, getBindingAdapterPosition());
            }
        } else {
            PicSearchDialog picSearchDialog = new PicSearchDialog(itemView.getContext());
            picSearchDialog.setCancelable(false);
            ArrayList<PicBean> picList = new ArrayList<>();
            PicBean picBean = new PicBean();
            picBean.setUrl(url);
            picList.add(picBean);
            picSearchDialog.showPics(picList, 0);
        }
    }

    public void setDividerVisible(boolean visible) {
        viewDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public AttachmentViewHolder(View itemView, boolean hideDelete) {
        super(itemView);
        // Assigned before initView, because initView reads it to decide whether the delete button
        // is hidden or wired.
        this.hideDelete = hideDelete;
        initView();
    }
}
