/*
 * Shows one department row in a single-choice tree picker. bind checks the row whose adapter
 * position matches the given selected position. It shows the drill-in arrow only when the
 * department has a child list. onClick reports type 1 for taps on the name or check box and type 2
 * for the arrow, each with the row's adapter position, and then tracks the click for analytics.
 */
package app.viewholder;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.DepartmentBean;

import app.callback3.RangeCallback;

import java.util.List;

public class DepartmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView nameView;
    private final View selectView;
    private final CheckedTextView checkBox;
    private RangeCallback listener;

    public DepartmentViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.dep_name);
        nameView.setOnClickListener(this);
        selectView = itemView.findViewById(R.id.select_into);
        selectView.setOnClickListener(this);
        checkBox = itemView.findViewById(R.id.tv_check_user_id);
        checkBox.setOnClickListener(this);
    }

    public void bind(DepartmentBean.DataBean dataBean, int pos) {
        // A null bean leaves the views as a previous bind set them.
        if (dataBean == null) {
            return;
        }
        checkBox.setChecked(getBindingAdapterPosition() == pos);
        List<?> dataBeanList = null;
        try {
            nameView.setText(dataBean.getDeptName());
            if (dataBean.getData() != null) {
                dataBeanList = dataBean.getData();
            }
        } catch (Throwable e) {
            selectView.setVisibility(View.GONE);
            throw e;
        }
        // Any non-null child list, even an empty one, shows the arrow.
        if (dataBeanList != null) {
            selectView.setVisibility(View.VISIBLE);
        } else {
            selectView.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.dep_name ||
                id == R.id.tv_check_user_id) {
            listener.onRangeChanged(1, getBindingAdapterPosition());
        } else if (id == R.id.select_into) {
            listener.onRangeChanged(2, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }
}
