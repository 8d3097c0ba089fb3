/*
 * Shows one picture-upload field. bindData reads the link from the bean's data and picks an "add"
 * placeholder, a fixed file icon or a Picasso thumbnail. In read-only mode it appends a colon to
 * the label and hides the whole row when there is no link. onClick routes taps: add and delete go
 * to the shared callback with the adapter position, and picture taps go to openAttachment. The url
 * field carries the link from bindData to the click path.
 */
package app.viewholder2;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.picasso.Picasso;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.view.PicSearchDialog;

import java.util.ArrayList;

import app.trip.holder.OrderBaseViewHolder;
import app.util.LogUtils2;
import app.util2.AppUtils;

public class PicUploadViewHolder extends OrderBaseViewHolder implements View.OnClickListener{
    private ImageView picView;
    private View picAddLayout;
    private View picAddedLayout;
    private String url;//当前图片链接
    private final String OFD_EXT = ".ofd";
    private final String PDF_EXT = ".pdf";
    private final String XML_EXT = ".xml";
    private TextView titleView;
    private View dividerTopView;
    private View dividerBottomView;
    private View rootView;
    /**
     * Stays false with the one-argument constructor. initView reads it to decide whether the
     * delete button is shown and clickable.
     */
    private boolean readOnly;
    private ImageView ocrLogoView;

    public PicUploadViewHolder(View view) {
        super(view);
        initView();
    }

    public PicUploadViewHolder(View view, boolean readOnly) {
        super(view);
        // Assigned before initView, because initView reads it.
        this.readOnly = readOnly;
        initView();
    }

    private void initView() {
        titleView = itemView.findViewById(R.id.title_tv);
        ocrLogoView = itemView.findViewById(R.id.ivOcrLogo);
        picView = itemView.findViewById(R.id.pic);
        picView.setOnClickListener(this);
        picAddLayout = itemView.findViewById(R.id.pic_add_layout);
        picAddLayout.setOnClickListener(this);
        picAddedLayout = itemView.findViewById(R.id.pic_added_layout);
        rootView = itemView.findViewById(R.id.rootView);
        // Registers the same listener as above, so taps are handled once.
        picView.setOnClickListener(this);
        if (readOnly) {
            itemView.findViewById(R.id.pic_delete).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.pic_delete).setOnClickListener(this);
        }
        dividerTopView = itemView.findViewById(R.id.viewDivider);
        dividerBottomView = itemView.findViewById(R.id.dividerBottm);
    }

    @Override
    public void bindData(Object data) {
        if (data instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            ApplyDetailBean.DataBean.DtComponentListBean componentBean = (ApplyDetailBean.DataBean.DtComponentListBean) data;
            // The link comes from getData, not from the JSON value that other holders read.
            url = componentBean.getData();
            if (readOnly){
                // Read-only labels get the colon string appended, for example "Invoice" plus the
                // colon.
                titleView.setText(new StringBuilder(componentBean.getLabel()).append(itemView.getContext().getString(R.string.colon)));
            } else {
                titleView.setText(componentBean.getLabel());
            }
            // Read-only with no link hides the row, the logo and the bottom divider. Editable with
            // no link shows the "add" placeholder instead.
            if (readOnly && TextUtils.isEmpty(url)) {
                rootView.setVisibility(View.GONE);
                ocrLogoView.setVisibility(View.GONE);
                dividerBottomView.setVisibility(View.GONE);
            } else {
                rootView.setVisibility(View.VISIBLE);
                dividerBottomView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(url)) {
                    picAddLayout.setVisibility(View.GONE);
                    picAddedLayout.setVisibility(View.VISIBLE);
                    ocrLogoView.setVisibility(View.GONE);
                    // Cancels any earlier Picasso load into this view first. Otherwise an old
                    // request could replace a file icon set below when the holder is reused.
                    Picasso.get().cancelRequest(picView);
                    if (url.endsWith(OFD_EXT)) {
                        picView.setImageResource(R.drawable.icon_ofd);
                        return;
                    } else if (url.endsWith(PDF_EXT)) {
                        picView.setImageResource(R.drawable.file_icon_pdf);
                        return;
                    } else if (url.endsWith(XML_EXT)) {
                        picView.setImageResource(R.drawable.file_icon_xml);
                        return;
                    }
                    String imageUrl = String.format("%s?size=120*120", url);
                    LogUtils2.logDebugWithTag("QXW", "imageUrl = " + imageUrl);
                    // The logo is shown as soon as the load starts, so it also stays visible when
                    // the placeholder or error image is displayed.
                    ocrLogoView.setVisibility(View.VISIBLE);
                    Picasso.get().load(imageUrl)
                            .config(Bitmap.Config.RGB_565)
                            .placeholder(R.drawable.sgcc_icon_pic_default_small)
                            .error(R.drawable.sgcc_icon_pic_default_small)
                            .centerCrop().resize(110, 110).into(picView);
                } else {
                    picAddLayout.setVisibility(View.VISIBLE);
                    picAddedLayout.setVisibility(View.GONE);
                    ocrLogoView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Uses the link stored by the last bindData. PDFs open in a preview named after the last path
     * segment, OFD taps go to the callback, XML taps do nothing, and anything else opens in a
     * one-picture viewer.
     */
    private void openAttachment(View view) {
        if(this.url.endsWith(PDF_EXT)) {
            AppUtils.previewFile(itemView.getContext(), this.url,
                    url.substring(url.lastIndexOf("/") + 1));
        } else if(this.url.endsWith(OFD_EXT)) {
            if(this.callback != null) {
                this.callback.bindView(view, getBindingAdapterPosition());
            }
        } else if(this.url.endsWith(XML_EXT)) {
            // 点击图片无效
        } else {
            PicSearchDialog dialog = new PicSearchDialog(itemView.getContext());
            dialog.setLooping(false);
            ArrayList<PicBean> list = new ArrayList<>();
            PicBean bean = new PicBean();
            bean.setUrl(this.url);
            list.add(bean);
            dialog.showPics(list, 0);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // Add and delete share one callback call. The receiver tells them apart by the view's id.
        if (id == R.id.pic_add_layout || id == R.id.pic_delete) {
            if(this.callback != null) {
                this.callback.bindView(view, getBindingAdapterPosition());
            }
        } else if (id == R.id.pic) {
            openAttachment(view);
        }
        // Tracks every tap, including ids matched by neither branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setDividerVisible(boolean visible) {
        dividerTopView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
