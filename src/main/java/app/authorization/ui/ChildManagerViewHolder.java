/*
 * Binds one child manager row: the constructor finds the name and department views and makes the
 * row clickable, and bind() copies the user and department names from a ChildManagerBean result.
 * Clicks go to the ItemBinder given to setListener, together with the adapter position read at
 * click time.
 */
package app.authorization.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ChildManagerBean;

import app.invoice.ItemBinder;

public class ChildManagerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemBinder listener;
    private final TextView nameView;
    private final TextView deptView;

    public ChildManagerViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.user_name);
        deptView = itemView.findViewById(R.id.department);
        itemView.setOnClickListener(this);
    }

    public void bind(ChildManagerBean.DataBean.Results bindData) {
        nameView.setText(bindData.getUserName());
        deptView.setText(bindData.getDeptName());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener set, a click is only reported to the analytics helper.
        if (null != listener) {
            listener.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
