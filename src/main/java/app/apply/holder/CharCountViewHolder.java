/*
 * Edits free text with a live character counter. SpecialCharFilter and a length limit of the
 * component's maxlen restrict input, every edit is copied into both the bound bean's data and
 * value, and the counter shows the current length over maxlen. Text is loaded from the
 * component's live data in the shared ApplyFormViewModel, or from the bean's own data when there
 * is none. Setting text from there triggers the
 * watcher, so the bean and the counter update as well.
 */
package app.apply.holder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.base.BaseViewHolder3;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

import app.form.ApplyFormViewModel;

import app.filter.SpecialCharFilter;

/**
 * 文本输入（显示字数）
 */

public class CharCountViewHolder extends BaseViewHolder3 implements TextWatcher {

    ApplyFormViewModel viewModel;
    private DtComponentListBean component;

    private final TextView headerView;
    private final EditText contentView;
    private final TextView sizeView;


    public CharCountViewHolder(View itemView) {
        super(itemView);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
        sizeView = itemView.findViewById(R.id.content_size);
    }

    @Override
    public void afterTextChanged(Editable s) {
        component.setData(s.toString());
        component.setValue(s.toString());
        // For example, 12 characters with maxlen 200 show "12/200"; the length filter stops typing
        // from pushing the count past maxlen.
        sizeView.setText(s.length() + "/" + component.getMaxlen());
    }

    @Override
    public void bind(DtComponentListBean componentListBean) {
        component = componentListBean;

        viewModel = new ViewModelProvider(((BaseActivity) itemView.getContext())).get(ApplyFormViewModel.class);

        headerView.setText(componentListBean.getLabel());
        // The watcher is attached only after component has been assigned at the top of bind,
        // because afterTextChanged reads component.
        contentView.addTextChangedListener(this);
        contentView.setHint(componentListBean.getPlaceholder());

        contentView.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(component.getMaxlen())});
        // Without live data for this id, bind shows the bean's own data.
        if (viewModel.getComponent(componentListBean.getComponentId()) != null) {
            viewModel.getComponent(componentListBean.getComponentId()).observe((BaseActivity) itemView.getContext(), new Observer<DtComponentListBean>() {
                @Override
                public void onChanged(DtComponentListBean data) {
                    if (component != componentListBean) {
                        return;
                    }
                    // Replacing the text runs afterTextChanged, which writes the same string back
                    // into this holder's bean and refreshes the counter.
                    contentView.setText(data.getData());
                }
            });

        } else {
            contentView.setText(componentListBean.getData());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
