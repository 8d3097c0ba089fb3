/*
 * Row for a Template whose value is chosen elsewhere. It shows the label, the placeholder, the
 * current value and a right arrow. A tap on the value does not edit it; it sends the template as a
 * Message to the Presenter registered for its component id. For component 100018 the arrow depends
 * on template 100014, looked up in TemplateManager by the context's hashCode: a valueData of "1"
 * hides the arrow.
 */
package app.template.view;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.Template;

import app.recycler.ItemDelegate;
import app.recycler.Presenter;
import app.template.TemplateManager;
import app.util.LogUtils2;
import app.util2.JsonUtils;

public class TemplateSelectHolder extends ItemDelegate<Template> implements View.OnClickListener {

    private TextView labelView;
    private TextView contentView;


    /**
     * The message carries the component id in what, the template's position in arg1 and the
     * template in obj. With no presenter registered for that id, the tap does nothing.
     */
    private void dispatchAction(Template template) {
        Presenter presenter = getPresenter(template.getComponentId());
        if (presenter != null) {
            Message message = Message.obtain();
            message.obj = template;
            message.what = template.getComponentId();
            message.arg1 = template.getPosition();
            presenter.action(message);
        }
    }


    /**
     * The grey arrow is reset on every bind; the text is cleared when no value exists.
     */
    private void updateArrowIcon() {
        Template template = getData2();
        // The arrow is set first on every bind, so a reused row gets it back and the 100018 branch
        // can override it.
        Drawable drawable = getContext2().getDrawable(R.drawable.sgcc_icon_right_arrows_grey);
        contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // Logs the whole template as JSON at error level on every bind.
        LogUtils2.logError("SelectViewHolder" + JsonUtils.toJson3(template));

        if (template.getFromBody() != null && template.getFromBody().getValue() != null) {
            contentView.setText(getData2().getFromBody().getValue());
        } else {
            contentView.setText(null);
        }

        if (template.getComponentId() == 100018) {
            // The key is the context's hashCode as a string, so only templates stored under this
            // same context are found.
            Template template2 = TemplateManager.getInstance().getTemplate(100014, getContext2().hashCode() + "");
            if (template2 != null && template2.getFromBody() != null) {
                String value = template2.getFromBody().getValueData();
                // "1" removes the arrow, and any other value restores it; if template 100014 or
                // its FromBody is missing, the arrow set above stays.
                if ("1".equals(value)) {
                    contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    Drawable drawable1 = getContext2().getDrawable(R.drawable.sgcc_icon_right_arrows_grey);
                    contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
                }
            }
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Sends the template bound at click time, not the one bound when the listener was
        // attached.
        dispatchAction(getData2());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initItemView() {
        labelView = (TextView) findView(R.id.table_header);
        contentView = (TextView) findView(R.id.table_content);
        // Only the value view takes clicks; the label does not.
        contentView.setOnClickListener(this);
    }

    @Override
    protected void bindItem(Template template, int position) {
        labelView.setText(template.getLabel());
        contentView.setHint(template.getPlaceholder());
        updateArrowIcon();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dt_create_normal_layout;
    }
}
