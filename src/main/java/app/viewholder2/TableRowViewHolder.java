/*
 * Shows a label and, under it, one clickable row per item number taken from the comma-separated
 * data field, each marked as written off. Tapping a row opens that item's reimbursement detail.
 * The whole view is hidden when data is empty. leftAligned sets the text gravity and must be set
 * before bindData to take effect.
 */
package app.viewholder2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import navigation.ActivityJump;
import app.trip.holder.OrderBaseViewHolder;

//表格viewholder
public class TableRowViewHolder extends OrderBaseViewHolder implements View.OnClickListener {
    private final TextView headerView;
    private final LinearLayout contentLayout;
    private final View rootView;
    private final Context context;

    private boolean leftAligned = true;

    public TableRowViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        headerView = itemView.findViewById(R.id.table_header);
        contentLayout = itemView.findViewById(R.id.table_content);
        rootView = itemView.findViewById(R.id.root_view);
    }

    @Override
    public void bindData(Object data) {
        if (!(data instanceof ApplyDetailBean.DataBean.DtComponentListBean)) {
            return;
        }
        ApplyDetailBean.DataBean.DtComponentListBean dataBean = (ApplyDetailBean.DataBean.DtComponentListBean) data;
        headerView.setText(dataBean.getLabel());
        // Clearing first keeps rows from piling up when the holder is reused.
        contentLayout.removeAllViews();
        if (TextUtils.isEmpty(dataBean.getData())) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            // String.split drops trailing empty parts, so "A1,B2," gives two rows, while ",A1"
            // gives an empty first row.
            String itemNos[] = dataBean.getData().split(",");
            for (String itemNo : itemNos) {
                // With a null parent, the inflated root's layout parameters from XML are not
                // applied.
                View item = LayoutInflater.from(context).inflate(R.layout.remiburse_write_off_item_layout, null);
                contentLayout.addView(item);
                TextView contentTV = item.findViewById(R.id.content_tv);
                if (leftAligned) {
                    contentTV.setGravity(Gravity.LEFT);
                } else {
                    contentTV.setGravity(Gravity.RIGHT);
                }
                contentTV.setText(itemNo + "（已冲销）");
                contentTV.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own itemNo, so each row opens its own detail.
                        ActivityJump.openReimburseDetailNotSupplement(context, itemNo, 2, false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Forwards the click with this row's adapter position only when a callback is set.
        // Tracking is recorded either way.
        if (callback != null) {
            callback.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /** 设置内容对齐方式，默认靠左 */
    public void setLeftAligned(boolean leftAligned) {
        // Only rows built by later bindData calls use the new alignment.
        this.leftAligned = leftAligned;
    }
}
