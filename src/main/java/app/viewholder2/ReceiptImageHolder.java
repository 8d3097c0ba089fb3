/*
 * Shows one receipt attachment as a fee-type label plus a preview, parsed from the component's
 * JSON value (feeTypeDesc, httpUrl, region). OFD, PDF and XML URLs get fixed icons. Any other URL
 * is loaded as an uncached bitmap, a red rectangle is drawn at the region coordinates, and the OCR
 * badge is shown. Tapping the preview opens the file, or, outside mode 1 when no URL is present,
 * forwards the tap to callback. picTarget holds the pending image load so that a rebind can cancel
 * it.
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

public class ReceiptImageHolder extends OrderBaseViewHolder {

    private TextView trafficText;
    private ImageView picView;
    private ImageView ocrLogo;
    private RelativeLayout picLayout;

    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private String fileUrl;
    private final int mode;
    /**
     * The in-flight image request for this row. It is cleared on rebind so a late result cannot
     * paint a reused row.
     */
    private SimpleTarget<Bitmap> picTarget;


    /**
     * Matching uses a case-sensitive endsWith, so ".PDF" is treated as an image.
     */
    private final String ofdSuffix = ".ofd";
    private final String  pdfSuffix = ".pdf";
    private final String xmlSuffix = ".xml";

    public ReceiptImageHolder(View view, int mode) {
        super(view);
        this.mode = mode;
        initView();
    }

    /**
     * Drops the first and last characters, splits on commas and parses up to four floats as left,
     * top, right, bottom. For example, "[10,20,110,60]" gives {10,20,110,60}. An empty region, or
     * fewer than four parts, leaves the remaining slots at 0.
     */
    private float[] parseRegion(String region) {
        float results[] = new float[4];
        if (!TextUtils.isEmpty(region)) {

            region = region.substring(1, region.length() - 1);
            String regions[] = region.split(",");
            for (int i = 0; i < regions.length && i < results.length; i++) {
                try {
                    results[i] = Float.parseFloat(regions[i]);
                } catch (NumberFormatException e) {
                    // A non-numeric or empty entry stays 0.
                }
            }
        }
        return results;
    }

    private void initView() {
        trafficText = itemView.findViewById(R.id.tvTraffic);
        picView = itemView.findViewById(R.id.ivPic);
        ocrLogo = itemView.findViewById(R.id.ivOcrLogo);

        picLayout = itemView.findViewById(R.id.rl_pic);
        picView.setOnClickListener(this::onPicClicked);
    }

    @SensorsDataInstrumented
    private void onPicClicked(View view) {
        // 判断自动识别时，是否显示原票或ofd文件
        if (mode == 1) {
            openFile(picLayout);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(component.getValue());
                if (jsonObject.has("httpUrl") && !TextUtils.isEmpty(jsonObject.getString("httpUrl"))) {
                    openFile(picLayout);
                } else {
                    callback.bindView(view, getBindingAdapterPosition());
                }
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * PDFs are previewed under the name after the last slash, so "files/b.pdf" is named "b.pdf".
     * OFD goes to callback and XML is ignored. Anything else opens a single-image, non-looping
     * viewer.
     */
    private void openFile(View view) {
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        if (fileUrl.endsWith(pdfSuffix)) {
            String path = fileUrl;
            AppUtils.previewFile(itemView.getContext(), path, path.substring(path.lastIndexOf("/") + 1));
        } else if (fileUrl.endsWith(ofdSuffix)) {
            callback.bindView(view, getBindingAdapterPosition());
        } else if (fileUrl.endsWith(xmlSuffix)) {
            // xml文件不响应点击事件
        } else {
            PicSearchDialog dialog = new PicSearchDialog(itemView.getContext());
            dialog.setLooping(false);
            ArrayList<PicBean> pics = new ArrayList<>();
            PicBean bean = new PicBean();
            bean.setUrl(fileUrl);
            pics.add(bean);
            dialog.showPics(pics, 0);
        }
    }

    @Override
    public void bindData(Object o) {
        if (o instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            component = (ApplyDetailBean.DataBean.DtComponentListBean) o;
            if (picTarget != null) {
                Glide.with(itemView.getContext()).clear(picTarget);
                picTarget = null;
            }
            fileUrl = null;
            String feeTypeDesc = null;
            String region = null;
            try {
                JSONObject jsonObject = new JSONObject(component.getValue());
                if (jsonObject.has("feeTypeDesc")) {
                    feeTypeDesc = jsonObject.getString("feeTypeDesc");
                }
                if (jsonObject.has("httpUrl")) {
                    fileUrl = jsonObject.getString("httpUrl");
                }
                if (jsonObject.has("region")) {
                    region = jsonObject.getString("region");
                }

            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
            // An empty description leaves whatever text the view showed before.
            if (!TextUtils.isEmpty(feeTypeDesc)) {
                trafficText.setText(new StringBuilder(feeTypeDesc).append(itemView.getContext().getString(R.string.colon)));
            }
            // Fixed file-type icons use wrap-content sizing.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            //如果是ofd文件
            if (!TextUtils.isEmpty(fileUrl) && fileUrl.endsWith(ofdSuffix)) {
                picView.setLayoutParams(layoutParams);
                picView.setImageResource(R.drawable.icon_ofd);
                ocrLogo.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(fileUrl) && fileUrl.endsWith(pdfSuffix)) {
                picView.setLayoutParams(layoutParams);
                picView.setImageResource(R.drawable.common_icon_file_pdf);
                ocrLogo.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(fileUrl) && fileUrl.endsWith(xmlSuffix)) {
                picView.setLayoutParams(layoutParams);
                picView.setImageResource(R.drawable.file_icon_xml);
                ocrLogo.setVisibility(View.GONE);
            } else {
                float regions[] = parseRegion(region);
                if (!TextUtils.isEmpty(fileUrl)) {
                    // Both disk and memory caching are off, so every bind downloads the image
                    // again.
                    picTarget = Glide.with(itemView.getContext()).asBitmap().load(fileUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .placeholder(R.drawable.sgcc_icon_pic_default_small)
                            .error(R.drawable.sgcc_icon_pic_default_small)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Canvas needs a mutable bitmap, hence the copy. RGB_565 drops
                                    // alpha, and the rectangle is drawn in the bitmap's own pixel
                                    // coordinates with a 20 px stroke.
                                    Bitmap mutableBitmap = resource.copy(Bitmap.Config.RGB_565, true);
                                    Canvas canvas = new Canvas(mutableBitmap);
                                    Paint paint = new Paint();
                                    paint.setColor(Color.RED);
                                    paint.setStyle(Paint.Style.STROKE);
                                    paint.setStrokeWidth(20);

                                    RectF r = new RectF(regions[0], regions[1], regions[2], regions[3]);
                                    canvas.drawRect(r, paint);
                                    ocrLogo.setVisibility(View.VISIBLE);

                                    picView.setImageBitmap(mutableBitmap);
                                }
                            });
                } else {
                    // Without a URL the preview is blanked and the OCR badge hidden.
                    picView.setImageDrawable(null);
                    ocrLogo.setVisibility(View.GONE);
                }
            }
        }
    }

}
