/*
 * Shows one WBS entry as two text lines: the bean's name goes to the description view and its code
 * to the code view, both set again on every bind.
 */
package app.apply.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BusinessWbsBean;

public class WbsViewHolder extends RecyclerView.ViewHolder {

    private final TextView codeView;
    private final TextView describeView;

    public WbsViewHolder(View itemView) {
        super(itemView);
        describeView = itemView.findViewById(R.id.wbs_describe);
        codeView = itemView.findViewById(R.id.wbs_code);
    }

    public void bind(BusinessWbsBean bean){
        describeView.setText(bean.getName());
        codeView.setText(bean.getCode());
    }
}
