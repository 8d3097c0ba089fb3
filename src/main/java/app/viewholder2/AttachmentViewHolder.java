/*
 * Shows one attachment entry of an apply-detail form. bindData reads a JSON value holding
 * feeTypeDesc, httpUrl and region and sets the title. It then shows a fixed icon for .ofd, .pdf
 * and .xml links, or loads any other link as a bitmap with Glide and draws a red frame at the
 * region coordinates. A tap on the picture goes to onPictureClick, which either calls
 * openAttachment or hands the tap to the shared callback. The attachmentUrl and imageTarget fields
 * carry state from one bindData to the click path and to the next bind of this reused holder.
 */
package app.viewholder2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.view.PicSearchDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.trip.holder.OrderBaseViewHolder;
import app.util.LogUtils2;
import app.util2.AppUtils;

public class AttachmentViewHolder extends OrderBaseViewHolder {
    private ImageView pictureView;
    private TextView titleView;
    private ImageView ocrLogoView;
    private ApplyDetailBean.DataBean.DtComponentListBean componentBean;
    private String attachmentUrl;
    /**
     * The pending Glide target. The next bindData clears it before showing another row, so a late
     * bitmap from the old row cannot land in the new one.
     */
    private SimpleTarget<Bitmap> imageTarget;
    private final String OFD_EXT = ".ofd";
    private final String PDF_EXT = ".pdf";
    private final String XML_EXT = ".xml";
    private View dividerView;
    /**
     * The item view type given to the constructor. A value of 1 makes every picture tap open the
     * attachment without reading the JSON again.
     */
    private final int mode;
    private RelativeLayout picLayout;

    public AttachmentViewHolder(View itemView, int itemViewType) {
        super(itemView);
        this.mode = itemViewType;
        initView();
    }

    /**
     * 解析形如 [a,b,c,d] 的区域坐标字符串
     */
    private float[] parseFloatArray(String json) {
        // Drops the first and last characters and splits the rest on commas, so "[10,20,110,60]"
        // gives {10, 20, 110, 60}. Missing or non-numeric entries stay 0 and entries past the
        // fourth are ignored. A null or empty string gives four zeros, which draws a zero-size
        // frame.
        float[] floats = new float[4];
        if (!TextUtils.isEmpty(json)) {
            // The outer characters are removed without checking that they are brackets.
            String subJson = json.substring(1, json.length() - 1);
            String[] split = subJson.split(",");
            for (int i = 0; i < split.length && i < floats.length; i++) {
                try {
                    floats[i] = Float.parseFloat(split[i]);
                } catch (NumberFormatException e) {
                    // A non-numeric or empty entry stays 0.
                }
            }
        }
        return floats;
    }

    private void initView() {
        dividerView = itemView.findViewById(R.id.viewDivider);
        titleView = itemView.findViewById(R.id.tvTraffic);
        pictureView = itemView.findViewById(R.id.ivPic);
        ocrLogoView = itemView.findViewById(R.id.ivOcrLogo);
        picLayout = itemView.findViewById(R.id.rl_pic);
        pictureView.setOnClickListener(this::onPictureClick);
    }

    @SensorsDataInstrumented
    private void onPictureClick(View view) {
        // Mode 1 always opens the attachment. Other modes parse the value again at tap time and
        // send the tap to the callback when httpUrl is missing or empty.
        if(mode == 1) {
            openAttachment(picLayout);
        } else {
            try {
                // If the value is not valid JSON, only the stack trace is logged, and the tap does
                // nothing beyond the tracking call below.
                JSONObject jsonObject = new JSONObject(componentBean.getValue());
                if(jsonObject.has("httpUrl")) {
                    String httpUrl = jsonObject.getString("httpUrl");
                    if(TextUtils.isEmpty(httpUrl)) {
                        this.callback.bindView(view, getBindingAdapterPosition());
                    } else {
                        openAttachment(picLayout);
                    }
                } else {
                    this.callback.bindView(view, getBindingAdapterPosition());
                }
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        }
        // Runs after every branch, including the JSON error path.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void openAttachment(View view) {
        // With no link, a tap does nothing here.
        if(TextUtils.isEmpty(attachmentUrl)) return;

        if(attachmentUrl.endsWith(PDF_EXT)) {
            // The file name is the text after the last slash, so ".../docs/inv.pdf" gives
            // "inv.pdf". With no slash, lastIndexOf returns -1 and the whole URL is used.
            AppUtils.previewFile(itemView.getContext(), attachmentUrl,
                    attachmentUrl.substring(attachmentUrl.lastIndexOf("/") + 1));
        } else if(attachmentUrl.endsWith(OFD_EXT)) {
            // OFD taps are passed on with the adapter position, and only when a callback is set.
            if(this.callback != null) {
                this.callback.bindView(view, getBindingAdapterPosition());
            }
        } else if(attachmentUrl.endsWith(XML_EXT)) {
            // 点击图片无效
        } else {
            // Every other extension, images included, opens in a viewer holding a one-item list,
            // starting at index 0 and not looping.
            PicSearchDialog dialog = new PicSearchDialog(itemView.getContext());
            dialog.setLooping(false);
            ArrayList<PicBean> list = new ArrayList<>();
            PicBean bean = new PicBean();
            bean.setUrl(attachmentUrl);
            list.add(bean);
            dialog.showPics(list, 0);
        }
    }

    @Override
    public void bindData(Object data) {
        // Resets the link and clears the old target first. This way a bean without httpUrl, or
        // data of another type, leaves no stale link for the next tap.
        attachmentUrl = null;
        if (imageTarget != null) {
            Glide.with(itemView.getContext()).clear(imageTarget);
            imageTarget = null;
        }
        if(data instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            componentBean = (ApplyDetailBean.DataBean.DtComponentListBean) data;
            String feeTypeDesc = null;
            String region = null;
            try {
                // A JSON parse error leaves feeTypeDesc, attachmentUrl and region null, so the row
                // falls through to the camera icon.
                if(!TextUtils.isEmpty(componentBean.getValue())) {
                    JSONObject jsonObject = new JSONObject(componentBean.getValue());
                    if(jsonObject.has("feeTypeDesc")) {
                        feeTypeDesc = jsonObject.getString("feeTypeDesc");
                    }
                    if(jsonObject.has("httpUrl")) {
                        attachmentUrl = jsonObject.getString("httpUrl");
                    }
                    if(jsonObject.has("region")) {
                        region = jsonObject.getString("region");
                    }
                }
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }

            // An empty feeTypeDesc keeps whatever title the view already shows.
            if(!TextUtils.isEmpty(feeTypeDesc)) {
                titleView.setText(feeTypeDesc);
            }
            if(!TextUtils.isEmpty(attachmentUrl)) {
                // The wrap-content params apply only to the three file icons. The image branch
                // does not reset them, so they stay on the picture view when this holder is reused
                // for an image.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                ocrLogoView.setVisibility(View.GONE);
                if(attachmentUrl.endsWith(OFD_EXT)) {
                    pictureView.setLayoutParams(layoutParams);
                    pictureView.setImageResource(R.drawable.icon_ofd);
                } else if(attachmentUrl.endsWith(PDF_EXT)) {
                    pictureView.setLayoutParams(layoutParams);
                    pictureView.setImageResource(R.drawable.file_icon_pdf);
                } else if(attachmentUrl.endsWith(XML_EXT)) {
                    pictureView.setLayoutParams(layoutParams);
                    pictureView.setImageResource(R.drawable.file_icon_xml);
                } else {
                    // Bounds are parsed before the load starts, so the callback uses the region
                    // from this bind.
                    float[] bounds = parseFloatArray(region);
                    // Disk and memory caching are both off, so every bind fetches the image again.
                    imageTarget = Glide.with(itemView.getContext())
                            .asBitmap()
                            .load(attachmentUrl)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .placeholder(R.drawable.sgcc_icon_pic_default_small)
                            .error(R.drawable.sgcc_icon_pic_default_small)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    // Draws on a mutable RGB_565 copy, because a Canvas needs a
                                    // mutable bitmap. The frame goes on the copy, and the loaded
                                    // bitmap is left as it came.
                                    Bitmap maskBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                                    Canvas canvas = new Canvas(maskBitmap);
                                    Paint paint = new Paint();
                                    paint.setColor(Color.RED);
                                    // 切记 绘制方式得是这个 Paint.Style.STROKE 线框
                                    paint.setStyle(Paint.Style.STROKE);

                                    // Region order is left, top, right, bottom in the bitmap's
                                    // pixel coordinates. {10,20,110,60} frames a 100 by 40 area.
                                    RectF rectF = new RectF(bounds[0], bounds[1], bounds[2], bounds[3]);

                                    // The 20-pixel stroke is centred on the rectangle edges, so it
                                    // extends 10 pixels on each side of them.
                                    paint.setStrokeWidth(20);
                                    canvas.drawRect(rectF, paint);
                                    // The OCR logo appears only once an image has loaded. On a
                                    // load error this method is not called and the logo stays
                                    // hidden.
                                    ocrLogoView.setVisibility(View.VISIBLE);
                                    pictureView.setImageBitmap(maskBitmap);
                                }
                            });
                }
            } else {
                // With no link, the camera icon is shown and the OCR logo is hidden.
                ocrLogoView.setVisibility(View.GONE);
                pictureView.setImageResource(R.drawable.icon_grey_camera);
            }
        }
    }

    /**
     * Toggles only the top divider of this row.
     */
    public void setDividerVisible(boolean visible) {
        dividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
