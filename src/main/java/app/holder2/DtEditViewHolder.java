/*
 * Binds a form component to an editable text box and copies every edit into the component's value
 * and data. bind detaches the watcher before setting text, chooses input filters from maxlen, and
 * reattaches the watcher only when costInfoModify is null or 0; otherwise the box becomes
 * non-focusable and keyless. Unlike the OCR variant, bind does not call afterBind, and
 * setShowTopView lets the owner control the spacer.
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
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.base.BaseViewHolder2;
import app.filter.SpecialCharFilter;

public class DtEditViewHolder extends BaseViewHolder2 implements TextWatcher {
    private final TextView headerView;
    private final EditText contentView;
    private final KeyListener keyListener;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private View topView;
    private boolean showTopView = true;

    public DtEditViewHolder(View itemView) {
        super(itemView);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
        keyListener = contentView.getKeyListener();
        rootView = itemView.findViewById(R.id.root_view);
        topView = itemView.findViewById(R.id.item_dt_cr_top_view_1);
    }

    @Override
    public void bind(Object obj) {
        if (obj instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            ApplyDetailBean.DataBean.DtComponentListBean component = (ApplyDetailBean.DataBean.DtComponentListBean) obj;
            Integer modify = component.getCostInfoModify();
            this.component = component;
            headerView.setText(component.getLabel());
            contentView.setHint(component.getPlaceholder());
            // Detaching before setText keeps the bean from being rewritten by the bind itself, and
            // at most one copy of this watcher is ever attached.
            contentView.removeTextChangedListener(this);
            String data = component.getData();
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            // Editable branch: maxlen sets the length limit when it is nonzero; maxlen 0 falls
            // back to 20 characters.
            if (modify == null || modify == 0) {
                contentView.setKeyListener(keyListener);
                contentView.setText(data);
                if (data != null && data.length() > 0) {
                    contentView.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(component.getMaxlen() == 0 ? 20 : component.getMaxlen())});
                } else if (component.getMaxlen() != 0) {
                    contentView.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(component.getMaxlen())});
                } else {
                    contentView.setHint(component.getPlaceholder());
                    contentView.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(20)});
                }
                contentView.addTextChangedListener(this);
            } else {
                // Read-only branch: focus is off, the key listener is cleared and no watcher is
                // attached, so the component is not changed from this view.
                contentView.setFocusable(false);
                contentView.setFocusableInTouchMode(false);
                contentView.setText(data);
                contentView.setKeyListener(null);
            }
            // showTopView is read at bind time, so setShowTopView must be called before bind to
            // take effect.
            if (showTopView) {
                topView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.color_f3f4f5));
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Uses the component stored by the latest bind; both fields get the same full text.
        component.setValue(editable.toString());
        component.setData(editable.toString());
    }

    public void setShowTopView(boolean showTopView) {
        this.showTopView = showTopView;
    }
}
