/*
 * Shows an invoice attachment as a tile with its label and either a document placeholder with the
 * file type or a rounded thumbnail. Both binding and clicking branch on the text after the last
 * dot of the form body's value. On click, pdf and ofd files open in a preview. Anything else, or
 * an empty value, is sent as a message to the presenter registered for request code 300000.
 */
package app.bill.ui;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.recycler.ItemDelegate;
import app.recycler.Presenter;

import app.util.LogUtils2;

import app.util2.AppUtils;

//发票样式
public class BillHeadHolder extends ItemDelegate<Template> implements View.OnClickListener {

    private TextView nameView;
    private ImageView imageView;
    private TextView typeNameView;

    @Override
    protected int getLayoutResId() {
        return R.layout.lc_item_bill_head_style;
    }

    //  发起分发动作
    private void dispatchAction(Template template, int requestCode) {
        // getPresenter can return null; then only a log line is written and the click has no
        // further effect.
        Presenter action = getPresenter(requestCode);
        LogUtils2.logError(template.toString());
        if (action != null) {
            Message message = Message.obtain();
            // The template travels as obj and its component id as what, so the receiver can branch
            // on what.
            message.obj = template;
            message.what = template.getComponentId();
            action.action(message);
        } else {
            LogUtils2.logError("action is null");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        Template template = getData2();
        FromBody fromBody = template.getFromBody();
        String value = fromBody == null ? null : fromBody.getValue();
        // pdf、ofd 文件直接预览
        if (!TextUtils.isEmpty(value)) {
            // Lowercasing makes "scan.PDF" give "pdf". A value with no dot yields the whole
            // string, since lastIndexOf returns -1 and the substring starts at 0.
            String format = value.substring(value.lastIndexOf(".") + 1).toLowerCase();
            if (format.equals("pdf") || format.equals("ofd")) {
                AppUtils.previewFile(getContext2(), value, format);
            } else {
                dispatchAction(template, 300000);
            }
        } else {
            dispatchAction(template, 300000);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initItemView() {
        nameView = (TextView) findView(R.id.tvName);
        imageView = (ImageView) findView(R.id.ivImage);
        typeNameView = (TextView) findView(R.id.typeName);
        findView(R.id.llBillHeadLayout).setOnClickListener(this);
    }

    @Override
    protected void bindItem(Template data, int position) {
        // Without a form body the method returns before the label or image is set.
        FromBody fromBody = data.getFromBody();
        if (fromBody == null) return;
        String title = data.getLabel();
        String value = fromBody.getValue();
        nameView.setText(title);
        // An empty value leaves the image view unchanged.
        if (!TextUtils.isEmpty(value)) {
            LogUtils2.logError(value);
            String format = value.substring(value.lastIndexOf(".") + 1).toLowerCase();
            if (format.equals("pdf") || format.equals("ofd")) {
                imageView.setImageResource(R.mipmap.pdf_bg);
                // The detected extension itself is shown as the type name, for example "ofd".
                typeNameView.setText(format);
            } else {
                // Disk caching is turned off for this load, and the image is center-cropped before
                // the rounded drawable is built from it.
                RequestOptions fitCenter = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop();
                Glide.with(getContext2())
                        .asBitmap()//不转bitmap，不能作圆形图片
                        .load(value)
                        .apply(fitCenter)
                        .into(new BitmapImageViewTarget(imageView) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // The plain bitmap is set first and then replaced by a rounded
                                // drawable whose corner radius comes from the distance_3
                                // dimension.
                                super.setResource(resource);
                                RoundedBitmapDrawable
                                        circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getContext2().getResources(),
                                                resource);
                                circularBitmapDrawable.setCircular(true);
                                circularBitmapDrawable.setCornerRadius(getContext2().getResources()
                                        .getDimension(R.dimen.distance_3));
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
        }
    }
}
