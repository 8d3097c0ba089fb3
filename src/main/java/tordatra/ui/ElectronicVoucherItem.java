/*
 * Binds a Template to an attachment row. When fromBody has a non-empty value, the image is shown
 * and the value becomes the row text. Otherwise the image is hidden and a fixed placeholder
 * message is shown.
 */
package tordatra.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import app.recycler.ItemDelegate;

/**
 * 电子凭证 (如：---附件点击显示 )
 */
public class ElectronicVoucherItem extends ItemDelegate<Template> {

    private ImageView imageView;

    private TextView contentView;

    @Override
    protected int getLayoutResId() {
        return R.layout.lc_item_electronic_voucher;
    }

    @Override
    protected void initItemView() {
        imageView = (ImageView) findView(R.id.ivImage);
        contentView = (TextView) findView(R.id.tvContent);
    }

    @Override
    protected void bindItem(Template template, int position) {
        // A null template changes neither view, so a recycled row keeps whatever the previous bind
        // set.
        if (template != null) {
            FromBody fromBody = template.getFromBody();
            // A null fromBody and an empty value both lead to the placeholder branch.
            if (fromBody != null && !TextUtils.isEmpty(fromBody.getValue())) {
                imageView.setVisibility(View.VISIBLE);
                contentView.setText(fromBody.getValue());
            } else {
                imageView.setVisibility(View.GONE);
                contentView.setText("暂未上传任何附件");
            }
        }
    }
}
