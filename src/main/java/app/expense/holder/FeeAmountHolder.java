/*
 * Edits one fee line: its cost name, quantity and unit price, each written into the bound
 * BusinessFeeAmountBean as the user types. Quantity or price changes recompute the subtotal as
 * quantity times price, display it and notify the subtotal listener. The delete button reports the
 * row's adapter position to the delete listener. bind must run before any text change, because the
 * watchers write into the fee field.
 */
package app.expense.holder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.BusinessFeeAmountBean;

import app.filter.MaxIntegerDecimalFilter;

import app.callback3.ClearCallback;
import app.callback3.IndexCallback;

import app.util2.DecimalUtils;
import app.util2.NumberUtils;

public class FeeAmountHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView titleView;

    private final TextView costNameLabel;

    private final TextView quantityLabel;

    private final TextView subtotalView;

    private final TextView unitLabel;

    private final EditText costNameEdit;

    private final EditText unitPriceEdit;

    private final EditText quantityEdit;

    private final View deleteView;

    /**
     * The bean being edited; the watchers write straight into it, so edits land in the caller's
     * object.
     */
    private BusinessFeeAmountBean fee;

    private IndexCallback deleteListener;

    private ClearCallback subtotalListener;

    public FeeAmountHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.fee_title);
        costNameLabel = itemView.findViewById(R.id.fee_name_tv);
        quantityLabel = itemView.findViewById(R.id.num_tv);
        subtotalView = itemView.findViewById(R.id.amount_tv);
        unitLabel = itemView.findViewById(R.id.unit_name_tv);
        costNameEdit = itemView.findViewById(R.id.fee_name_et);
        unitPriceEdit = itemView.findViewById(R.id.unit_name_et);
        quantityEdit = itemView.findViewById(R.id.num_et);
        deleteView = itemView.findViewById(R.id.deleteTV);
        deleteView.setOnClickListener(this);

        quantityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text stores a null quantity. parseInt throws for text that is not a whole
                // number or exceeds the int range, and nothing here catches it.
                Integer quantity = null;
                if (!TextUtils.isEmpty(s.toString())) {
                    quantity = Integer.parseInt(s.toString());
                }
                fee.setQuantity(quantity);
                recalculateSubtotal();
            }
        });

        unitPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The price is stored as raw text; recalculateSubtotal parses it.
                fee.setUnitPrice(s.toString());
                recalculateSubtotal();
            }
        });

        costNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                fee.setCostName(s.toString());
            }
        });

    }

    /**
     * A null quantity counts as 0. With quantity 3 and price "12.5", the subtotal is
     * multiplyTruncated(3.0, 12.5) formatted by toFixedString. An empty or unparsable price keeps
     * the previous subtotal, but it is still redisplayed and the listener is still notified.
     */
    private void recalculateSubtotal() {
        Double quantity = 0d;
        if (fee.getQuantity() != null) {
            quantity = fee.getQuantity() * 1.0;
        }
        String unitPrice = fee.getUnitPrice();
        if (!android.text.TextUtils.isEmpty(unitPrice) && quantity != null) {
            try {
                double subtotal = DecimalUtils.multiplyTruncated(quantity, Double.valueOf(unitPrice));
                fee.setSubtotal(NumberUtils.toFixedString(subtotal));
            } catch (NumberFormatException ignored) {
                // A partial number such as "." keeps the previous subtotal.
            }
        }
        // This runs on every quantity or price change, even when the subtotal did not change.
        subtotalView.setText(fee.getSubtotal());
        if (subtotalListener != null) {
            subtotalListener.onClear();
        }
    }

    public void bind(BusinessFeeAmountBean fee, boolean editable) {
        // titles
        titleView.setText("费用" + (getPosition() + 1));
        // fee is assigned before the setText calls below because each of them fires its watcher.
        // The watchers write back into fee, and the quantity and price watchers recompute the
        // subtotal, so binding also notifies the subtotal listener.
        this.fee = fee;
        costNameLabel.setText(fee.getCostNameLabel());
        costNameEdit.setHint(fee.getCostNameInfo());
        costNameEdit.setText(fee.getCostName());
        quantityLabel.setText(fee.getQuantityLabel());
        quantityEdit.setHint(fee.getQuantityInfo());
        if (fee.getQuantity() != null) {
            quantityEdit.setText(fee.getQuantity() + "");
        } else {
            quantityEdit.setText("");
        }
        unitLabel.setText(fee.getUnitPriceLabel());
        unitPriceEdit.setHint(fee.getUnitPriceInfo());
        unitPriceEdit.setText(fee.getUnitPrice());
        // 新增的费用可以删除
        if (fee.getIsAdd() != 2 && editable) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
        // Unit price input is limited to 7 integer digits and 20 characters. The filters are only
        // set on editable binds, so a non-editable bind leaves whatever filters the view already
        // had.
        if (editable) {
            MaxIntegerDecimalFilter filter1 = new MaxIntegerDecimalFilter();
            filter1.setMaxIntegerDigits(7);
            unitPriceEdit.setFilters(new InputFilter[]{filter1, new InputFilter.LengthFilter(20)});
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (deleteListener != null) {
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no
            // longer bound to a position.
            deleteListener.onIndexSelected(getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setSubtotalListener(ClearCallback subtotalListener) {
        this.subtotalListener = subtotalListener;
    }

    public void setDeleteListener(IndexCallback callback) {
        deleteListener = callback;
    }
}
