/*
 * Edits a phone number field of a component bean. bind shows the label and keeps the bean. The
 * holder itself is registered once in the constructor as the field's text watcher and copies every
 * edit into the bean's data. afterTextChanged uses the stored bean, so bind must have run before
 * any text changes.
 */
package app.apply.holder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.base.BaseViewHolder3;

public class PhoneInputHolder extends BaseViewHolder3 implements TextWatcher {
    private final TextView leftView;
    private final TextView inputView;
    private ApplyDetailBean.DataBean.DtComponentListBean componentBean;
    public PhoneInputHolder(View itemView) {
        super(itemView);
        leftView = itemView.findViewById(R.id.tvLeft);
        inputView = itemView.findViewById(R.id.etRight);
        inputView.addTextChangedListener(this);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field stores an empty string rather than null and puts the hint back.
        if (TextUtils.isEmpty(s.toString())) {
            componentBean.setData("");
            inputView.setHint("请输入手机号");
        } else {
            componentBean.setData(s.toString());
        }
    }

    @Override
    public void bind(ApplyDetailBean.DataBean.DtComponentListBean componentListBean) {
        if (componentListBean == null){
            return;
        }
        this.componentBean = componentListBean;
        leftView.setText(componentListBean.getLabel());
        inputView.removeTextChangedListener(this);
        inputView.setText(componentListBean.getData());
        inputView.addTextChangedListener(this);
        // Only component id 113 sets the hint during bind; for other ids the field keeps its
        // current hint until it is first cleared.
        if (componentListBean.getComponentId() == 113) {
            inputView.setHint("请输入手机号");
        }
    }
}
