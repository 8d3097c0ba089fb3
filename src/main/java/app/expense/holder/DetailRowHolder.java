/*
 * Shows one read-only component row: the constructor looks up the header and content text views
 * once, and each bind reuses them for whichever component the recycled row now holds.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.ApplyComponentViewHolder;

public class DetailRowHolder extends ApplyComponentViewHolder {

    private final TextView headerView;
    private final TextView contentView;

    public DetailRowHolder(View itemView) {
        super(itemView);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
    }

    /**
     * Copies the component's label into the header and its data string into the content, replacing
     * any earlier text.
     */
    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean) {
        headerView.setText(dtComponentListBean.getLabel());
        contentView.setText(dtComponentListBean.getData());
    }

}
