/*
 * Binds one editable text field of a form component to its bean and keeps the bean in sync as the
 * user types. bindData fills the header, hint, length filters and counter from the bean while the
 * watcher is detached, then attaches this holder as the TextWatcher. Each edit then passes through
 * afterTextChanged, which strips newlines, carriage returns, tabs and spaces, redraws the counter
 * and writes the result into both value and data of the bound bean.
 */
package app.viewholder2;

import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.OrderBaseViewHolder;
import app.filter.SpecialCharFilter;

import java.text.MessageFormat;

public class DtEditViewHolder extends OrderBaseViewHolder implements TextWatcher {

    /**
     * Limit shown in the counter and compared in afterTextChanged; it is set again on each bind.
     */
    private int maxLength;
    private final TextView sizeView;
    private final View topView;
    private final TextView headerView;
    private final EditText contentEdit;
    private ApplyDetailBean.DataBean.DtComponentListBean bean;

    public DtEditViewHolder(View itemView) {
        super(itemView);
        topView = itemView.findViewById(R.id.item_dt_cr_top_view_1);
        headerView = itemView.findViewById(R.id.table_header);
        contentEdit = itemView.findViewById(R.id.table_content);
        itemView2 = itemView.findViewById(R.id.root_view);
        sizeView = itemView.findViewById(R.id.content_size);
        sizeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindData(Object bea) {
        if (bea instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            bean = (ApplyDetailBean.DataBean.DtComponentListBean) bea;
            headerView.setText(bean.getLabel());
            // The watcher is removed before the field is cleared and refilled, so these
            // programmatic setText calls don't run afterTextChanged and overwrite the bean's value
            // and data.
            contentEdit.removeTextChangedListener(this);
            contentEdit.setText("");
            // A maxlen of 0 falls back to 20 for the counter and the LengthFilter. The hint still
            // uses getMaxlen.
            maxLength = bean.getMaxlen() == 0 ? 20 : bean.getMaxlen();
            contentEdit.setHint(bean.getPlaceholder() + "(最多" + bean.getMaxlen() + "个字)");
            if (bean.getData() == null || bean.getData().isEmpty()) {
                sizeView.setText(MessageFormat.format("0/{0}", maxLength));
                if (bean.getMaxlen() != 0 ) {
                    contentEdit.setHint(bean.getPlaceholder() + "(最多" + bean.getMaxlen() + "个字)");
                    contentEdit.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(bean.getMaxlen())});
                } else {
                    contentEdit.setHint(bean.getPlaceholder());
                    contentEdit.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(20)});
                }
            } else {
                contentEdit.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(maxLength)});
                // The counter caps the count at maxLength to match what the LengthFilter lets the
                // field show; for example 25 stored characters with a limit of 20 show as 20/20.
                sizeView.setText(MessageFormat.format("{0}/{1}",
                        Math.min(bean.getData().length(), maxLength),
                        maxLength
                ));
                contentEdit.setText(bean.getData());
            }

            contentEdit.addTextChangedListener(this);
            // The field takes focus from touch only when the bean's isReasonapply is true.
            contentEdit.setFocusableInTouchMode(bean.isReasonapply());
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable p1) {
        String value = p1.toString();
        boolean isSet = false;
        int cursorPos2 = 0;
        //\n
        if (value.contains("\n")) {
            isSet = true;
            cursorPos2 = value.indexOf("\n");
            value = value.replace("\n", "");
        }

        if (value.contains("\r")) {
            isSet = true;
            cursorPos2 = value.indexOf("\r");
            value = value.replace("\r", "");
        }

        if (value.contains("\t")) {
            isSet = true;
            cursorPos2 = value.indexOf("\t");
            value = value.replace("\t", "");
        }

        if (value.contains(" ")) {
            isSet = true;
            cursorPos2 = value.indexOf(" ");
            value = value.replace(" ", "");
        }

        // At exactly maxLength the count is drawn red; otherwise the whole counter is grey.
        if (value.length() == maxLength) {
            sizeView.setText(Html.fromHtml("<font color='#d94646'>"
                    + value.length()
                    + "</font>/<font color='#999999'>"
                    + maxLength
                    + "</font>"));

        } else {
            sizeView.setText(Html.fromHtml("<font color='#999999'>"
                    + value.length()
                    + "/"
                    + maxLength
                    + "</font>"));
        }

        //设置
        bean.setValue(value);
        bean.setData(value);
        // setText re-enters this method because the watcher is attached; the second pass finds
        // nothing to strip, so isSet stays false and the recursion stops there.
        if (isSet) {
            contentEdit.setText(value);
            contentEdit.setSelection(cursorPos2 > -1 ? cursorPos2 : contentEdit.length());
        }
    }

    public View getTopView() {
        return topView;
    }
}
