/*
 * Editable row for a Template. Binding puts the label, hint, length limit and stored value into
 * the EditText, and each edit is written back into the template's FromBody as both value and
 * valueData. Optional otherprop JSON becomes an OtherBean; when its zero flag is false, a lone "0"
 * is cleared. The holder is its own TextWatcher and detaches itself while resetting the text, so
 * the reset writes nothing into the newly bound template.
 */
package app.template.view;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.OtherBean;
import com.daltaza.fkb.saas.android.bean.Template;

import app.recycler.ItemDelegate;
import app.util2.JsonUtils;

public class TemplateInputHolder extends ItemDelegate<Template> implements TextWatcher {

    private TextView labelView;
    private EditText inputView;
    /**
     * Parsed again on each bind; it is null when otherprop is empty.
     */
    private OtherBean otherBean;


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String inputInfo = s.toString();
        // Example: with the zero flag false, typing "0" clears the field. setText("") calls this
        // method again with "", which passes the check and stores "" in FromBody.
        if (otherBean != null && !otherBean.isZeroFlag() && "0".equals(inputInfo)) {
            inputView.setText("");
            inputView.setSelection(0);
            return;
        }
        // The template bound now, so edits go to the row's current item, not to the one it showed
        // before recycling.
        Template template = getData2();
        if (template != null) {
            FromBody fromBody = template.getFromBody();
            if (fromBody != null) {
                fromBody.setValue(s.toString());
                fromBody.setValueData(s.toString());
                template.setFromBody(fromBody);
            }
        }
    }


    @Override
    protected void initItemView() {
        labelView = (TextView) findView(R.id.tvName);
        inputView = (EditText) findView(R.id.etContent);
        inputView.addTextChangedListener(this);
    }

    @Override
    protected void bindItem(Template template, int position) {
        labelView.setText(template.getLabel());
        labelView.setText(template.getLabel());
        inputView.setHint(template.getPlaceholder());
        String otherProp = template.getOtherprop();
        otherBean = null;
        if (!TextUtils.isEmpty(otherProp)) {
            otherBean = JsonUtils.fromJson3(otherProp, OtherBean.class);
        }
        //长度限制
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(template.getMaxlen())});
        FromBody fromBody = template.getFromBody();
        // The listener is off only for the clear. The setText(content) below runs with it
        // attached, so it writes the same content back into FromBody. A stored "0" with the zero
        // flag false is displayed and stored as "".
        inputView.removeTextChangedListener(this);
        inputView.setText("");
        inputView.addTextChangedListener(this);
        if (fromBody != null) {
            String content = fromBody.getValue();
            if (content != null) {
                inputView.setText(content);
            }
        }
        // The input type is applied after the text is set, from the template's show type.
        configureInputType(inputView, template.getShowType());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_input_view;
    }
}
