/*
 * Shows one label-and-value line of a patrol reimbursement approval detail. bind copies the info
 * item's label and data into two text views and handles no clicks.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.PatrolReimburseApprovalBean;

public class PatrolApprovalViewHolder extends RecyclerView.ViewHolder {
    private final TextView labelView;
    private final TextView contentView;

    public PatrolApprovalViewHolder(View rootView) {
        super(rootView);
        labelView = rootView.findViewById(R.id.item_ss_label_view);
        contentView = rootView.findViewById(R.id.item_ss_content_view);
    }

    /**
     * The item must be non-null. Both text views are set on every bind, so recycled rows keep no
     * old text.
     */
    public void bind(PatrolReimburseApprovalBean.DataBean.DtModelBean.ClockInfoReimburseDetailBean.InfoBean patrolInfo) {
        labelView.setText(patrolInfo.getLabel());
        contentView.setText(patrolInfo.getData());
    }
}
