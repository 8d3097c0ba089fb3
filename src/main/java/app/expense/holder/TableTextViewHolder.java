/*
 * Shows a component as a read-only header and text row, and hides the whole row when the component
 * has no data string.
 */
package app.expense.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.ApplyComponentViewHolder;

public class TableTextViewHolder extends ApplyComponentViewHolder {
    private final TextView headerView;
    private final TextView contentView;
    private final View rootView;

    public TableTextViewHolder(View itemView) {
        super(itemView);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
        rootView = itemView.findViewById(R.id.root_view);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        if (TextUtils.isEmpty(component.getData())) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            headerView.setText(component.getLabel());
            contentView.setText(component.getData());
        }
    }
}
