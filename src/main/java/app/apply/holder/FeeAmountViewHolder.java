/*
 * Edits one fee row. The name, quantity and unit price fields write straight into the bound
 * BusinessFeeAmountBean. Quantity and price changes also recompute the subtotal, show it, and
 * notify the subtotal listener so the parent list can re-sum the total. The text watchers
 * dereference feeAmount, so bind must run before any text change. Because bind calls setText,
 * binding itself fires the watchers, recalculates the subtotal and notifies the listener. A delete
 * click passes the current adapter position to the delete listener.
 */
package app.apply.holder;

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

import app.common.MoneyFormatter;

import filter.FloatFilter;

import listener.CostChangeListener;
import listener.DeleteListener;

public class FeeAmountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView titleView;
    private final TextView costNameLabelView;
    private final TextView quantityLabelView;
    private final TextView amountView;
    private final TextView unitNameLabelView;
    private final EditText costNameEdit;
    private final EditText unitPriceEdit;
    private final EditText quantityEdit;
    private DeleteListener deleteListener;
    private final View deleteView;
    private CostChangeListener subtotalListener;

    private BusinessFeeAmountBean feeAmount;

    public FeeAmountViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.fee_title);
        costNameLabelView = itemView.findViewById(R.id.fee_name_tv);
        quantityLabelView = itemView.findViewById(R.id.num_tv);
        amountView = itemView.findViewById(R.id.amount_tv);
        unitNameLabelView = itemView.findViewById(R.id.unit_name_tv);
        costNameEdit = itemView.findViewById(R.id.fee_name_et);
        unitPriceEdit = itemView.findViewById(R.id.unit_name_et);
        quantityEdit = itemView.findViewById(R.id.num_et);

        deleteView = itemView.findViewById(R.id.deleteTV);
        deleteView.setOnClickListener(this);
        quantityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Integer quantity = null;
                if (!TextUtils.isEmpty(editable.toString())) {
                    quantity = Integer.parseInt(editable.toString());
                }
                feeAmount.setQuantity(quantity);
                recalculateSubtotal();
            }
        });
        unitPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                feeAmount.setUnitPrice(editable.toString());
                recalculateSubtotal();
            }
        });
        costNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                feeAmount.setCostName(editable.toString());
            }
        });
    }

    /**
     * A null quantity counts as 0. An empty unit price leaves the previous subtotal untouched,
     * though it is still shown and the listener still fires. For example, quantity 3 and unit
     * price "12.5" give 37.5, which MoneyFormatter.format turns into the stored subtotal.
     * Double.valueOf throws on a price that is not numeric.
     */
    private void recalculateSubtotal() {
        Double quantity = 0.0;
        if (feeAmount.getQuantity() != null) {
            quantity = (double) feeAmount.getQuantity();
        }
        String unitPrice = feeAmount.getUnitPrice();
        if (!TextUtils.isEmpty(unitPrice) && quantity != null) {
            double subtotalD = MoneyFormatter.multiply(quantity, Double.valueOf(unitPrice));
            String subtotal = MoneyFormatter.format(subtotalD);
            feeAmount.setSubtotal(subtotal);
        }

        amountView.setText(feeAmount.getSubtotal());

        if (subtotalListener != null) {
            subtotalListener.onCostChanged();
        }
    }

    public void bind(BusinessFeeAmountBean feeAmount, boolean allowOperateAddFee) {
        int position = getPosition();
        // The title is the fixed prefix plus the 1-based position, so position 0 shows suffix 1.
        titleView.setText("费用" + (position + 1));
        // Assigned before the setText calls below, so the watchers they trigger write into the new
        // bean rather than the one from the previous binding.
        this.feeAmount = feeAmount;

        costNameLabelView.setText(feeAmount.getCostNameLabel());
        costNameEdit.setHint(feeAmount.getCostNameInfo());
        costNameEdit.setText(feeAmount.getCostName());

        quantityLabelView.setText(feeAmount.getQuantityLabel());
        quantityEdit.setHint(feeAmount.getQuantityInfo());

        if (feeAmount.getQuantity() != null) {
            quantityEdit.setText(feeAmount.getQuantity() + "");
        } else {
            quantityEdit.setText("");
        }

        unitNameLabelView.setText(feeAmount.getUnitPriceLabel());

        unitPriceEdit.setHint(feeAmount.getUnitPriceInfo());
        unitPriceEdit.setText(feeAmount.getUnitPrice());

        // The delete control shows only when getIsAdd() is not 2 and adding or removing fees is
        // allowed.
        if (feeAmount.getIsAdd() != 2 && allowOperateAddFee) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }

        // Limits the unit price to FloatFilter with 7 decimal digits and at most 20 characters.
        // When not allowed, setFilters is not called, so a reused holder keeps whatever filters it
        // already had.
        if (allowOperateAddFee) {
            FloatFilter filter = new FloatFilter();
            filter.setDecimalDigits(7);

            unitPriceEdit.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (deleteListener != null) {
            // getBindingAdapterPosition is passed through unchanged, so the listener receives
            // RecyclerView.NO_POSITION when the holder is not bound.
            deleteListener.onDelete(getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setSubtotalListener(CostChangeListener costChangeListener) {
        this.subtotalListener = costChangeListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
