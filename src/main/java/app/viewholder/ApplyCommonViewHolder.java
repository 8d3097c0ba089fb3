/*
 * Shows one common-apply option as a single-choice row. bind checks the row when its adapter
 * position equals the selected position passed in. It builds the label from the name and an
 * optional code. Tapping the name reports selection type 1 with the row's position to a
 * RangeCallback, and the click is then tracked for analytics.
 */
package app.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;

import app.callback3.RangeCallback;

public class ApplyCommonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final TextView nameView;
    final CheckedTextView checkBox;
    final View selectView;
    private RangeCallback listener;

    public ApplyCommonViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.dep_name);
        // Only the name view gets this holder as its click listener, so taps elsewhere on the row
        // are not reported.
        nameView.setOnClickListener(this);
        selectView = itemView.findViewById(R.id.select_into);
        selectView.setVisibility(View.GONE);//隐藏指向符号
        checkBox = itemView.findViewById(R.id.tv_check_user_id);
    }

    public void bind(ApplyCommonBean.DataBean.ListBean listBean, int perId) {
        StringBuilder stringBuilder = new StringBuilder();
        checkBox.setChecked(getBindingAdapterPosition() == perId);
        stringBuilder.append(listBean.getName());
        // The code is added in full-width parentheses only when it is non-empty. For example, name
        // "A" with code "01" gives "A（01）", and an empty code gives just "A".
        if (!TextUtils.isEmpty(listBean.getCode())) {
            stringBuilder.append("（");
            stringBuilder.append(listBean.getCode());
            stringBuilder.append("）");
        }
        nameView.setText(stringBuilder.toString());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (listener != null) {
            int id = v.getId();
            if (id == R.id.dep_name ||
                    id == R.id.select_into ||
                    id == R.id.tv_check_user_id) {
                listener.onRangeChanged(1, getBindingAdapterPosition());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }
}
