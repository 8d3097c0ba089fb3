/*
 * Shows a Template as a label and a read-only value in item_show_data. Values of show type 7 are
 * formatted through MoneyMath.formatAmount, and other values are shown as stored.
 */
package app.template.view;

import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import app.recycler.ItemDelegate;
import app.reimbursement.navigation.MoneyMath;

public class TemplateDataHolder extends ItemDelegate<Template> {

    private TextView labelView;
    private TextView valueView;


    @Override
    protected void initItemView() {
        labelView = (TextView) findView(R.id.tvName);
        valueView = (TextView) findView(R.id.tvContent);
    }

    @Override
    protected void bindItem(Template template, int position) {
        FromBody fromBody = template.getFromBody();
        // String concatenation turns a null label into the text "null" instead of passing null.
        labelView.setText(template.getLabel() + "");
        // Without a FromBody the value is cleared, so a reused row does not show the previous
        // template's text.
        if (fromBody == null) {
            valueView.setText("");
        } else if (template.getShowType() == 7) {
            valueView.setText(MoneyMath.formatAmount(fromBody.getValue()));
        } else {
            valueView.setText(fromBody.getValue());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_show_data;
    }
}
