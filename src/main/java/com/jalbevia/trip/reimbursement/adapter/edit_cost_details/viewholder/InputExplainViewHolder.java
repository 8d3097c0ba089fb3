/*
 * Declares a form row with a title, a unit label and an edit box, and registers it as a
 * TextWatcher. Every method here is declared native, so choosing the layout, binding the template
 * and reacting to typing all run through JNI.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;

public class InputExplainViewHolder extends BaseViewHolder<Template> implements TextWatcher {

    private TextView titleView;
    private TextView unitView;
    private EditText inputEdit;

    @Override
    protected native void initView();

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void bindData(Template item, int position);

    @Override
    public native void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    public native void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    public native void afterTextChanged(Editable s);
}
