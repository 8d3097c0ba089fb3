/*
 * Read-only row that shows a Template label and its FromBody value in item_show_data, then applies
 * configureInputType to the value view by show type. Unlike TemplateDataHolder it does no amount
 * formatting.
 */
package app.template.view;

import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import app.recycler.ItemDelegate;

public class TemplateReadOnlyHolder extends ItemDelegate<Template> {

    private TextView labelView;
    private TextView valueView;


    @Override
    protected void initItemView() {
        this.labelView = (TextView) findView(R.id.tvName);
        this.valueView = (TextView) findView(R.id.tvContent);
    }

    @Override
    protected void bindItem(Template template, int position) {
        FromBody fromBody = template.getFromBody();
        labelView.setText(template.getLabel() + "");
        // An empty string when there is no FromBody, so a reused row does not keep the previous
        // value.
        valueView.setText(fromBody != null ? fromBody.getValue() : "");
        configureInputType(valueView,template.getShowType());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_show_data;
    }
}
