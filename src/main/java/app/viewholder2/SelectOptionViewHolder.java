/*
 * One row of a selection list with a check mark and a label. bindOption sets the check state and
 * picks the check drawable and clickability by type, and a click forwards the view and its adapter
 * position to the ItemBinder given through setListener.
 */
package app.viewholder2;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.BaseSelectBean;

import app.invoice.ItemBinder;

/**
 * 注释:选择列表的条目
 */
public class SelectOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final CheckedTextView checkView;
    private final TextView labelView;
    private ItemBinder listener;

    public SelectOptionViewHolder(View itemView) {
        super(itemView);
        checkView = itemView.findViewById(R.id.check_tv);
        labelView = itemView.findViewById(R.id.name);

        itemView.setOnClickListener(this);
    }

    public void bindOption(BaseSelectBean dto, boolean selected, int type) {
        checkView.setChecked(selected);
        labelView.setText(dto.getShowContent());
        labelView.setTextColor(Color.parseColor("#333333"));
        // Colour and clickability are reset on every bind so a recycled row does not keep the grey
        // state; a type outside 1 to 4 leaves the check drawable as it was.
        itemView.setClickable(true);

        switch (type) {
            case 1://单选框
                // Types 1 and 2 make the row not clickable, so taps do not reach onClick.
                itemView.setClickable(false);
                checkView.setCheckMarkDrawable(R.drawable.ui_icon_radio_grey_uncheck);
                break;
            case 2://灰化
                itemView.setClickable(false);
                labelView.setTextColor(Color.parseColor("#c6cccc"));
                checkView.setCheckMarkDrawable(R.drawable.ui_icon_checkbox_grey_check);
                break;
            case 3:
                checkView.setCheckMarkDrawable(R.drawable.sign_select_drawable);
                break;
            case 4://多选
                checkView.setCheckMarkDrawable(R.drawable.multi_select_drawable);
                break;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The binding adapter position is forwarded as is, and is RecyclerView.NO_POSITION
            // (-1) while the row is not bound to an adapter position.
            listener.bindView(v, getBindingAdapterPosition());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemBinder listener){
        this.listener = listener;
    }
}
