/*
 * Binds a text field for a form item. The label, hint, emoji filter and length limit come from the
 * component. Every edit is written back into the bound component's data and value and counted
 * against its maximum length. When the activity-scoped ApplyViewModel holds live data for the
 * component id, an observer replaces the text whenever that data changes. The observer from a
 * previous bind is removed first, so a recycled holder stops following its old component.
 */
package app.expense.holder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import filter.EmojiInputFilter;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.ApplyComponentViewHolder;

import applyform.ApplyViewModel;

public class TextInputViewHolder extends ApplyComponentViewHolder implements TextWatcher {
    private final TextView headerView;
    private final EditText contentEdit;
    private final TextView sizeCounter;
    ApplyViewModel inputViewModel;
    private ApplyDetailBean.DataBean.DtComponentListBean componentBean;
    /**
     * Kept so the next bind can detach it from the previous component's live data.
     */
    private Observer<ApplyDetailBean.DataBean.DtComponentListBean> dataObserver;

    public TextInputViewHolder(View itemView) {
        super(itemView);
        headerView = itemView.findViewById(R.id.table_header);
        contentEdit = itemView.findViewById(R.id.table_content);
        sizeCounter = itemView.findViewById(R.id.content_size);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        // On the first bind dataObserver is null, so the check stops before it uses inputViewModel
        // and componentBean, which are still unset.
        if (dataObserver != null && inputViewModel.getComponent(componentBean.getComponentId()) != null) {
            inputViewModel.getComponent(componentBean.getComponentId()).removeObserver(dataObserver);
        }
        dataObserver = null;
        componentBean = component;
        // The item view's context must be a BaseActivity, which scopes the view model and owns the
        // observer.
        inputViewModel = new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyViewModel.class);
        headerView.setText(component.getLabel());
        contentEdit.addTextChangedListener(this);
        contentEdit.setHint(component.getPlaceholder());
        // The length limit is the component's maxlen, so the counter can never pass its own
        // maximum.
        contentEdit.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(component.getMaxlen())});
        // Setting the text runs afterTextChanged, so the component's value is set to its data and
        // the counter updates right away.
        contentEdit.setText(component.getData());
        if (inputViewModel.getComponent(component.getComponentId()) != null){
            dataObserver = new Observer<ApplyDetailBean.DataBean.DtComponentListBean>() {
                @Override
                public void onChanged(ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean) {
                    // Setting the text here also runs afterTextChanged, which writes the observed
                    // data into the bound componentBean.
                    contentEdit.setText(dtComponentListBean.getData());
                }
            };
            inputViewModel.getComponent(component.getComponentId()).observe((BaseActivity) itemView.getContext(), dataObserver);
        }

    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        componentBean.setData(editable.toString());
        // Data and value both get the raw text. For 12 characters and a maxlen of 200, the counter
        // shows "12/200".
        componentBean.setValue(editable.toString());
        sizeCounter.setText(editable.length() + "/"+componentBean.getMaxlen());
    }
}
