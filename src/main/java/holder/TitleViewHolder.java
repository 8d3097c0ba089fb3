package holder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;
import com.jalbevia.trip.R;

/**
 * Heading line of a business line item (column type 6): its value, or its label when it has no
 * value, bold when the list is expanded or the line is flagged.
 */
public class TitleViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.columnTitle);
    }

    public void bind(BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean item, boolean attention,
                     int titleColumn) {
        String text = item.getValue();
        titleView.setText(text == null || text.isEmpty() ? item.getData() : text);
        titleView.setTypeface(null, attention ? Typeface.BOLD : Typeface.NORMAL);
    }
}
