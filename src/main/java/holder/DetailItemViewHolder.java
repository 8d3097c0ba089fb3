package holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;
import com.jalbevia.trip.R;

/**
 * One label/value line of a business document's line item. A highlighted line (all lines
 * expanded, or its own show flag) is drawn in the dark text colour, the rest muted.
 */
public class DetailItemViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleView;
    private final TextView contentView;

    public DetailItemViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.detail_title);
        contentView = itemView.findViewById(R.id.detail_content);
    }

    public void bind(BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean item, boolean attention) {
        titleView.setText(item.getData());
        contentView.setText(item.getValue());
        int color = ContextCompat.getColor(itemView.getContext(), attention ? R.color.color_313333 : R.color.color_636666);
        titleView.setTextColor(color);
        contentView.setTextColor(color);
    }
}
