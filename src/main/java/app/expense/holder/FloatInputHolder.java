/*
 * Binds an editable text field to a form component and keeps the two in step in both directions.
 * bindComponent chooses the input type and filters from the component type and shows any stored
 * data. It then subscribes to the view model's LiveData for the same component id, so outside
 * changes rewrite the field. Edits flow back through afterTextChanged into the component's value
 * and data. Edits to component 526 or 528 recompute component 525 as their product. The text
 * watcher is detached during bind and re-attached afterwards, so bind-time text is not treated as
 * an edit.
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
import app.filter.IdCardFilter;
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

public class FloatInputHolder extends ApplyComponentViewHolder implements TextWatcher, View.OnKeyListener {

    private final TextView header;
    private final EditText content;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    /**
     * Fetched from the activity on every bind. ViewModelProvider returns the same instance for the
     * same owner, so all holders in the activity share one ApplyViewModel.
     */
    ApplyViewModel viewModel;
    /**
     * The LiveData and observer from the previous bind are kept so that a reused holder can
     * unsubscribe before it observes another component.
     */
    private LiveData<ApplyDetailBean.DataBean.DtComponentListBean> observedLiveData;
    private Observer<ApplyDetailBean.DataBean.DtComponentListBean> observer;

    public FloatInputHolder(View itemView) {
        super(itemView);
        header = itemView.findViewById(R.id.table_header);
        content = itemView.findViewById(R.id.table_content);
        content.setOnKeyListener(this);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        viewModel = new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyViewModel.class);

        this.component = component;
        header.setText(component.getLabel());
        // Detaching the watcher keeps the setText calls below from running afterTextChanged and
        // writing back into the component.
        content.removeTextChangedListener(this);
        // These are the plain-text defaults. Each type branch below replaces the whole filter
        // array, so the emoji filter only applies to types not matched below.
        content.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(component.getMaxlen())});
        content.setInputType(InputType.TYPE_CLASS_TEXT);
        content.setHint(component.getPlaceholder());
        if ("text_number".equals(component.getType())) {
            content.setInputType(InputType.TYPE_CLASS_NUMBER);
            content.setFilters(new InputFilter[]{new DigitsNoLeadingZeroFilter(), new InputFilter.LengthFilter(component.getMaxlen())});
        } else if ("text_number_latter".equals(component.getType())) {
            //数字和英文字母
            content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            content.setFilters(new InputFilter[]{new UpperLetterFilter(), new InputFilter.LengthFilter(component.getMaxlen())});
        } else if ("text_float".equals(component.getType())) {
            content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            InputFilter filter = new MaxIntegerDecimalFilter();
            // Component 528 uses IdCardFilter in place of the decimal filter. Component 543 keeps
            // the decimal filter but raises its limit to 17 integer digits.
            if (component.getComponentId() == 528) {
                filter = new IdCardFilter();
            }
            if (component.getComponentId() == 543) {
                ((MaxIntegerDecimalFilter) filter).setMaxIntegerDigits(17);
            }
            content.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(component.getMaxlen())});
        }
        String data = component.getData();
        if (data != null && data.length() > 0) {
            content.setText(component.getData());
        } else {
            content.setText(null);
            content.setHint(component.getPlaceholder());

        }
        content.addTextChangedListener(this);
        // Unsubscribe from the previous component's LiveData first. Otherwise a reused row would
        // keep receiving updates meant for its old component.
        if (observedLiveData != null) {
            observedLiveData.removeObserver(observer);
            observedLiveData = null;
        }
        LiveData<ApplyDetailBean.DataBean.DtComponentListBean> totalLiveData = viewModel.getComponent(component.getComponentId());
        if (totalLiveData != null) {
            observedLiveData = totalLiveData;
            // Observation is tied to the activity lifecycle. Because the watcher is already
            // attached, each setText in onChanged also runs afterTextChanged, which copies the
            // incoming data into this holder's component.
            totalLiveData.observe((BaseActivity) itemView.getContext(), observer = new Observer<ApplyDetailBean.DataBean.DtComponentListBean>() {
                @Override
                public void onChanged(ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean) {
                    content.setText(dtComponentListBean.getData());
                    // Component 528 becomes non-focusable when its first otherprop entry has
                    // exchangeRateEdit equal to 1. Every other case restores focus, so a reused
                    // field becomes editable again.
                    if (dtComponentListBean.getComponentId() == 528
                            && dtComponentListBean.getOtherpropJsonObject().get(0).getExchangeRateEdit() == 1) {
                        content.setFocusable(false);
                        content.setFocusableInTouchMode(false);
                    } else {
                        content.setFocusable(true);
                        content.setFocusableInTouchMode(true);
                    }
                }
            });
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
        // Non-empty text stores the trimmed form as value and the raw text as data. Empty text
        // clears both.
        if (component != null && s != null && s.length() > 0) {
            String input = s.toString().trim();
            boolean startWithZero = input.startsWith("0");
            // For component 204, input starting with 0 is rejected with a toast and the field is
            // emptied. Emptying the field runs this method again with empty text, which clears
            // value and data.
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
        updateAmount();
    }

    /**
     * Keeps component 525 equal to the product of components 526 and 528, counting an empty value
     * as 0. For example, 3 and 2 give 6.0 before DecimalUtils formats it. Both setComponentValue
     * arguments receive the same text.
     */
    private void updateAmount() {
        if (component.getComponentId() != 526 && component.getComponentId() != 528) {
            return;
        }
        ApplyDetailBean.DataBean.DtComponentListBean days = viewModel.getComponent(526).getValue();
        ApplyDetailBean.DataBean.DtComponentListBean people = viewModel.getComponent(528).getValue();
        double dayNum = !TextUtils.isEmpty(days.getValue()) ? Double.valueOf(days.getValue()) : 0.0;
        double peopleNum = !TextUtils.isEmpty(people.getValue()) ? Double.valueOf(people.getValue()) : 0.0;
        viewModel.setComponentValue(525, DecimalUtils.toDecimal(dayNum * peopleNum),
                DecimalUtils.toDecimal(dayNum * peopleNum));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Hides the keyboard on an Enter key-down. Both paths return false, so the EditText still
        // handles the key.
        if (KeyEvent.KEYCODE_ENTER == keyCode
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.hideSoftInput((Activity) itemView.getContext());
            return false;
        }
        return false;
    }
}
