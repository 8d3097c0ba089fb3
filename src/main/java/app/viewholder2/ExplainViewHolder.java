package app.viewholder2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.jalbevia.trip.R;

import app.trip.holder.OrderBaseViewHolder;

/**
 * Explanation row of a form (dt_explain_layout): shows the component's label as a heading; the
 * value is not shown.
 */
public class ExplainViewHolder extends OrderBaseViewHolder {
    private final TextView headView;

    public ExplainViewHolder(@NonNull View itemView) {
        super(itemView);
        headView = itemView.findViewById(R.id.head);
    }

    @Override
    public void bindData(Object obj) {
        if (obj instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            headView.setText(((ApplyDetailBean.DataBean.DtComponentListBean) obj).getLabel());
        }
    }
}
