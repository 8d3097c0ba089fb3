/*
 * Binds a numeric text field component: a header label and a digits-only EditText. The maximum
 * length and the leading-zero rule come from the first object of the component's otherprop JSON
 * array. afterTextChanged writes the trimmed text into the bean's value and data, or clears both
 * when the field is empty. It rejects a leading zero unless numberSetting allows one. bindData
 * detaches the watcher before filling the field and reattaches it afterwards, so text set by code
 * is not written back to the bean.
 */
package app.viewholder2;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.trip.holder.OrderBaseViewHolder;
import app.util.LogUtils2;
import app.util2.AppUtils;
import toast.ToastUtils2;

public class NumberInputViewHolder extends OrderBaseViewHolder implements TextWatcher, View.OnKeyListener {
    private final TextView headerView;
    private final EditText contentEdit;

    private ApplyDetailBean.DataBean.DtComponentListBean bean;
    // 为 true 时允许输入以 0 开头
    private boolean numberSetting;

    public NumberInputViewHolder(View itemView) {
        super(itemView);
        headerView = itemView.findViewById(R.id.table_header);
        contentEdit = itemView.findViewById(R.id.table_content);
        contentEdit.setOnKeyListener(this);
        // This two-digit limit applies until bindData installs the filter taken from the
        // component.
        contentEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(2)});
        contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        itemView2 = itemView.findViewById(R.id.root_view);
    }

    @Override
    public void bindData(Object data) {
        if (data == null) {
            return;
        }
        // Data that is not a bean only attaches the watcher. bean keeps its earlier value, so
        // edits go to the last bound bean, or nowhere if none was bound.
        if (!(data instanceof ApplyDetailBean.DataBean.DtComponentListBean)) {
            contentEdit.addTextChangedListener(this);
            return;
        }
        this.bean = ((ApplyDetailBean.DataBean.DtComponentListBean)data);
        itemView2.setVisibility(View.VISIBLE);
        // Component 11003 with automatic attachment counting hides the whole row and skips the
        // rest of the binding.
        if ((bean.getComponentId() == 11003) && bean.getOtherpropJsonObject() != null && !bean.getOtherpropJsonObject().isEmpty() && bean.getOtherpropJsonObject().get(0) != null
                && bean.getOtherpropJsonObject().get(0).isHasAttachNumAutoCount()) {
            itemView2.setVisibility(View.GONE);
            return;
        }

        headerView.setText(bean.getLabel());
        contentEdit.removeTextChangedListener(this);
        String otherProp = bean.getOtherprop();

        // maxLength stays 0 when maxNumber is absent or parsing fails. No length filter is
        // installed then.
        int maxLength = 0;
        numberSetting = false;

        try {
            // Settings are read from the first object of the array. Any parse failure leaves
            // maxLength 0 and numberSetting false.
            JSONObject jsonObject = new JSONArray(otherProp).getJSONObject(0);
            if (jsonObject.has("maxNumber")) {
                maxLength = jsonObject.getInt("maxNumber");
            }
            if (jsonObject.has("settingNumber")) {
                // numberSetting is only assigned when the key exists, otherwise it stays false.
                numberSetting = jsonObject.getBoolean("settingNumber");
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        // Component 11048 always gets two digits with leading zeros allowed, so "05" is accepted.
        if (bean.getComponentId() == 11048) {
            maxLength = 2;
            numberSetting = true;
        }
        contentEdit.setFilters(maxLength > 0
                ? new InputFilter[] {new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);

        String data1 = bean.getData();

        // Null or empty data clears the field and shows the placeholder as a hint.
        if ((data1 == null) || (data1 != null && data1.length() <= 0)) {
            contentEdit.setText(null);
            contentEdit.setHint(bean.getPlaceholder());
        } else {
            contentEdit.setText(bean.getData());
        }

        contentEdit.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if ((bean != null) && (s != null && s.length() > 0)) {
            String days = s.toString().trim();
            // For example, with numberSetting false, "07" shows a toast and clears the field. That
            // clearing triggers this method again with empty text, which nulls the bean's value
            // and data.
            boolean error = days.startsWith("0");
            if (!numberSetting && error) {
                ToastUtils2.show(R.string.data_is_illegal);
                contentEdit.setText(null);
            } else {
                bean.setValue(days);
                bean.setData(s.toString());
            }
        } else {
            if (bean != null) {
                bean.setData(null);
                bean.setValue(null);
            }
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.hideSoftInput((Activity) itemView.getContext());
        }
        return false;
    }

}
