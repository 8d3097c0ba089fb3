/*
 * Binds one traffic receipt row whose item value is a JSON string carrying a fee description, a
 * file URL and an optional region. The URL's suffix selects an .ofd, .pdf or .xml icon; any other
 * URL is loaded as a bitmap with a red rectangle drawn over the region. Picture taps go through
 * onPicClick, which either opens the attachment or, when the JSON has no URL, forwards the tap to
 * the adapter's listener. openAttachment then chooses by suffix between opening a PDF, forwarding
 * to the listener and a single-picture preview.
 */
package app.holder2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.view.PicSearchDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseViewHolder2;
import app.util2.AppUtils;
import app.util.Logger;

public class TrafficPicViewHolder extends BaseViewHolder2 {
    private TextView trafficView;
    private ImageView ocrLogo, picView;
    private RelativeLayout picLayout;
    /**
     * Kept from bind so onPicClick can re-read its JSON value when the picture is tapped.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean item;
    /**
     * Taken from the JSON's httpUrl key during bind; empty or null means there is nothing to open.
     */
    private String url;
    private SimpleTarget<Bitmap> picTarget;

    private final String ofdSuffix = ".ofd";
    private final String pdfSuffix = ".pdf";
    private final String xmlSuffix = ".xml";

    /**
     * Fixed at construction; 1 makes every tap open the attachment without checking the JSON.
     */
    private final int type;

    public TrafficPicViewHolder(View itemView, int type) {
        super(itemView);
        this.type = type;
        initView();
    }

    private void initView() {
        trafficView = itemView.findViewById(R.id.tvTraffic);
        picView = itemView.findViewById(R.id.ivPic);
        ocrLogo = itemView.findViewById(R.id.ivOcrLogo);
        picLayout = itemView.findViewById(R.id.rl_pic);
        picView.setOnClickListener(v -> onPicClick(v));
    }

    /**
     * For any type other than 1, re-parses the item value. A missing or empty httpUrl forwards the
     * tap to the listener, and otherwise the attachment opens; a malformed value is only logged
     * and the tap does nothing.
     */
    private void onPicClick(View v) {
        if (type == 1) {
            openAttachment(picLayout);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(item.getValue());
                if (!jsonObject.has("httpUrl") || TextUtils.isEmpty(jsonObject.getString("httpUrl"))) {
                    onItemClickListener.onItemClick(v,getBindingAdapterPosition());
                } else {
                    openAttachment(picLayout);
                }
            } catch (JSONException e) {
                Logger.printStackTrace(e);
            }
        }
    }

    private void openAttachment(View clickView) {
        // Returns early on an empty URL. A PDF opens through FileUtils, named by its last path
        // segment, .ofd and .xml go to the listener, and anything else opens a non-cancelable
        // preview of just this one image.
        if (TextUtils.isEmpty(url)) return;
        if (url.endsWith(pdfSuffix)) {
            //打开pdf文件
            AppUtils.previewFile(itemView.getContext(), url, url.substring(url.lastIndexOf("/") + 1));
        } else if (url.endsWith(ofdSuffix)) {
            //点击ofd
            onItemClickListener.onItemClick(clickView, getBindingAdapterPosition());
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

    /** Shows the divider above the picture; the first row of a form goes without. */
    public void setPicVisible(boolean visible) {
        View divider = itemView.findViewById(R.id.viewDivider);
        if (divider != null) divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(Object item) {
        if (item instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            this.item = (ApplyDetailBean.DataBean.DtComponentListBean) item;
            if (picTarget != null) {
                Glide.with(itemView.getContext()).clear(picTarget);
                picTarget = null;
            }
            url = null;
            // Keys missing from the JSON leave these null; a parse error is logged and the row
            // still renders with whatever was read before it.
            String feeTypeDesc = null;
            String region = null;
            try {
                JSONObject jsonObject = new JSONObject(this.item.getValue());
                if (jsonObject.has("feeTypeDesc")) {
                    feeTypeDesc = jsonObject.getString("feeTypeDesc");
                }
                if (jsonObject.has("httpUrl")) {
                    url = jsonObject.getString("httpUrl");
                }
                if (jsonObject.has("region")) {
                    region = jsonObject.getString("region");
                }
            } catch (JSONException e) {
                Logger.printStackTrace(e);
            }
            // The label keeps its previous text when no description is present.
            if (!TextUtils.isEmpty(feeTypeDesc)) {
                trafficView.setText(new StringBuilder(feeTypeDesc).append(itemView.getContext().getString(R.string.colon)));
            }
            // File-type icons are shown at wrap_content size and return early, so no bitmap is
            // loaded and the OCR logo stays hidden.
            RelativeLayout.LayoutParams picParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!TextUtils.isEmpty(url) && url.endsWith(ofdSuffix)) {
                picView.setLayoutParams(picParams);
                picView.setImageResource(R.drawable.icon_ofd);
                ocrLogo.setVisibility(View.GONE);
                return;
            }
            if (!TextUtils.isEmpty(url) && url.endsWith(pdfSuffix)) {
                picView.setLayoutParams(picParams);
                picView.setImageResource(R.drawable.common_icon_file_pdf);
                ocrLogo.setVisibility(View.GONE);
                return;
            }
            if (!TextUtils.isEmpty(url) && url.endsWith(xmlSuffix)) {
                picView.setLayoutParams(picParams);
                picView.setImageResource(R.drawable.file_icon_xml);
                ocrLogo.setVisibility(View.GONE);
                return;
            }
            // Parsed before loading so the callback can draw the region; without a region all four
            // values stay zero.
            float[] floatArray = parseRegion(region);
            if (!TextUtils.isEmpty(url)) {
                // Caching is off on both disk and memory, so each bind fetches the image again.
                picTarget = Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.sgcc_icon_pic_default_small)
                        .error(R.drawable.sgcc_icon_pic_default_small)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Draws on a mutable copy so the bitmap Glide hands over is left
                                // unchanged. The four region values are used as left, top, right
                                // and bottom, with a red stroke 20 pixels wide.
                                Bitmap tempBitmap = resource.copy(Bitmap.Config.RGB_565, true);
                                Canvas canvas = new Canvas(tempBitmap);
                                Paint p = new Paint();
                                p.setColor(Color.RED);
                                p.setStyle(Paint.Style.STROKE);
                                p.setStrokeWidth(20);
                                canvas.drawRect(new RectF(floatArray[0], floatArray[1], floatArray[2], floatArray[3]), p);
                                ocrLogo.setVisibility(View.VISIBLE);
                                picView.setImageBitmap(tempBitmap);
                            }
                        });
            } else {
                picView.setImageDrawable(null);
                ocrLogo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Drops the first and last characters and splits the rest on commas, so "[10,20,300,400]"
     * gives 10, 20, 300 and 400. An empty or null region returns four zeros.
     */
    private float[] parseRegion(String region) {
        float[] floatArray = new float[4];
        if (!TextUtils.isEmpty(region)) {
            String temp = region.substring(1, region.length() - 1);
            String[] split = temp.split(",");
            for (int i = 0; i < split.length && i < floatArray.length; i++) {
                try {
                    floatArray[i] = Float.parseFloat(split[i]);
                } catch (NumberFormatException e) {
                    // A non-numeric or empty entry stays 0.
                }
            }
        }
        return floatArray;
    }
}
