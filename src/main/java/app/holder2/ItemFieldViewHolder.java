/*
 * Shows one label and amount pair from a card item and turns row taps into onItemSelected(2,
 * position) calls. The type given at construction decides when taps count: type 1 always forwards
 * them, type 2 forwards them only while the last bound item allows editing, and any other type
 * ignores them. setDisabled can switch taps off completely and grey out the value.
 */
package app.holder2;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.util2.DecimalUtils;
import listener.OnListItemSelectedListener;

public class ItemFieldViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView labelView;
    private final TextView valueView;
    private OnListItemSelectedListener listener;

    private boolean editable;

    private final int type;

    public ItemFieldViewHolder(@NonNull View itemView, int type) {
        super(itemView);
        this.type = type;

        labelView = itemView.findViewById(R.id.label);
        valueView = itemView.findViewById(R.id.value);
        // Removes any compound drawables from the value and draws it in fake bold, which stays on
        // whatever typeface setDisabled picks later.
        valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        valueView.getPaint().setFakeBoldText(true);

        itemView.setOnClickListener(this);
    }

    public void bindData(ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean bean) {
        String label = bean.getLabel();

        // The label is followed by a full-width colon, e.g. Fee becomes Fee：.
        labelView.setText(String.format("%s：", label));

        String value = bean.getValue();
        // Null or empty values show 0.00; anything else goes through DecimalUtils.formatMoney.
        if (!TextUtils.isEmpty(value) && value.length() > 0) {
            valueView.setText(DecimalUtils.formatMoney(value));
        } else {
            valueView.setText("0.00");
        }

        // Read later by onClick, so for type 2 clickability follows the item most recently bound.
        editable = bean.isCanEdit();
    }

    public void setDisabled(boolean disabled) {
        if (valueView == null) {
            return;
        }
        // Disabling drops the click listener, so onClick is never reached; enabling puts it back.
        if (disabled) {
            itemView.setOnClickListener(null);
            valueView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_cccccc, itemView.getContext().getTheme()));
            valueView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            itemView.setOnClickListener(this);
            valueView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_313333, itemView.getContext().getTheme()));
            valueView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 1:
                if (listener != null) {
                    listener.onItemSelected(2, getBindingAdapterPosition());
                    return;
                }
                break;

            case 2:
                if (editable && listener != null) {
                    listener.onItemSelected(2, getBindingAdapterPosition());
                    return;
                }
                break;
        }
    }

    public void setListener(OnListItemSelectedListener listener) {
        this.listener = listener;
    }
}
