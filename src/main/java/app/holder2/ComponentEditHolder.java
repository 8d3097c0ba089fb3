/*
 * Binds one editable form row either to a top-level component bean or to an otherprop bean,
 * setting label, hint, input type and input filters from it, and writes every edit back through
 * one shared TextWatcher. bind detaches that watcher before loading the stored text and reattaches
 * it last, so filling the field is never treated as an edit. The watcher writes to component
 * whenever that field is set, and to otherpropComponent otherwise. For certain component ids it
 * also forwards the text to AmountStore, to the activity's TripReimbursementViewModel or to the
 * event bus.
 */
package app.holder2;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.view.ClearEditText;

import java.util.Objects;
import java.util.regex.Pattern;

import app.base.BaseViewHolder2;
import app.common.EventBusHelper;
import app.config2.AmountStore;
import app.config2.ApplyDetailManager;
import app.filter.SpecialCharFilter;
import util.KeyboardUtils2;
import app.filter.PriceInputFilter;
import app.filter.DigitsNoLeadingZeroFilter;
import app.filter.AlphanumericFilter;
import app.filter.DigitDashFilter;
import app.filter.AlphanumericCharFilter;
import app.reimbursement.trip.TripReimbursementViewModel;

public class ComponentEditHolder extends BaseViewHolder2 {

    private final TextView headerView;
    private final ClearEditText contentEdit;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean otherpropComponent;
    /** The text_number_letter watcher of the last bind, removed on the next bind. */
    private TextWatcher letterWatcher;

    /**
     * Stays null when the row's context is not an AppCompatActivity; the watcher checks for null
     * before using it.
     */
    private TripReimbursementViewModel viewModel;

    public ComponentEditHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            // A provider built on the activity returns the activity-scoped instance, so every
            // holder in the same activity shares one TripReimbursementViewModel.
            ViewModelProvider provider = new ViewModelProvider(activity);
            viewModel = provider.get(TripReimbursementViewModel.class);
        }

        headerView = itemView.findViewById(R.id.table_header);
        contentEdit = itemView.findViewById(R.id.table_content);
        // rootView is not declared in this class; bind switches its visibility, and the 11060 case
        // can hide the whole row.
        rootView = itemView.findViewById(R.id.root_view);

        contentEdit.setOnKeyListener((v, keyCode, event) -> hideKeyboardOnEnter(itemView, v, keyCode, event));
    }

    private static boolean hideKeyboardOnEnter(View itemView, View v, int keyCode, KeyEvent event) {
        // Reacting only to ACTION_DOWN hides the keyboard once per Enter press rather than again
        // on key release.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            KeyboardUtils2.hideSoftInput((Activity) itemView.getContext());
        }
        // Returning false leaves the key event unconsumed, so the EditText still runs its own
        // Enter handling.
        return false;
    }

    /**
     * A single instance is kept so that removeTextChangedListener in bind detaches exactly the
     * watcher added by the previous bind.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (component == null) {
                // The otherprop path trims both value and data.
                otherpropComponent.setValue(s.toString().trim());
                otherpropComponent.setData(s.toString().trim());
            } else {
                String trimmed = s.toString().trim();
                component.setValue(trimmed);
                // The component path stores a trimmed value but untrimmed data, so " 12 " gives
                // value "12" and data " 12 ".
                component.setData(s.toString());
            }
            if (component != null && 10006 == component.getComponentId()) {
                // Empty text is mapped to "0", so clearing the field stores an amount of 0 in
                // AmountStore before the change event is posted.
                String value = TextUtils.isEmpty(s.toString()) ? "0" : s.toString();
                AmountStore.getInstance().setAmount(Double.parseDouble(value));
                EventBusHelper.postAmountChanged();
            }
            if (component != null && 13004 == component.getComponentId()) {
                // Only edits made while the field has focus reach the view model.
                if (viewModel != null && contentEdit.hasFocus()) {
                    viewModel.setEnabled(true);
                    viewModel.setMessage(s.toString().trim());
                }
            }
            if (component != null && 11011 == component.getComponentId()) {
                // Posts the fixed event code with id 11011 and the trimmed text on every change.
                EventBusHelper.post(1048661, 11011, s.toString().trim());
            }
        }
    };

    @Override
    public void bind(Object data) {
        // Reset to visible first because a recycled holder may still be hidden from an earlier
        // 11060 binding.
        rootView.setVisibility(View.VISIBLE);
        // Detached before setText so loading the stored data does not write back into a bean.
        contentEdit.removeTextChangedListener(textWatcher);
        if (letterWatcher != null) {
            contentEdit.removeTextChangedListener(letterWatcher);
            letterWatcher = null;
        }
        if (data instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            component = (ApplyDetailBean.DataBean.DtComponentListBean) data;
            String s = component.getData();
            headerView.setText(component.getLabel());
            int length;
            // The limit is maxlen unless the stored text is longer; with maxlen 20 and 25 stored
            // characters the limit becomes 25, so the LengthFilter applied by setText does not cut
            // the existing data.
            if (!TextUtils.isEmpty(s) && s.length() > component.getMaxlen()) {
                length = s.length();
            } else {
                length = component.getMaxlen();
            }
            // Installed before setText, so these filters also act on the loaded text; replacements
            // chosen in the switch below apply only to later input.
            InputFilter[] filters = new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(length)};
            contentEdit.setFilters(filters);
            contentEdit.setText(s);
            contentEdit.setHint(component.getPlaceholder());
            // Each id case replaces the whole filter array, so SpecialCharFilter is dropped for
            // those ids and only the computed LengthFilter carries over.
            switch (component.getComponentId()) {
                case 10042:
                    InputFilter[] filters0042 = new InputFilter[]{new PriceInputFilter(), new InputFilter.LengthFilter(length)};
                    contentEdit.setFilters(filters0042);
                    break;
                case 10044:
                    // Here the LengthFilter comes first; filters run in array order, each on the
                    // previous one's output.
                    InputFilter[] filters0044 = new InputFilter[]{new InputFilter.LengthFilter(length),
                            new DigitsNoLeadingZeroFilter()};
                    contentEdit.setFilters(filters0044);
                    break;
                case 10043:
                    InputFilter[] filters0043 = new InputFilter[]{new DigitDashFilter(), new InputFilter.LengthFilter(length)};
                    contentEdit.setFilters(filters0043);
                    break;
                case 10011:
                    contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    InputFilter[] filters0011 = new InputFilter[]{new AlphanumericCharFilter(), new InputFilter.LengthFilter(length)};
                    contentEdit.setFilters(filters0011);
                    break;
                case 10028:
                    contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    InputFilter[] filters10028 = new InputFilter[]{new AlphanumericFilter(), new InputFilter.LengthFilter(length)};
                    contentEdit.setFilters(filters10028);
                    break;
                case 13004:
                    InputFilter[] filters13004 = new InputFilter[]{new InputFilter.LengthFilter(length),
                            new DigitsNoLeadingZeroFilter()};
                    contentEdit.setFilters(filters13004);
                    break;
                case 11060:
                    // A placeholder longer than 8 characters is cut to its first 8 plus "...", so
                    // a 12-character hint shows 8 characters and the dots.
                    if (component.getPlaceholder().length() > 8) {
                        contentEdit.setHint(component.getPlaceholder().substring(0, 8) + "...");
                    }
                    contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    InputFilter[] filters11060 = new InputFilter[]{new AlphanumericFilter(), new InputFilter.LengthFilter(length)};
                    contentEdit.setFilters(filters11060);
                    // When the field should not be shown, value and data are cleared before hiding
                    // the row, so the hidden field holds empty strings.
                    if (ApplyDetailManager.getInstance().shouldShowField()) {
                        rootView.setVisibility(View.VISIBLE);
                    } else {
                        component.setValue("");
                        component.setData("");
                        rootView.setVisibility(View.GONE);
                    }
                    break;
                default:
                    // Java tries the listed cases before default regardless of order, so the
                    // leading default branch only catches unmatched types.
                    switch (component.getType()) {
                        default:
                            contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                            contentEdit.setSingleLine(false);
                            break;
                        // Both type strings get the same numeric keyboard.
                        case "number_text":
                        case "text_number":
                            contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                            contentEdit.setSingleLine(false);
                            break;
                        case "number_letter":
                            contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                            // Replaces the default filters, dropping SpecialCharFilter for this
                            // type.
                            InputFilter[] filters12053 = new InputFilter[]{new AlphanumericFilter(), new InputFilter.LengthFilter(length)};
                            contentEdit.setFilters(filters12053);
                            break;
                        case "text_number_letter":
                            contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                            contentEdit.setSingleLine(false);
                            // Strips every character outside A-Z, a-z and 0-9 and writes the
                            // result into the bean, so "ab-12 " becomes "ab12".
                            letterWatcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count,
                                                              int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Keep only ASCII letters and digits
                                    String input = Objects.requireNonNull(contentEdit.getText()).toString();
                                    String filtered = Pattern.compile("[^a-zA-Z0-9]").matcher(input).replaceAll("").trim();
                                    if (!input.equals(filtered)) {
                                        // Calling setText re-enters onTextChanged, but the second
                                        // pass finds nothing to strip, so input equals filtered
                                        // and the recursion stops.
                                        contentEdit.setText(filtered);
                                        component.setData(filtered);
                                        component.setValue(filtered);
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            };
                            contentEdit.addTextChangedListener(letterWatcher);
                            break;
                    }
            }
        }
        // The otherprop path sizes the length limit by the stored value rather than data, with the
        // same rule of never shrinking below existing text.
        if (data instanceof ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean) {
            otherpropComponent = (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean) data;
            component = null;
            String componentType = otherpropComponent.getType();
            headerView.setText(otherpropComponent.getLabel());
            if ("text_number".equals(componentType)) {
                contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            int maxLength = otherpropComponent.getMaxlen();
            if (otherpropComponent.getValue() != null && otherpropComponent.getValue().length() > maxLength) {
                maxLength = otherpropComponent.getValue().length();
            }
            InputFilter[] filters = new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(maxLength)};
            contentEdit.setFilters(filters);
            // The stored value is shown when present; the placeholder hint is applied only when
            // the value is null.
            if (otherpropComponent.getValue() != null) {
                contentEdit.setText(otherpropComponent.getValue());
            } else {
                contentEdit.setHint(otherpropComponent.getPlaceholder());
            }
        }
        // Reattached for both bean types, so only edits made after binding reach the beans.
        contentEdit.addTextChangedListener(textWatcher);
    }
}
