/*
 * Shows a label and value row that cannot be edited and whose whole item view is clickable. A
 * click is reported to an ItemClickListener set from outside, together with the holder's current
 * adapter position, and is also passed to the SensorsData tracking helper. bind only copies the
 * label, placeholder and data into the views.
 */
package app.apply.holder;

import android.view.View;
import android.widget.TextView;

import app.base.BaseViewHolder3;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

import listener.ItemClickListener;

public class TableClickViewHolder extends BaseViewHolder3 implements View.OnClickListener {

    private final TextView headerView;
    private final TextView contentView;
    private DtComponentListBean component;
    private ItemClickListener itemClickListener;


    public TableClickViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
    }

    @Override
    public void bind(DtComponentListBean componentListBean) {
        component = componentListBean;
        headerView.setText(componentListBean.getLabel());
        contentView.setHint(componentListBean.getPlaceholder());
        contentView.setText(componentListBean.getData());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The position is read from getBindingAdapterPosition at click time, so it reflects where
        // the row is now. With no listener set, only the tracking call runs.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * item监听
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
