package viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.math.BigDecimal;

import app.base.BaseViewHolder2;
import app.common.EventBusHelper;
import app.config2.AmountStore;

/**
 * The tax-rate field of an expense form: a label and a percentage input. An entry goes into the
 * component and, as a ratio ("6" gives 0.06), into AmountStore, and the amounts are recalculated.
 */
public class TaxRateViewHolder extends BaseViewHolder2 implements TextWatcher {

    private final TextView titleView;
    private final EditText inputView;
    private ApplyDetailBean.DataBean.DtComponentListBean component;

    public TaxRateViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.table_header);
        inputView = itemView.findViewById(R.id.table_content);
    }

    @Override
    public void bind(Object data) {
        if (!(data instanceof ApplyDetailBean.DataBean.DtComponentListBean)) return;
        inputView.removeTextChangedListener(this);
        component = (ApplyDetailBean.DataBean.DtComponentListBean) data;
        titleView.setText(component.getLabel());
        if (!TextUtils.isEmpty(component.getValue())) {
            inputView.setText(component.getValue());
        } else {
            inputView.setText("");
            inputView.setHint(component.getPlaceholder());
        }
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
        if (component == null) return;
        String value = s.toString().trim();
        component.setValue(value);
        component.setData(value);
        try {
            double ratio = TextUtils.isEmpty(value) ? 0 : new BigDecimal(value).multiply(BigDecimal.valueOf(0.01)).doubleValue();
            AmountStore.getInstance().setTaxRatio(ratio);
        } catch (NumberFormatException e) {
            return;
        }
        EventBusHelper.postAmountChanged();
    }
}
