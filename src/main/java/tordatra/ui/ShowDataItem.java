package tordatra.ui;

import android.widget.TextView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import app.recycler.ItemDelegate;
import app.util2.DecimalUtils;

/**
 * 普通显示(如 -- 标签:内容 --)
 */
public class ShowDataItem extends ItemDelegate<Template> {
    private TextView labelView;
    private TextView contentView;

    @Override
    protected int getLayoutResId() {
        return R.layout.lc_bill_details_show_data_style;
    }

    @Override
    protected void initItemView() {
        labelView = (TextView) findView(R.id.tvName);
        contentView = (TextView) findView(R.id.tvContent);
    }

    /**
     * The label always gets a trailing colon.
     */
    @Override
    protected void bindItem(Template template, int position) {
        labelView.setText(template.getLabel() + ":");
        FromBody fromBody = template.getFromBody();
        // For money, value is overwritten with valueData and shown through formatMoney. For other
        // types, or money without a fromBody, a missing fromBody or value is formatted as an empty string.
        if (template.getShowType() == 7 && fromBody != null) {//钱
            fromBody.setValue(fromBody.getValueData());
            contentView.setText(DecimalUtils.formatMoney(fromBody.getValueData()));
        } else if (fromBody != null && fromBody.getValue() != null) {
            contentView.setText(formatValue(template.getShowType(), fromBody.getValue()));
        } else {
            contentView.setText(formatValue(template.getShowType(), ""));
        }
    }

}
