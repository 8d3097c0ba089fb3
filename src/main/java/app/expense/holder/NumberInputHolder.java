/*
 * Binds an editable text field to a form component in both directions. bindComponent picks the
 * input type and filters from the component type, shows stored data and observes the view model's
 * LiveData for the component id, so outside changes rewrite the field. afterTextChanged writes
 * edits back to the component. An edit to 526 or 528 recomputes component 525 as their product in
 * float arithmetic. The watcher is detached while binding so bind-time text is not copied back.
 */
package app.expense.holder;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.filter.DigitsNoLeadingZeroFilter;
import app.filter.MaxIntegerDecimalFilter;
import app.filter.UpperLetterFilter;
import app.trip.holder.ApplyComponentViewHolder;
import app.util2.AppUtils;
import app.util2.DecimalUtils;
import filter.EmojiInputFilter;
import applyform.ApplyViewModel;
import toast.ToastUtils2;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

public class NumberInputHolder extends ApplyComponentViewHolder implements TextWatcher, View.OnKeyListener {
    private final TextView header;
    private final EditText content;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    ApplyViewModel viewModel;
    private LiveData<ApplyDetailBean.DataBean.DtComponentListBean> observedLiveData;
    /**
     * Observer from the last bind. It is removed from observedLiveData before a new subscription,
     * so only the current component updates this field.
     */
    private Observer<ApplyDetailBean.DataBean.DtComponentListBean> totalObserver;

    public NumberInputHolder(View itemView) {
        super(itemView);
        header = itemView.findViewById(R.id.table_header);
        content = itemView.findViewById(R.id.table_content);
        content.setOnKeyListener(this);
        // Resolved once here, since the holder's context stays the same activity for its whole
        // life.
        viewModel = new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyViewModel.class);
        // These defaults are overwritten by every bind, which always sets its own filters and
        // input type.
        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        content.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        this.component = component;
        header.setText(component.getLabel());
        // The watcher is detached so that bind-time setText does not run afterTextChanged and
        // rewrite the component.
        content.removeTextChangedListener(this);
        // Plain text with emoji filtering is the default. Each type branch replaces the whole
        // filter array, so number, letter and decimal types drop the emoji filter.
        content.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(component.getMaxlen())});
        content.setInputType(InputType.TYPE_CLASS_TEXT);
        if ("text_number".equals(component.getType())) {
            content.setInputType(InputType.TYPE_CLASS_NUMBER);
            content.setFilters(new InputFilter[]{new DigitsNoLeadingZeroFilter(), new InputFilter.LengthFilter(component.getMaxlen())});
        } else if ("text_number_latter".equals(component.getType())) {
            //数字和英文字母
            content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            content.setFilters(new InputFilter[]{new UpperLetterFilter(), new InputFilter.LengthFilter(component.getMaxlen())});
        } else if ("text_float".equals(component.getType())) {
            content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            content.setFilters(new InputFilter[]{new MaxIntegerDecimalFilter(), new InputFilter.LengthFilter(component.getMaxlen())});
        }

        String data = component.getData();
        if (data != null && data.length() > 0) {
            content.setText(component.getData());
            // The placeholder is set in both branches, so it appears whenever the user clears the
            // field.
            content.setHint(component.getPlaceholder());
        } else {
            content.setText(null);
            content.setHint(component.getPlaceholder());
        }
        content.addTextChangedListener(this);
        // Removes the old subscription. observedLiveData is then replaced even when the new lookup
        // returns null, so a later bind never unsubscribes from an outdated LiveData.
        if (observedLiveData != null && totalObserver != null) {
            observedLiveData.removeObserver(totalObserver);
        }
        LiveData<ApplyDetailBean.DataBean.DtComponentListBean> totalLiveData = viewModel.getComponent(component.getComponentId());
        observedLiveData = totalLiveData;
        if (totalLiveData != null) {
            totalObserver = new Observer<ApplyDetailBean.DataBean.DtComponentListBean>() {
                @Override
                public void onChanged(ApplyDetailBean.DataBean.DtComponentListBean totalComponent) {
                    // Outside updates rewrite the field. Because the watcher is attached, this
                    // also copies the data into the bound component through afterTextChanged.
                    content.setText(totalComponent.getData());
                }
            };
            totalLiveData.observe((BaseActivity) itemView.getContext(), totalObserver);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-empty text stores the trimmed form as value and the raw text as data. Empty or
        // missing text clears both.
        if (component != null && s != null && s.length() > 0) {
            String input = s.toString().trim();
            boolean startWithZero = input.startsWith("0");
            // Component 204 rejects a leading 0. Clearing the field re-enters this method with
            // empty text, which sets the component's value and data to null.
            if (component.getComponentId() == 204 && startWithZero) {
                ToastUtils2.show(R.string.data_is_illegal);
                content.setText(null);
            } else {
                component.setValue(input);
                component.setData(s.toString());
            }
        } else {
            component.setData(null);
            component.setValue(null);
        }
        updateTotal();
    }

    /**
     * Sets component 525 to days times people, taken from components 526 and 528 in float and
     * counting empty values as 0. For example, "2.5" and "4" give 10.0 before DecimalUtils formats
     * it for both arguments.
     */
    private void updateTotal() {
        if (component.getComponentId() != 526 && component.getComponentId() != 528) {
            return;
        }
        ApplyDetailBean.DataBean.DtComponentListBean days = viewModel.getComponent(526).getValue();
        ApplyDetailBean.DataBean.DtComponentListBean people = viewModel.getComponent(528).getValue();
        float dayNum = !TextUtils.isEmpty(days.getValue()) ? Float.valueOf(days.getValue()) : 0f;
        float peopleNum = !TextUtils.isEmpty(people.getValue()) ? Float.valueOf(people.getValue()) : 0f;
        viewModel.setComponentValue(525, DecimalUtils.toDecimal(dayNum * peopleNum),
                DecimalUtils.toDecimal(dayNum * peopleNum));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // An Enter key-down hides the soft keyboard. False is returned so the EditText still
        // receives the key.
        if (KeyEvent.KEYCODE_ENTER == keyCode
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.hideSoftInput((Activity) itemView.getContext());
            return false;
        }
        return false;
    }
}
