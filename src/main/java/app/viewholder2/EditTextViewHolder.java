/*
 * Binds a single text field of a form component: label, hint, text taken from the component data,
 * and emoji and length filters. Each edit writes the text back into both value and data. When
 * costInfoModify is non-zero the field is locked by removing focus and the key listener; otherwise
 * the key listener saved in the constructor is put back, so a recycled holder can switch between
 * locked and editable.
 */
package app.viewholder2;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.OrderBaseViewHolder;
import filter.EmojiInputFilter;

public class EditTextViewHolder extends OrderBaseViewHolder implements TextWatcher {

    private final TextView tableHeader;
    private final EditText contentEdit;
    /**
     * Saved so that an editable bind can restore it after a locked bind has set it to null.
     */
    private final KeyListener keyListener;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private boolean showDivider = true;
    private View dividerView;

    public EditTextViewHolder(View itemView) {
        super(itemView);
        tableHeader = itemView.findViewById(R.id.table_header);
        contentEdit = itemView.findViewById(R.id.table_content);
        keyListener = contentEdit.getKeyListener();
        itemView2 = itemView.findViewById(R.id.root_view);
        dividerView = itemView.findViewById(R.id.item_dt_cr_top_view_1);
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
    }

    @Override
    public void bindData(Object data) {
        if (data instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            ApplyDetailBean.DataBean.DtComponentListBean bean = (ApplyDetailBean.DataBean.DtComponentListBean) data;
            Integer banEdit = bean.getCostInfoModify();
            this.component = bean;
            tableHeader.setText(bean.getLabel());
            contentEdit.setHint(bean.getPlaceholder());
            // Detached before setText so loading data is not written back; in the locked branch it
            // stays detached, so nothing is written.
            contentEdit.removeTextChangedListener(this);
            String value = bean.getData();
            // Focus is turned back on first so a holder last bound as locked becomes editable
            // again.
            contentEdit.setFocusable(true);
            contentEdit.setFocusableInTouchMode(true);
            //costInfoModify不为0时，输入框不可编辑
            if (banEdit != null && banEdit != 0) {
                contentEdit.setFocusable(false);
                contentEdit.setFocusableInTouchMode(false);
                contentEdit.setText(value);
                contentEdit.setKeyListener(null);
            } else {
                contentEdit.setKeyListener(keyListener);
                contentEdit.setText(value);
                if (value != null && value.length() > 0) {
                    // The length cap is maxlen when non-zero, otherwise 20, e.g. maxlen 0 allows
                    // 20 characters and maxlen 50 allows 50; both branches end with the same cap.
                    contentEdit.setFilters(new InputFilter[]{new EmojiInputFilter(),
                            new InputFilter.LengthFilter(bean.getMaxlen() != 0 ? bean.getMaxlen() : 20)});
                } else {
                    if (bean.getMaxlen() != 0) {
                        contentEdit.setFilters(new InputFilter[]{new EmojiInputFilter(),
                                new InputFilter.LengthFilter(bean.getMaxlen())});
                    } else {
                        contentEdit.setHint(bean.getPlaceholder());
                        contentEdit.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});
                    }
                }
                contentEdit.addTextChangedListener(this);
            }
            // The divider is only ever made visible here; with showDivider false its visibility is
            // left as it was.
            if (showDivider) {
                dividerView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.color_f3f4f5));
                dividerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Value and data receive the same raw text.
        component.setValue(s.toString());
        component.setData(s.toString());
    }
}
