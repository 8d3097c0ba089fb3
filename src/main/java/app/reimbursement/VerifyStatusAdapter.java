/*
 * Renders verify-status chips for the nested list in CostBillAdapter rows. Each item's description
 * is drawn in its own color with a one-pixel border of that same color.
 */
package app.reimbursement;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.VerifyStatusBean;

public class VerifyStatusAdapter extends BaseListAdapter<VerifyStatusBean> {

    public VerifyStatusAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.rts_item_verify;
    }

    @Override
    public void bindItem(ItemViewHolder holder, VerifyStatusBean item, int position) {
        TextView tv_compare_price = holder.getView(R.id.tv_verify);
        tv_compare_price.setText(item.getCheckDesc());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        tv_compare_price.setTextColor(Color.parseColor(item.getCheckColor()));
        // mutate gives this view its own drawable state, so the stroke change does not affect
        // other views that share the same background resource.
        GradientDrawable drawable = (GradientDrawable) tv_compare_price.getBackground().mutate();
        drawable.setStroke(1, Color.parseColor(item.getCheckColor()));
    }

}
