/*
 * Binds a Template to a bill-cover row that shows its label with a colon and a preview of the file
 * path held in fromBody's value, and handles taps on that row. bindItem chooses a bundled icon for
 * PDF and OFD paths by suffix; any other path is loaded as a bitmap through Glide and replaced by
 * a rounded drawable. On click, PDF and OFD files open through AppUtils.previewFile. Every other
 * case, including an empty value, is sent as a Message to the presenter found under 300000.
 * initItemView must run before bind or click, since it caches both views and registers the
 * listener.
 */
package tordatra.ui;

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

import app.util.LogUtils2;

import app.util2.AppUtils;

import app.recycler.ItemDelegate;
import app.recycler.Presenter;

/**
 * 单据封面样式 （如 --- 标签：归档图片 ---）
 */
public class BillHeadItem extends ItemDelegate<Template> implements View.OnClickListener {

    /**
     * Set in initItemView; bindItem writes the label text here.
     */
    private TextView nameView;

    /**
     * Set in initItemView; shows either a bundled file icon or the rounded Glide bitmap.
     */
    private ImageView iconView;

    @Override
    protected int getLayoutResId() {
        return R.layout.lc_item_view_bill_head_style;
    }

    @Override
    protected void initItemView() {
        nameView = (TextView) findView(R.id.tvName);
        iconView = (ImageView) findView(R.id.ivImage);
        // The listener goes on the whole row layout, so a tap anywhere on the row reaches onClick,
        // not only a tap on the icon.
        findView(R.id.llBillHeadLayout).setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        Template template = getData2();//得到当前点击的模板
        FromBody fromBody = template.getFromBody();
        // A null fromBody is handled like an empty value, so the tap falls through to the
        // presenter.
        String content = fromBody == null ? null : fromBody.getValue();
        if (!TextUtils.isEmpty(content)) {
            // The suffix is the text after the last dot, in lower case. With no dot, lastIndexOf
            // gives -1 and the whole string is used: "scan.PDF" gives "pdf", while "image" gives
            // "image".
            String suffix = content.substring(content.lastIndexOf(".") + 1).toLowerCase();
            if (suffix.equals("pdf") || suffix.equals("ofd")) {
                AppUtils.previewFile(getContext2(), content, suffix);
            } else {
                // Paths that are not PDF or OFD are not previewed here; the presenter under 300000
                // decides what happens.
                dispatchAction(template, 300000);
            }
        } else {
            dispatchAction(template, 300000);
        }
        // Reports the click to Sensors analytics after either branch, so every tap is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The presenter is looked up by componentId, but message.what takes the template's own
     * component id, so the lookup key and the message code can differ. The template is logged on
     * every call. With no presenter only an error is logged, and nothing else happens.
     */
    private void dispatchAction(Template template, int componentId) {
        Presenter itemAction = getPresenter(componentId);
        LogUtils2.logError(template.toString());
        if (itemAction != null) {
            // Message.obtain takes a Message from Android's pool instead of allocating a new one.
            Message message = Message.obtain();
            message.obj = template;
            message.what = template.getComponentId();
            itemAction.action(message);
        } else {
            LogUtils2.logError("action is null");
        }
    }

    /**
     * A null fromBody leaves both the label and the icon untouched. An empty value sets the label
     * and clears the icon.
     */
    @Override
    protected void bindItem(Template template, int position) {
        FromBody fromBody = template.getFromBody();//得到源数据
        if (fromBody != null) {
            String label = template.getLabel();//得到标签
            String value = fromBody.getValue();//得到文件路径
            //给标签设置内容
            nameView.setText(label + ":");
            if (!TextUtils.isEmpty(value)) {
                LogUtils2.logError(value);
                // The suffix is taken in the same way as in onClick, so the icon shown and the tap
                // behaviour agree for a given path.
                String suffix = value.substring(value.lastIndexOf(".") + 1).toLowerCase();
                if (suffix.equals("pdf") || suffix.equals("ofd")) {
                    if (suffix.equals("pdf")) {
                        // PDF and OFD paths get bundled icons and skip Glide entirely.
                        iconView.setImageResource(R.mipmap.ic_pdf);
                    } else {
                        iconView.setImageResource(R.mipmap.ic_ofd);
                    }
                } else {
                    // Disk caching is turned off for these thumbnails, and centerCrop fills the
                    // icon bounds.
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .centerCrop();
                    Glide.with(getContext2())
                            .asBitmap()
                            .load(value)
                            .apply(options)
                            .into(new BitmapImageViewTarget(iconView) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    // The super call shows the raw bitmap first. The lines below
                                    // then swap in a RoundedBitmapDrawable built from the same
                                    // bitmap, with its radius taken from R.dimen.distance_3.
                                    super.setResource(resource);
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(
                                            BillHeadItem.this.getContext2().getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    circularBitmapDrawable.setCornerRadius(
                                            BillHeadItem.this.getContext2().getResources().getDimension(R.dimen.distance_3));
                                    iconView.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
            } else {
                // Clearing the Glide request and the drawable keeps a recycled row from showing
                // the previous item's image or getting a late load result.
                Glide.with(getContext2()).clear(iconView);
                iconView.setImageDrawable(null);
            }
        }

    }
}
