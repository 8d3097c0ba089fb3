/*
 * Shows one editable table field, a header plus a ClearEditText, bound either to an OCR invoice
 * result or to one of its extra-property entries. bindData takes the input type, filters and
 * initial text from the bound bean, then attaches the shared textWatcher so that later edits are
 * written back into that bean. The watcher writes to ocrResult whenever one has been bound and to
 * otherPropResult otherwise. For two component ids it also pushes the text to the activity-scoped
 * TripReimbursementViewModel or posts it through EventBusHelper.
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
import com.daltaza.fkb.saas.android.bean.OcrInvoiceResultListBean;
import com.daltaza.fkb.saas.android.view.ClearEditText;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.textfilter.ComponentFilter;
import app.textfilter.LetterNumberFilter;

import app.common.EventBusHelper;
import app.filter.SpecialCharFilter;
import app.reimbursement.trip.TripReimbursementViewModel;
import app.util.KeyboardUtils2;
import app.base.BaseViewHolder2;

/**
 * table 展示字段模块
 */
public class TableFieldViewHolder extends BaseViewHolder2 {
    private final TextView headerView;
    private final ClearEditText contentEdit;
    /**
     * The beans the current field reads from and writes to; while ocrResult is non-null the watcher
     * writes to it instead of otherPropResult.
     */
    private OcrInvoiceResultListBean ocrResult;
    private OcrInvoiceResultListBean.OtherpropJsonObjectBean otherPropResult;
    /** The text_number_letter watcher of the last bind, removed on the next bind. */
    private TextWatcher letterWatcher;
    /**
     * Stays null when the context is not an AppCompatActivity, and the watcher checks for that.
     */
    private TripReimbursementViewModel viewModel;
    /**
     * Kept in a field so that bindData can remove and re-add this same instance around loading the
     * text.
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
            // Extra-property beans get the trimmed text in both value and data. OCR beans get
            // trimmed text in value, but data keeps the raw text, so " 12 " stores "12" and " 12
            // ".
            if (ocrResult == null) {
                otherPropResult.setValue(s.toString().trim());
                otherPropResult.setData(s.toString().trim());
            } else {
                String trim = s.toString().trim();
                ocrResult.setValue(trim);
                ocrResult.setData(s.toString());
            }

            if (ocrResult != null && 13004L == ocrResult.getComponentid()) {
                // Only text changed while the field has focus reaches the view model, so text set
                // while another view holds focus does not call setEnabled or setMessage.
                if (viewModel != null && contentEdit.hasFocus()) {
                    viewModel.setEnabled(true);
                    viewModel.setMessage(s.toString().trim());
                }
            }
            // For component 11011, the trimmed text is posted with event code 1048661 on every
            // change.
            if (ocrResult != null && 11011L == ocrResult.getComponentid()) {
                EventBusHelper.post(1048661, 11011, s.toString().trim());
            }
        }
    };


    public TableFieldViewHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        // A ViewModelProvider scoped to the activity returns the same TripReimbursementViewModel
        // instance to every holder in that activity.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity mActivity = (AppCompatActivity) context;
            viewModel = new ViewModelProvider(mActivity).get(TripReimbursementViewModel.class);
        }
        headerView = (TextView) itemView.findViewById(R.id.table_header);
        contentEdit = (ClearEditText) itemView.findViewById(R.id.table_content);
        rootView = itemView.findViewById(R.id.root_view);
        // A key-down on Enter hides the keyboard; returning false lets the edit text still handle
        // the key itself. The cast assumes the context is an Activity.
        contentEdit.setOnKeyListener((v, keyCode, event) -> {
            //捕获回车事件
            if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                KeyboardUtils2.hideKeyboard((Activity) itemView.getContext());
            }
            return false;
        });
    }

    @Override
    public void bindData(Object data) {
        rootView.setVisibility(View.VISIBLE);
        // The watchers are detached before setText, so loading the bean's own text does not write
        // it back or trigger the view model and event posts.
        contentEdit.removeTextChangedListener(textWatcher);
        if (letterWatcher != null) {
            contentEdit.removeTextChangedListener(letterWatcher);
            letterWatcher = null;
        }

        if (data instanceof OcrInvoiceResultListBean) {
            OcrInvoiceResultListBean viewData = (OcrInvoiceResultListBean) data;
            ocrResult = viewData;
            String content = viewData.getData();
            headerView.setText(ocrResult.getLabel());
            int maxLength;
            // The length limit is the larger of maxlen and the existing text length, so stored
            // text is never cut. Example: maxlen 20 and a 25-character value give a limit of 25.
            if (TextUtils.isEmpty(content)) {
                maxLength = ocrResult.getMaxlen();
            } else {
                maxLength = content.length() > ocrResult.getMaxlen() ? content.length() : ocrResult.getMaxlen();
            }
            InputFilter[] filters = new InputFilter[2];
            filters[0] = new SpecialCharFilter();
            filters[1] = new InputFilter.LengthFilter(maxLength);
            contentEdit.setFilters(filters);

            contentEdit.setText(content);
            contentEdit.setHint(ocrResult.getPlaceholder());
            // setFilters replaces the whole array, so these branches swap SpecialCharFilter for
            // LetterNumberFilter or ComponentFilter while keeping the same length limit.
            if (ocrResult.getComponentid() == 11000011L || ocrResult.getComponentid() == 11000008L || ocrResult.getComponentid() == 11000010L) {
                contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                filters = new InputFilter[2];
                filters[0] = new LetterNumberFilter();
                filters[1] = new InputFilter.LengthFilter(maxLength);
                contentEdit.setFilters(filters);
            } else if (ocrResult.getComponentid() == 11000020L) {
                filters = new InputFilter[2];
                filters[0] = new ComponentFilter();
                filters[1] = new InputFilter.LengthFilter(maxLength);
                contentEdit.setFilters(filters);
            } else {
                // The type must be non-null here, because switching on a null String throws
                // NullPointerException; unknown types fall back to plain multi-line text.
                switch (ocrResult.getType()) {
                    case "number_letter":
                        contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                        filters = new InputFilter[2];
                        filters[0] = new LetterNumberFilter();
                        filters[1] = new InputFilter.LengthFilter(maxLength);
                        contentEdit.setFilters(filters);
                        break;
                    case "number_text":
                    case "text_number":
                        contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                        contentEdit.setSingleLine(false);
                        break;
                    case "text_number_letter":
                        contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                        contentEdit.setSingleLine(false);
                        letterWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Strips everything except ASCII letters and digits, trims the
                                // result, and writes it to the field and the bean. Example: "AB-12
                                // c" becomes "AB12c"; the setText call re-enters this callback,
                                // which then finds nothing to remove and stops.
                                String inputStr = Objects.requireNonNull(contentEdit.getText()).toString();
                                String regEx = "[^a-zA-Z0-9]";
                                Pattern pattern = Pattern.compile(regEx);
                                Matcher matcher = pattern.matcher(inputStr);
                                String receiveStr = matcher.replaceAll("").trim();
                                if (!inputStr.equals(receiveStr)) {
                                    contentEdit.setText(receiveStr);
                                    ocrResult.setData(receiveStr);
                                    ocrResult.setValue(receiveStr);
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        };
                        contentEdit.addTextChangedListener(letterWatcher);
                        break;
                    default:
                        contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                        contentEdit.setSingleLine(false);
                        break;
                }
            }
        }
        if (data instanceof OcrInvoiceResultListBean.OtherpropJsonObjectBean) {
            OcrInvoiceResultListBean.OtherpropJsonObjectBean viewData = (OcrInvoiceResultListBean.OtherpropJsonObjectBean) data;
            otherPropResult = viewData;
            ocrResult = null;
            String type = viewData.getType();
            headerView.setText(otherPropResult.getLabel());
            // Only "text_number" gives a numeric keyboard; every other type, including null, uses
            // plain text.
            if ("text_number".equals(type)) {
                contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            // The same rule as for OCR beans: the limit grows to the current value's length when
            // that is longer than maxlen.
            int length = otherPropResult.getMaxlen();
            if (otherPropResult.getValue() != null) {
                length = otherPropResult.getValue().length() > length ? otherPropResult.getValue().length() : length;
            }
            InputFilter[] filters = new InputFilter[2];
            filters[0] = new SpecialCharFilter();
            filters[1] = new InputFilter.LengthFilter(length);
            contentEdit.setFilters(filters);

            // With no value, the field is cleared and gets the placeholder as hint.
            if (otherPropResult.getValue() != null) {
                contentEdit.setText(otherPropResult.getValue());
            } else {
                contentEdit.setText("");
                contentEdit.setHint(otherPropResult.getPlaceholder());
            }
        }
        // From here on, every edit is written back into whichever bean the watcher selects.
        contentEdit.addTextChangedListener(textWatcher);

        onDataBound(data);
    }

}
