/*
 * Shows a Template's label and value in detail_view_layout. Without a FromBody, the text is
 * cleared and the placeholder is shown as the hint.
 */
package app.template.view;

import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.Template;

import app.recycler.ItemDelegate;

public class TemplateTextHolder extends ItemDelegate<Template> {

    private TextView labelView;
    private TextView contentView;

    @Override
    protected void initItemView() {
        labelView = (TextView) findView(R.id.table_header);
        contentView = (TextView) findView(R.id.table_content);
    }

    @Override
    protected void bindItem(Template template, int position) {
        labelView.setText(template.getLabel());
        if (template.getFromBody() != null) {
            // The hint is set only in the branch below, when there is no FromBody; with a
            // FromBody, the hint is left as it was.
            contentView.setText(template.getFromBody().getValue());
        } else {
            contentView.setText("");
            contentView.setHint(template.getPlaceholder());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.detail_view_layout;
    }
}
