/*
 * Edits a single-line text field whose accepted characters depend on the component type, and
 * writes every edit back into the bound bean's value and data. bind sets the filters, input type
 * and initial text with the TextWatcher detached, then reattaches it and observes the component's
 * live data in the shared ApplyFormViewModel. That live data can replace the text and toggle
 * focusability. After each edit of component 526 or 528, updateAmount multiplies their current
 * values and pushes the product into component 525 through the view model. Pressing Enter hides
 * the soft keyboard.
 */
package app.apply.holder;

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

import app.base.BaseViewHolder3;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

import filter.DigitsFilter;
import filter.ExchangeRateFilter;
import filter.FloatFilter;
import filter.LetterDigitFilter;

import app.form.ApplyFormViewModel;

import app.filter.SpecialCharFilter;

import toast.ToastUtils2;

import utils.KeyboardUtils2;
import app.common.MoneyFormatter;

/**
 * 文本（金额）输入
 */

public class TextInputViewHolder extends BaseViewHolder3 implements TextWatcher, View.OnKeyListener {

    private DtComponentListBean component;
    private final TextView headerView;
    private final EditText contentView;
    ApplyFormViewModel viewModel;
    private LiveData<DtComponentListBean> observedLiveData;
    private Observer<DtComponentListBean> componentObserver;

    public TextInputViewHolder(View itemView) {
        super(itemView);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
        contentView.setOnKeyListener(this);
    }

    @Override
    public void bind(DtComponentListBean componentListBean) {
        viewModel = new ViewModelProvider(((BaseActivity) itemView.getContext())).get(ApplyFormViewModel.class);
        component = componentListBean;
        headerView.setText(componentListBean.getLabel());
        // Detaching the watcher before the filters and text are set keeps the text loaded during
        // binding, including text left from a recycled row, from being written back into the bean
        // as an edit and from running updateAmount.
        contentView.removeTextChangedListener(this);

        // The default is plain text with SpecialCharFilter and the component's maxlen. Each type
        // branch below replaces both the input type and the whole filter array, so each branch
        // repeats its own length limit.
        contentView.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(componentListBean.getMaxlen())});
        contentView.setInputType(InputType.TYPE_CLASS_TEXT);
        contentView.setHint(componentListBean.getPlaceholder());

        if ("text_number".equals(componentListBean.getType())) {
            contentView.setInputType(InputType.TYPE_CLASS_NUMBER);
            contentView.setFilters(new InputFilter[]{new DigitsFilter(), new InputFilter.LengthFilter(componentListBean.getMaxlen())});
        } else if ("text_number_latter".equals(componentListBean.getType())) {
            contentView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            contentView.setFilters(new InputFilter[]{new LetterDigitFilter(), new InputFilter.LengthFilter(componentListBean.getMaxlen())});
        } else if ("text_float".equals(componentListBean.getType())) {
            contentView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            InputFilter floatFilter = new FloatFilter();
            // Component 528 uses ExchangeRateFilter in place of FloatFilter, and component 543
            // gets a FloatFilter max length of 17.
            if (componentListBean.getComponentId() == 528) {
                floatFilter = new ExchangeRateFilter();
            }

            if (componentListBean.getComponentId() == 543) {
                ((FloatFilter) floatFilter).setMaxLength(17);
            }
            contentView.setFilters(new InputFilter[]{floatFilter, new InputFilter.LengthFilter(componentListBean.getMaxlen())});
        }
        // Null or empty data clears the field, so a recycled row shows only the placeholder.
        if (componentListBean.getData() == null || componentListBean.getData().length() <= 0) {
            contentView.setText(null);
            contentView.setHint(componentListBean.getPlaceholder());
        } else {
            contentView.setText(componentListBean.getData());
        }

        // The watcher is reattached only after the initial text is in place, so only later edits
        // and live data updates reach afterTextChanged.
        contentView.addTextChangedListener(this);

        if (observedLiveData != null) {
            observedLiveData.removeObserver(componentObserver);
            observedLiveData = null;
        }
        LiveData<DtComponentListBean> dtComponentListBeanLiveData = viewModel.getComponent(componentListBean.getComponentId());
        if (dtComponentListBeanLiveData != null) {
            observedLiveData = dtComponentListBeanLiveData;
            dtComponentListBeanLiveData.observe((BaseActivity) itemView.getContext(), componentObserver = new Observer<DtComponentListBean>() {
                @Override
                public void onChanged(DtComponentListBean data) {
                    // Setting the text here fires afterTextChanged, so a live data update is also
                    // copied into the bound bean and can rerun updateAmount.
                    contentView.setText(data.getData());
                    if (data.getComponentId() == 528) {
                        //判断汇率
                        int exchangeRateEdit = data.getOtherpropJsonObject().get(0).getExchangeRateEdit();
                        if (exchangeRateEdit == 1) {
                            contentView.setFocusable(false);
                            contentView.setFocusableInTouchMode(false);
                        } else {
                            contentView.setFocusable(true);
                            contentView.setFocusableInTouchMode(true);
                        }

                    } else {
                        contentView.setFocusable(true);
                        contentView.setFocusableInTouchMode(true);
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
        if (component != null && s != null && s.length() > 0) {
            // value stores the trimmed text while data keeps the raw text, e.g. " 12 " gives value
            // "12" and data " 12 ".
            String newString = s.toString().trim();

            // For component 204 a leading zero is rejected: a toast is shown and the field is
            // cleared, which reenters this method with empty text and nulls the bean. Other
            // components accept any text.
            boolean isFirst = newString.startsWith("0");
            if (component.getComponentId() == 204) {
                if (isFirst) {
                    ToastUtils2.show(R.string.data_is_illegal);
                    contentView.setText(null);
                } else {
                    component.setValue(newString);
                    component.setData(s.toString());
                }
            } else {
                component.setValue(newString);
                component.setData(s.toString());
            }


        } else {
            // Empty text sets both data and value to null rather than to empty strings.
            component.setData(null);
            component.setValue(null);
        }

        updateAmount();


    }

    /**
     * 更新金额
     * 当526或528组件变化时，用两者的乘积更新525组件
     */
    private void updateAmount() {
        // Both beans are read from the view model rather than from this holder, so the product
        // uses both values even when only one of the two rows changed. For example, 526 value "3"
        // and 528 value "6.5" give 19.5, which is formatted by toAmountString and written as both
        // value and data of 525. An empty value counts as 0, so the product is then 0.
        if (component.getComponentId() == 526 || component.getComponentId() == 528) {
            ApplyDetailBean.DataBean.DtComponentListBean comp526 = (ApplyDetailBean.DataBean.DtComponentListBean) viewModel.getComponent(526).getValue();
            ApplyDetailBean.DataBean.DtComponentListBean comp528 = (ApplyDetailBean.DataBean.DtComponentListBean) viewModel.getComponent(528).getValue();
            double sub0 = 0, sub1 = 0;
            if (!TextUtils.isEmpty(comp526.getValue())) {
                sub0 = Double.valueOf(comp526.getValue());
            }

            if (!TextUtils.isEmpty(comp528.getValue())) {
                sub1 = Double.valueOf(comp528.getValue());
            }
            viewModel.updateComponent(525, MoneyFormatter.toAmountString(sub0 * sub1), MoneyFormatter.toAmountString(sub0 * sub1));
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the ACTION_DOWN of Enter hides the keyboard, so the key-up does not repeat it.
        // Returning false lets the EditText still handle the key.
        if (KeyEvent.KEYCODE_ENTER == keyCode && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            KeyboardUtils2.hideKeyboard((Activity) itemView.getContext());
        }
        return false;
    }
}
