/*
 * Shows one linked order's name and number, and opens its detail screen on tap. bind stores the
 * order number and tempType from the item. onClick then opens one detail screen for tempType 2 and
 * the other screen for any other value.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.BusinessListBean;

import navigation.ActivityJump;

/**
 * 关联事由item
 *
 */

public class OrderItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView nameView;
    private final TextView numView;

    /**
     * Kept from the last bind and passed to whichever detail screen the tap opens.
     */
    private String orderNo;
    private int tempType;

    public OrderItemHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.orderName);
        numView = itemView.findViewById(R.id.order_num);
        itemView.setOnClickListener(this);
    }

    public void bind(BusinessListBean.DataBean.ListBean item) {
        orderNo = item.getXmlOrderNo();
        nameView.setText(item.getXmlOrderName());
        numView.setText(item.getXmlOrderNo());
        tempType = item.getTempType();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only tempType 2 opens the new detail screen; every other value, including the default 0
        // before any bind, opens the list-style detail.
        if (tempType == 2) {
            ActivityJump.openBusinessNewDetail(itemView.getContext(), orderNo);
        } else {
            ActivityJump.openBusinessDetailFormList(itemView.getContext(), orderNo);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
