/*
 * Binds a single-line text field to a form component. bindComponent shows the label and stored
 * data, using IdCardFilter and the component's max length. afterTextChanged writes each edit back
 * to the component. After every edit, the optional ComponentCallback set through setListener
 * receives the holder's adapter position, so the owner can react to the change.
 */
package app.expense.holder;

import app.ui.listener.ComponentCallback;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.filter.IdCardFilter;
import app.trip.holder.ApplyComponentViewHolder;
import app.util2.AppUtils;
import toast.ToastUtils2;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

public class TextInputHolder extends ApplyComponentViewHolder implements TextWatcher, View.OnKeyListener {
    private final TextView header;
    private final EditText content;
    /**
     * Optional. While it is null, edits only update the component.
     */
    private ComponentCallback listener;


    private ApplyDetailBean.DataBean.DtComponentListBean component;

    public TextInputHolder(View itemView) {
        super(itemView);
        header = itemView.findViewById(R.id.table_header);
        content = itemView.findViewById(R.id.table_content);
        content.setOnKeyListener(this);
    }


    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        this.component = component;
        header.setText(component.getLabel());
        // Detaching the watcher before setText keeps the bind from rewriting the component or
        // notifying the listener.
        content.removeTextChangedListener(this);
        content.setInputType(InputType.TYPE_CLASS_TEXT);
        content.setHint(component.getPlaceholder());

        // Every component type gets the same IdCardFilter plus its max length; no type branch
        // applies here.
        content.setFilters(new InputFilter[]{new IdCardFilter(), new InputFilter.LengthFilter(component.getMaxlen())});
        String data = component.getData();
        if (data != null && data.length() > 0) {
            content.setText(component.getData());
        } else {
            content.setText(null);
            content.setHint(component.getPlaceholder());

        }
        content.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (component != null && s != null && s.length() > 0) {
            String input = s.toString().trim();
            boolean startWithZero = input.startsWith("0");
            // Component 204 input starting with 0 is refused with a toast. Emptying the field
            // re-runs this method with empty text, which clears value and data and notifies the
            // listener again.
            if (component.getComponentId() == 204 && startWithZero) {
                ToastUtils2.show(R.string.data_is_illegal);
                content.setText(null);
            } else {
                component.setValue(input);
                component.setData(s.toString());
            }
        } else {
            component.setData(null);
            component.setValue(null);
        }
        if (listener != null) {
            // The callback gets a null view and the current binding position. That position is
            // RecyclerView.NO_POSITION (-1) if the holder is not bound to an adapter.
            listener.onItemClick(null, getBindingAdapterPosition());
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // An Enter key-down hides the keyboard. Returning false still passes the key on to the
        // EditText.
        if (KeyEvent.KEYCODE_ENTER == keyCode
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.hideSoftInput((Activity) itemView.getContext());
            return false;
        }
        return false;
    }

    public void setListener(ComponentCallback listener) {
        this.listener = listener;
    }
}
