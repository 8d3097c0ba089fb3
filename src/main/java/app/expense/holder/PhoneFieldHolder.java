/*
 * Binds a labelled text field to a component and writes each edit back to it. bindComponent shows
 * the label and stored data, and afterTextChanged stores the typed text through setData into the
 * component held in the field.
 */
package app.expense.holder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.ApplyComponentViewHolder;

/**
 * 手机号输入组件
 */

public class PhoneFieldHolder extends ApplyComponentViewHolder implements TextWatcher {

    private final TextView labelView;
    private final TextView inputView;

    private ApplyDetailBean.DataBean.DtComponentListBean component;

    public PhoneFieldHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.tvLeft);
        inputView = itemView.findViewById(R.id.etRight);
        inputView.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Empty text is stored as an empty string and the phone hint is restored; any other text is
     * stored exactly as typed, with no format check.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 手机号
        if (TextUtils.isEmpty(s.toString())) {
            component.setData("");
            inputView.setHint("请输入手机号");

        } else {
            component.setData(s.toString());
        }
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        if (component == null) {
            return;
        }

        this.component = component;

        labelView.setText(component.getLabel());

        // Detaching the watcher around setText keeps the programmatic fill from being written back
        // into the component as if the user had typed it.
        inputView.removeTextChangedListener(this);
        inputView.setText(component.getData());
        inputView.addTextChangedListener(this);

        // The phone hint is set here only for component id 113; for other ids the field keeps its
        // existing hint until it is emptied.
        if (component.getComponentId() == 113) {
            inputView.setHint("请输入手机号");
        }
    }
}
