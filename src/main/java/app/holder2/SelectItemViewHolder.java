/*
 * Binds one selectable option row, a check mark view plus the option's text, with inputType
 * choosing the check mark drawable and whether the row can be tapped. Taps on the row go to an
 * optional OnItemClickListener together with the adapter position.
 */
package app.holder2;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.BaseSelectBean;

import listener.OnItemClickListener;

public class SelectItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final CheckedTextView checkView;
    private final TextView nameView;
    private OnItemClickListener clickListener;

    public SelectItemViewHolder(View itemView) {
        super(itemView);
        checkView = itemView.findViewById(R.id.check_tv);
        nameView = itemView.findViewById(R.id.name);
        itemView.setOnClickListener(this);
    }

    /**
     * Text colour and clickability are reset first, so a recycled row is restored before the
     * switch runs. Types 1 and 2 make the row untappable, and type 2 also uses a second text
     * colour. Types 3 and 4 keep the row tappable, each with its own drawable. Any other value
     * leaves the check mark drawable from the previous bind or the layout.
     */
    public void bindSelectItem(BaseSelectBean selectBean, boolean checked, int inputType) {
        checkView.setChecked(checked);
        nameView.setText(selectBean.getShowContent());
        nameView.setTextColor(Color.parseColor("#333333"));
        itemView.setClickable(true);
        switch (inputType) {
            case 1:
                itemView.setClickable(false);
                checkView.setCheckMarkDrawable(R.drawable.ui_icon_radio_grey_uncheck);
                break;
            case 2:
                itemView.setClickable(false);
                nameView.setTextColor(Color.parseColor("#c6cccc"));
                checkView.setCheckMarkDrawable(R.drawable.ui_icon_checkbox_grey_check);
                break;
            case 3:
                checkView.setCheckMarkDrawable(R.drawable.sign_select_drawable);
                break;
            case 4:
                checkView.setCheckMarkDrawable(R.drawable.multi_select_drawable);
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener is optional; the tap is still tracked without one.
        if (clickListener != null) {
            clickListener.onItemClick(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setClickListener(OnItemClickListener mListener) {
        clickListener = mListener;
    }
}
