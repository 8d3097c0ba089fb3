/*
 * Edits a tax rate given as a percent for one component. bindData strips any "%" from the stored
 * data, shows the number and stores its ratio in the shared AmountStore. After that, each text
 * change saves the text as both the component's value and its data, updates the ratio and sends an
 * event signal. The toasts warn about empty input, input starting with "0" or a rate above 20, but
 * they do not stop the text from being saved.
 */
package app.viewholder2;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.math.BigDecimal;

import app.base.BaseViewHolder2;
import app.config2.AmountStore;
import app.navigation.EventSender;
import filter.EmojiInputFilter;
import toast.ToastUtils2;

/**
 * Description:     税点
 */

public class TaxRateViewHolder extends BaseViewHolder2 implements TextWatcher {
    private final TextView titleView;
    private final EditText inputView;
    private String value;
    private ApplyDetailBean.DataBean.DtComponentListBean component;

    public TaxRateViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.table_header);
        inputView = itemView.findViewById(R.id.table_content);
        // rootView is a field of the base class.
        rootView = itemView.findViewById(R.id.root_view);

        InputFilter filter = new EmojiInputFilter();
        InputFilter lengthFilter = new InputFilter.LengthFilter(20);
        // The input drops emoji characters and takes at most 20 characters.
        inputView.setFilters(new InputFilter[]{filter, lengthFilter});
    }

    @Override
    public void bindData(Object object) {
        if (object instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            // The watcher is removed before setText, so text set by the code does not run update
            // and write it back to the component; it is added again after filling.
            inputView.removeTextChangedListener(this);
            component = (ApplyDetailBean.DataBean.DtComponentListBean) object;
            titleView.setText(component.getLabel());  //税点
            if (component.getData() != null && component.getData().length() > 0) {
                value = component.getData().trim().replace("%", "");
                // Data "6%" gives value "6" and a ratio of 6 × 0.01 = 0.06; data that is not a
                // number after "%" is removed makes BigDecimal throw.
                AmountStore.getInstance().setTaxRatio(new BigDecimal(value.replace("%", "")).multiply(BigDecimal.valueOf(0.01)).doubleValue());
                inputView.setText(value);
            } else {
                inputView.setHint(component.getPlaceholder());
            }
            inputView.addTextChangedListener(this);
        }
    }


    private void update() {
        if (component != null) {
            if (TextUtils.isEmpty(value)) {
                // Empty input counts as a rate of 0, so the ratio becomes 0 and the component
                // stores "0".
                value = "0";
            }

            //设置税点
            AmountStore.getInstance().setTaxRatio(new BigDecimal(value).multiply(BigDecimal.valueOf(0.01)).doubleValue());

            // The signal goes out after the ratio is stored, so anything it triggers reads the new
            // ratio.
            EventSender.sendSignal1048592();

            component.setValue(value);
            component.setData(value);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newString = s.toString();
        // Empty input and input starting with "0" (for example "0.5") show the prompt and leave
        // value unchanged here.
        if (!TextUtils.isEmpty(newString) && !newString.startsWith("0")) {
            value = newString;
        } else {
            ToastUtils2.showToast(R.string.tax_rate_prompt);
            return;
        }
        try {
            // A rate above 20, such as "25", shows the prompt but keeps the value.
            if (new BigDecimal(newString).compareTo(BigDecimal.valueOf(20)) > 0) {
                ToastUtils2.showToast(R.string.tax_rate_prompt);
            }
        } catch (NumberFormatException e) {
            ToastUtils2.showToast(R.string.tax_rate_prompt);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after onTextChanged and sets value from the text in every case, so input that
        // onTextChanged warned about is still passed to update.
        value = s.toString();
        update();
    }
}
