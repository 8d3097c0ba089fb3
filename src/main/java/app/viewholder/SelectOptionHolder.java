/*
 * Shows one option row with a check mark and text, for two kinds of bean. bind takes an ActType,
 * shows its user name and uses one dark text colour whatever the selection. bindSelectable takes a
 * BaseSelectBean, shows its display content, and colours the text as a highlight when selected and
 * black otherwise. Row taps go, with the position, to an optional ItemBinder and are tracked.
 */
package app.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.BaseSelectBean;

import app.invoice.ItemBinder;

public class SelectOptionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final CheckedTextView checkView;
    private final TextView optionTextView;
    private ItemBinder itemClickListener;

    public SelectOptionHolder(View itemView) {
        super(itemView);
        checkView = itemView.findViewById(R.id.selectIV);
        optionTextView = itemView.findViewById(R.id.optionTV);
        itemView.setOnClickListener(this);
    }

    public void bind(ActType type, boolean isSelected) {
        optionTextView.setText(type.getUserName());
        checkView.setChecked(isSelected);
        // The colour is set on every bind, so a row recycled from bindSelectable loses its
        // highlight.
        optionTextView.setTextColor(Color.parseColor("#313333"));
    }

    public void bindSelectable(BaseSelectBean type, boolean isSelected) {
        optionTextView.setText(type.getShowContent());
        checkView.setChecked(isSelected);
        // Both branches set a colour because a recycled row keeps the previous one.
        if (isSelected) {
            optionTextView.setTextColor(Color.parseColor("#16C9C5"));
        } else {
            optionTextView.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener != null)
            itemClickListener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
