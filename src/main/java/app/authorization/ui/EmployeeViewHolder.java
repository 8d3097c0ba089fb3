/*
 * Binds one employee row. The constructor hides the edit_info view when the type argument is
 * exactly "child_employee", then finds the name and number views and makes the row clickable.
 * bind() writes the user name and the mobile passed through NumberUtils.maskPhone. Clicks are
 * passed with the current adapter position to the ItemBinder from setListener, when one is set.
 */
package app.authorization.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.EmployeeManger;

import app.invoice.ItemBinder;

import app.util2.NumberUtils;

public class EmployeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemBinder listener;
    private final TextView nameView;
    private final TextView numView;

    public EmployeeViewHolder(View itemView, String type) {
        super(itemView);
        // The check is case-sensitive and runs once per holder, so the holder keeps this edit_info
        // visibility for every row it later binds.
        if ("child_employee".equals(type)) {
            itemView.findViewById(R.id.edit_info).setVisibility(View.GONE);
        }
        nameView = itemView.findViewById(R.id.user_name);
        numView = itemView.findViewById(R.id.user_num);
        itemView.setOnClickListener(this);
    }

    public void bind(EmployeeManger.DataBean.ListBean bindData) {
        nameView.setText(bindData.getUserName());
        numView.setText(NumberUtils.maskPhone(bindData.getMobile()));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (null != listener) {
            listener.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
