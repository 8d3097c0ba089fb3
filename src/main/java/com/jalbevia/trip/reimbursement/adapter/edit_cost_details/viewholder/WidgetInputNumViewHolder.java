/*
 * Binds an editable text field for a template and writes every edit straight back into its
 * FromBody. The holder registers itself as the TextWatcher once, in initView. afterTextChanged
 * then copies the text into both value and valueData of whatever template getData returns at that
 * moment. bindData sets filters, hint, required marker, enabled state and text, then calls
 * configureInput, which is protected so a subclass can override it to choose another input type.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.filter.SpecialCharFilter;

/**
 * FileName: WidgetInputNumViewHolder
 */
public class WidgetInputNumViewHolder extends BaseViewHolder<Template> implements TextWatcher {
    private TextView isMustView;
    private TextView nameView;
    private EditText contentEdit;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        Template data = getData();
        if (data != null) {
            FromBody datum = data.getFromBody();
            if (datum != null) {
                // Both fields get the same string, so value and valueData are equal after any
                // edit.
                datum.setValue(s.toString());
                datum.setValueData(s.toString());
                data.setFromBody(datum);
            }
        }
    }

    @Override
    protected void initView() {
        isMustView = findViewById(R.id.tvIsMust);
        nameView = findViewById(R.id.tvName);
        contentEdit = findViewById(R.id.etContent);
        contentEdit.addTextChangedListener(this);
    }

    @Override
    protected void bindData(Template data, int position) {
        nameView.setText(data.getLabel());
        if (data.getMaxlen() > 0) {
            // SpecialCharFilter runs before the length limit. Both are applied only when maxlen is
            // above 0.
            contentEdit.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(data.getMaxlen())});
        } else {
            contentEdit.setFilters(new InputFilter[0]);
        }
        contentEdit.setHint(data.getPlaceholder());
        setVisibility(isMustView, data.getRequired());
        // When isEdit is false the field is disabled, but its text is still shown.
        contentEdit.setEnabled(data.isEdit());
        FromBody fromBody = data.getFromBody();
        if (fromBody != null) {
            String value = fromBody.getValue();
            // A null value leaves the text of the previous bind in place.
            if (value != null) {
                // setText triggers the TextWatcher, so afterTextChanged also runs during bind.
                contentEdit.setText(value);
            }
        } else {
            contentEdit.setText("");
        }
        configureInput(contentEdit, data);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_costdetails_muity_input_style;
    }

    protected void configureInput(EditText contentEdit, Template data) {

        // TYPE_CLASS_PHONE brings up the phone keypad, which offers digits and a few symbols; this
        // runs last on every bind.
        contentEdit.setInputType(InputType.TYPE_CLASS_PHONE);

    }
}
