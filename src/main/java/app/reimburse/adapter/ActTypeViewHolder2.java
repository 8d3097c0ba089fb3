/*
 * Binds one ActType entry into a row with a name label and a check mark, and passes row taps on to
 * an ItemBinder. The adapter calls setItemClickListener and then bind with the entity and its
 * checked state. onClick then reports the tapped binding adapter position back through that
 * listener.
 */
package app.reimburse.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ActType;

import app.invoice.ItemBinder;

public class ActTypeViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Despite its name, bind fills this label with the user name, followed by the cost center name
     * when there is one.
     */
    final TextView deptNameView; //活动名称
    final CheckedTextView checkBox;
    private ItemBinder itemClickListener;

    public ActTypeViewHolder2(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        deptNameView = itemView.findViewById(R.id.dep_name);
        checkBox = itemView.findViewById(R.id.tv_check_user_id);
    }

    public void bind(ActType entity, boolean checked) {
        // With no listener the row is display-only, so the check mark and the label's compound
        // drawables are removed. bind never shows them again, so set the listener before the first
        // bind.
        if(itemClickListener == null){
            checkBox.setVisibility(View.GONE);
            deptNameView.setCompoundDrawables(null,null,null,null);
        }
        // A null or empty cost center name shows the user name alone. Otherwise both values are
        // formatted into the label_brackets string resource.
        if(TextUtils.isEmpty(entity.getCostCenterName())){
            deptNameView.setText(entity.getUserName());
        }else {
            deptNameView.setText(String.format(itemView.getResources().getString(R.string.label_brackets), entity.getUserName(), entity.getCostCenterName()));
        }
        checkBox.setChecked(checked);
        boolean selectAble = entity.isCanSelect();
        // A non-selectable entry gets a non-clickable row, grey text and a grey check mark, so
        // tapping it does not reach onClick.
        itemView.setClickable(selectAble);
        if(selectAble){
            deptNameView.setTextColor(Color.rgb(51, 51, 51));
            checkBox.setCheckMarkDrawable(R.drawable.muilt_select_drawable);
        }else {
            deptNameView.setTextColor(Color.rgb(167, 167, 167));
            checkBox.setCheckMarkDrawable(R.drawable.ui_icon_checkbox_grey_uncheck);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener != null)
            itemClickListener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
