/*
 * Shows a component as a header and content cell and reports taps on the whole row to a
 * ComponentCallback. bindComponent copies the label, placeholder and stored data, and the holder
 * never edits that data itself.
 */
package app.expense.holder;

import app.ui.listener.ComponentCallback;

import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.ApplyComponentViewHolder;

/**
 * 表格组件
 */

public class TableCellHolder extends ApplyComponentViewHolder implements View.OnClickListener {

    private final TextView headerView;
    private final TextView contentView;

    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private ComponentCallback listener;

    public TableCellHolder(View itemView) {
        super(itemView);
        // The entire item view is the click target, not only the content text.
        itemView.setOnClickListener(this);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {

        this.component = component;
        headerView.setText(component.getLabel());

        contentView.setHint(component.getPlaceholder());
        contentView.setText(component.getData());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener a tap is only recorded by analytics; with one, the listener gets the
        // position within this holder's binding adapter.
        if (listener != null) {
            listener.onItemClick(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ComponentCallback listener) {
        this.listener = listener;
    }
}
