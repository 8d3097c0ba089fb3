/*
 * Binds one detail component as a plain row: the base holder's title view gets the component's
 * label, and this row's own content view gets its data text.
 */
package businessitem;

import android.view.View;
import android.widget.TextView;

import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;
import com.jalbevia.trip.R;

import detail.holder.BusinessDetailViewHolder;

/**
 * One label/value row of a business document's detail (column type 5).
 */
public class BusinessDetailItemViewHolder extends BusinessDetailViewHolder {

    private final TextView contentView;

    /**
     * The expanded flag is handed straight to the base holder; this row never reads it.
     */
    public BusinessDetailItemViewHolder(View itemView, boolean expanded) {
        super(itemView, expanded);
        contentView = itemView.findViewById(R.id.detail_content);
    }

    @Override
    public void bind(BusinessDetailBean.DataBean.IndividDtComponent4AppListBean bean) {
        titleView.setText(bean.getLabel());
        contentView.setText(bean.getData());
    }
}
