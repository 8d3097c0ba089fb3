/*
 * Binds one row of an OCR invoice result list, a header plus content, from an
 * OcrInvoiceResultListBean or its nested OtherpropJsonObjectBean. Each bind resets the reused
 * views to defaults and fills the header and content. Three amount component ids are formatted to
 * two decimals and shown without an arrow. The item is then passed to afterBind. Taps on the
 * content are forwarded to the adapter's click listener with the row position.
 */
package app.holder2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.OcrInvoiceResultListBean;

import app.base.BaseViewHolder2;

import java.text.DecimalFormat;

/**
 * OcrInvoiceResultListBean 通用布局 {@link BaseViewHolder2}
 */
public class OcrInvoiceViewHolder extends BaseViewHolder2 implements View.OnClickListener {
    private final Context context;
    private final TextView tableHeader;
    private final TextView tableContent;
    private final TextView tablePrompt;

    public OcrInvoiceViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        rootView = itemView.findViewById(R.id.root_view);
        rootView.setVisibility(View.VISIBLE);
        tableHeader = itemView.findViewById(R.id.table_header);
        tableContent = itemView.findViewById(R.id.table_content);
        tableContent.setOnClickListener(this);
        tablePrompt = itemView.findViewById(R.id.table_prompt);
    }

    @Override
    public void bindData(Object data) {
        // Resets visibility, colour, arrow, prompt, and the header icon and listener, since a
        // previous item may have changed them.
        rootView.setVisibility(View.VISIBLE);
        tableContent.setEnabled(true);
        tableContent.setTextColor(Color.parseColor("#636666"));
        tableContent.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.sgcc_icon_right_arrows_grey), null);
        if (tablePrompt != null) {
            tablePrompt.setVisibility(View.GONE);
        }
        tableHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tableHeader.setCompoundDrawablePadding(0);
        tableHeader.setOnClickListener(null);

        if (data instanceof OcrInvoiceResultListBean) {
            OcrInvoiceResultListBean listBean = (OcrInvoiceResultListBean) data;
            tableHeader.setText(listBean.getLabel());
            tableContent.setText(null);
            tableContent.setHint(listBean.getPlaceholder());

            long componentId = listBean.getComponentid();
            String data1 = listBean.getData();

            // Empty data keeps the placeholder hint. For ids 11000006, 11000004 and 11000005 the
            // data must parse as a number and is shown with two decimals, so 12 becomes 12.00 and
            // 12.5 becomes 12.50.
            if (TextUtils.isEmpty(data1)) {
                tableContent.setHint(listBean.getPlaceholder());
            } else if (componentId == 11000006 || componentId == 11000004 || componentId == 11000005) {
                DecimalFormat df = new DecimalFormat("##0.00");
                tableContent.setText(df.format(Double.parseDouble(data1)));
            } else {
                tableContent.setText(data1);
            }
            // The same three ids never show the arrow, even when the data is empty.
            if (componentId == 11000006 ||
                    componentId == 11000004 ||
                    componentId == 11000005) {
                tableContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        //otherProp字段处理
        if (data instanceof OcrInvoiceResultListBean.OtherpropJsonObjectBean) {
            OcrInvoiceResultListBean.OtherpropJsonObjectBean listBean = (OcrInvoiceResultListBean.OtherpropJsonObjectBean) data;
            tableHeader.setText(listBean.getLabel());
            tableContent.setText(null);
            // The hint shows when value is null; otherwise the text comes from getData.
            if (listBean.getValue() == null) {
                tableContent.setHint(listBean.getPlaceholder());
            } else {
                tableContent.setText(listBean.getData());
            }
        }

        // Called for every item type, after all the fields above have been set.
        afterBind(data);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Passes the tapped view and its adapter position; analytics tracking runs afterwards
        // either way.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
