/*
 * Binds a numeric form field: bindData fills the label, required marker, hint, editability and
 * current value from the Template, and afterTextChanged writes each edit back into the row's
 * FromBody. For componentId 100006 it also stores the parsed number through
 * ReimburseSession.getInstance().setAmount.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;

import app.reimburse.ReimburseSession;
import app.util.LogUtils2;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

public class InputViewHolder extends BaseViewHolder<Template> implements TextWatcher {

    private TextView titleView;
    private TextView unitView;
    private EditText inputEdit;

    @Override
    protected void initView() {
        // tvIsMust is the required marker, which bindData shows or hides from item.getRequired().
        unitView = findViewById(R.id.tvIsMust);
        titleView = findViewById(R.id.tvName);
        inputEdit = findViewById(R.id.etContent);
        // Registered once; the text set in bindData reaches the form body through afterTextChanged.
        inputEdit.addTextChangedListener(this);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_costdetails_input_style;
    }

    @Override
    protected void bindData(Template item, int position) {
        titleView.setText(item.getLabel());
        setVisibility(unitView, item.getRequired());
        inputEdit.setHint(item.getPlaceholder());
        inputEdit.setEnabled(item.isEdit());
        // The input type is decimal number for every row this holder binds, whatever the template
        // holds.
        setInputType(inputEdit, Template.INPUT_TYPE_NUMBER_DECIMAL);
        FromBody fromBody = item.getFromBody();
        String value = fromBody == null || fromBody.getValue() == null ? "" : fromBody.getValue();
        // Skipping an unchanged value avoids a setText that would fire the watcher again and reset
        // the cursor while the user types.
        if (!value.equals(inputEdit.getText().toString())) {
            inputEdit.setText(value);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * What is typed goes into both value and valueData of the row's form body. The cost line's
     * amount (100006) is also the amount its apportionment shares out and is checked against.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // getData can be null when no item is bound yet, and then nothing is written.
        Template data = getData();
        FromBody fromBody = data == null ? null : data.getFromBody();
        if (fromBody != null) {
            fromBody.setValue(s.toString());
            fromBody.setValueData(s.toString());
        }
        if (data != null && data.getComponentId() == 100006) {
            try {
                // Example: "12.5" stores 12.5, an empty box stores 0, and a lone "." fails to
                // parse and also stores 0.
                ReimburseSession.getInstance().setAmount(s.length() == 0 ? 0D : Double.parseDouble(s.toString()));
            } catch (NumberFormatException e) {
                LogUtils2.logStackTrace(e);
                ReimburseSession.getInstance().setAmount(0D);
            }
        }
    }
}
