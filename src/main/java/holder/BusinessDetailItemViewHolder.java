package holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;
import com.jalbevia.trip.R;

/**
 * A label/value line of a business line item in the business layout (column type 5). With
 * approval set the line is read-only and always shown; otherwise only highlighted lines show.
 */
public class BusinessDetailItemViewHolder extends RecyclerView.ViewHolder {

    private final boolean approval;
    private final TextView titleView;
    private final TextView contentView;

    public BusinessDetailItemViewHolder(View itemView, boolean approval) {
        super(itemView);
        this.approval = approval;
        titleView = itemView.findViewById(R.id.columnTitle);
        contentView = itemView.findViewById(R.id.detail_content);
    }

    public void bind(BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean item, boolean attention) {
        titleView.setText(item.getData());
        contentView.setText(item.getValue());
        itemView.setVisibility(approval || attention ? View.VISIBLE : View.GONE);
    }
}
