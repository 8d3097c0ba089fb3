/*
 * Shows one WBS entry, filling the describe view with the bean's name and the code view with its
 * code.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BusinessWbsBean;

public class WbsViewHolder extends RecyclerView.ViewHolder {

    private final TextView describeView;
    private final TextView codeView;

    public WbsViewHolder(View itemView) {
        super(itemView);
        describeView = (TextView) itemView.findViewById(R.id.wbs_describe);
        codeView = (TextView) itemView.findViewById(R.id.wbs_code);
    }

    /**
     * data must be non-null, and each bind overwrites both views, so a recycled holder shows no
     * earlier entry.
     */
    public void bindData(BusinessWbsBean data) {
        describeView.setText(data.getName());
        codeView.setText(data.getCode());
    }
}
