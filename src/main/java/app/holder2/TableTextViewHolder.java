/*
 * Displays a read-only header and content row for either a form component or an OCR invoice
 * result, taking the content from the bean's data or, when that is empty, its placeholder hint.
 */
package app.holder2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.OcrInvoiceResultListBean;

import app.base.BaseViewHolder2;
import app.config2.UserManager;

public class TableTextViewHolder extends BaseViewHolder2 {
    private final TextView headerView, contentView;
    private final Drawable[] contentDrawables;

    public TableTextViewHolder(View itemView) {
        super(itemView);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
        contentDrawables = contentView.getCompoundDrawables();
        rootView = itemView.findViewById(R.id.root_view);
    }

    @Override
    public void bind(Object obj) {
        if (obj instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            ApplyDetailBean.DataBean.DtComponentListBean invoice = (ApplyDetailBean.DataBean.DtComponentListBean) obj;
            // Clearing first stops a recycled view from showing the previous row's text when only
            // a hint is set below.
            contentView.setText(null);
            int type = invoice.getComponentId();
            // For componentId 3 the text comes from UserManager's getOrgName2 and is also written
            // into the component's value and data, replacing whatever they held.
            if (type == 3) {
                String contentValue = UserManager.getInstance(itemView.getContext()).getOrgName2();
                contentView.setText(contentValue);
                invoice.setValue(contentValue);
                invoice.setData(contentValue);
            } else {
                if (invoice.getData() == null || invoice.getData().isEmpty()) {
                    contentView.setHint(invoice.getPlaceholder());
                } else {
                    contentView.setText(invoice.getData());
                }
            }
            // These component ids drop every compound drawable from the content view.
            if (type == 10017 || type == 10014 || type == 13014) {
                contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                contentView.setCompoundDrawables(contentDrawables[0], contentDrawables[1], contentDrawables[2], contentDrawables[3]);
            }
            headerView.setText(invoice.getLabel());
        }
        // The two instanceof checks are independent; an object of neither type only reaches
        // afterBind.
        if (obj instanceof OcrInvoiceResultListBean) {
            OcrInvoiceResultListBean invoice = (OcrInvoiceResultListBean) obj;
            contentView.setText(null);
            long type = invoice.getComponentid();
            if (invoice.getData() == null || invoice.getData().isEmpty()) {
                contentView.setHint(invoice.getPlaceholder());
            } else {
                contentView.setText(invoice.getData());
            }
            // Same drawable removal, keyed on the invoice's long componentid.
            if (type == 11000006 || type == 11000004) {
                contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                contentView.setCompoundDrawables(contentDrawables[0], contentDrawables[1], contentDrawables[2], contentDrawables[3]);
            }
            headerView.setText(invoice.getLabel());
        }
        afterBind(obj);
    }
}
