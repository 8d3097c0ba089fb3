/*
 * Binds an OCR invoice field to an editable text box and writes every edit back into the bean's
 * value and data. bind detaches the watcher before touching the text, picks input filters from the
 * field's maxlen, and reattaches the watcher only when costInfoModify is null or 0; otherwise the
 * box is made non-focusable and keyless. afterTextChanged writes to the invoice stored by the
 * latest bind.
 */
package app.holder2;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.OcrInvoiceResultListBean;

import app.base.BaseViewHolder2;
import app.filter.SpecialCharFilter;

public class OcrInvoiceEditViewHolder extends BaseViewHolder2 implements TextWatcher {
    private final TextView headerView;
    private final EditText contentView;
    private final KeyListener keyListener;
    private OcrInvoiceResultListBean invoice;
    private View topView;
    private boolean showTopView = true;

    public OcrInvoiceEditViewHolder(View itemView) {
        super(itemView);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
        keyListener = contentView.getKeyListener();
        rootView = itemView.findViewById(R.id.root_view);
        topView = itemView.findViewById(R.id.item_dt_cr_top_view_1);
    }

    @Override
    public void bind(Object obj) {
        if (obj instanceof OcrInvoiceResultListBean) {
            OcrInvoiceResultListBean invoice = (OcrInvoiceResultListBean) obj;
            Integer modify = invoice.getCostInfoModify();
            this.invoice = invoice;
            headerView.setText(invoice.getLabel());
            contentView.setHint(invoice.getPlaceholder());
            // Removing first keeps setText below from writing into the bean; because the watcher
            // is this holder itself, at most one copy is ever attached.
            contentView.removeTextChangedListener(this);
            String data = invoice.getData();
            // Focus is turned back on first because an earlier read-only bind may have switched it
            // off on this recycled view.
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            // Length comes from maxlen when it is nonzero; with maxlen 0 the limit falls back to 20
            // characters.
            if (modify == null || modify == 0) {
                contentView.setText(data);
                if (data != null && data.length() > 0) {
                    contentView.setText(data);
                    contentView.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(invoice.getMaxlen() == 0 ? 20 : invoice.getMaxlen())});
                } else if (invoice.getMaxlen() != 0) {
                    contentView.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(invoice.getMaxlen())});
                } else {
                    contentView.setHint(invoice.getPlaceholder());
                    contentView.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(20)});
                }
                contentView.setKeyListener(keyListener);
                contentView.addTextChangedListener(this);
            } else {
                // Read-only: setKeyListener(null) stops typing and no watcher is attached, so the
                // bean is not changed from this view.
                contentView.setFocusable(false);
                contentView.setFocusableInTouchMode(false);
                contentView.setText(data);
                contentView.setKeyListener(null);
            }
            // Shows the top spacer with the color_f3f4f5 background.
            if (showTopView) {
                topView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.color_f3f4f5));
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }
        }
        // afterBind runs whatever type obj has, including when it is not an invoice.
        afterBind(obj);
    }

    /** Set before bind: the first row of a form shows no top spacer. */
    public void setTopLineVisible(boolean showTopView) {
        this.showTopView = showTopView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both value and data receive the same full text after each edit.
        invoice.setValue(editable.toString());
        invoice.setData(editable.toString());
    }
}
