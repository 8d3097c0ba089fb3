/*
 * Shows one label and amount row and reports taps to a RangeCallback. bindOtherProp fills the
 * label and the formatted amount and records canEdit. onClick forwards code 2 with the adapter
 * position when type is 1, or when type is 2 and canEdit is true. setReadOnly detaches or
 * reattaches the click listener and switches the value's colour and weight.
 */
package app.viewholder2;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

import app.callback3.RangeCallback;
import app.util2.DecimalUtils;

public class OtherPropViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView labelView;
    private final TextView valueView;
    /**
     * Fixed at construction; it selects which click rule onClick applies.
     */
    private final int type;
    private RangeCallback listener;
    private boolean canEdit;

    public OtherPropViewHolder(View itemView, int type) {
        super(itemView);
        this.type = type;
        labelView = itemView.findViewById(R.id.label);
        valueView = itemView.findViewById(R.id.value);
        // Removes any compound drawables from the value and draws it with fake bold.
        valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        valueView.getPaint().setFakeBoldText(true);
        itemView.setOnClickListener(this);
    }

    public void bindOtherProp(DtComponentListBean.OtherpropJsonObjectBean otherprop) {
        String label = otherprop.getLabel();
        labelView.setText(String.format("%s：", label));
        String value = otherprop.getValue();
        // An empty or null value is shown as "0.00"; anything else goes through
        // DecimalUtils.formatMoney.
        if (!TextUtils.isEmpty(value) && value.length() > 0) {
            valueView.setText(DecimalUtils.formatMoney(value));
        } else {
            valueView.setText("0.00");
        }
        // Only consulted by onClick when type is 2.
        canEdit = otherprop.isCanEdit();
    }

    public void setReadOnly(boolean readOnly) {
        if (valueView == null) {
            return;
        }
        if (readOnly) {
            // With the listener removed, onClick is never reached, whatever type and canEdit hold.
            this.itemView.setOnClickListener(null);
            valueView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_cccccc, itemView.getContext().getTheme()));
            valueView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            this.itemView.setOnClickListener(this);
            valueView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_313333, itemView.getContext().getTheme()));
            valueView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // In every path the click is tracked exactly once; when the listener is null, the
        // forwarding branches fall through to the final tracking call.
        if (this.type == 1) {
            if (listener != null) {
                listener.onRangeChanged(2, getBindingAdapterPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        } else if (this.type == 2 && canEdit) {
            if (listener != null) {
                listener.onRangeChanged(2, getBindingAdapterPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }
}
