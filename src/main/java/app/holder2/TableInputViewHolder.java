/*
 * Binds one numeric form field: a label and an EditText whose accepted length, and whether a
 * leading zero is allowed, come from the bean's otherprop JSON. Typing writes the trimmed text
 * into the bean's value and the raw text into its data, so the bean mirrors the field. bind
 * detaches the TextWatcher before putting the bean's text into the field and reattaches it
 * afterwards, so that filling the field does not echo back into the bean. Pressing Enter hides the
 * keyboard.
 */
package app.holder2;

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

import util.KeyboardUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.base.BaseViewHolder2;
import app.util.Logger;

/**
 * 数字输入
 */
public class TableInputViewHolder extends BaseViewHolder2 implements TextWatcher, View.OnKeyListener {

  private final TextView headerView;
  private final EditText contentEdit;

  private ApplyDetailBean.DataBean.DtComponentListBean bean;
  /**
   * Set from settingNumber, or forced true for component 11048; afterTextChanged reads it to
   * reject input that starts with 0.
   */
  private boolean leadingZeroAllowed;

  public TableInputViewHolder(View itemView) {
    super(itemView);
    headerView = itemView.findViewById(R.id.table_header);
    contentEdit = itemView.findViewById(R.id.table_content);
    contentEdit.setOnKeyListener(this);
      // Default of two characters until bind replaces the filter with the configured maximum.
      contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
    contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
      rootView = itemView.findViewById(R.id.root_view);
  }

  @Override
  public void bind(Object data) {
      if(data == null) return;
      if (data instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
          bean = (ApplyDetailBean.DataBean.DtComponentListBean) data;
          rootView.setVisibility(View.VISIBLE);

          // 自动统计附件数量时不显示
          if (bean.getComponentId() == 11003) {
              List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherprops = bean.getOtherpropJsonObject();
              // Only the first element of the other-properties list is checked; when the row is
              // hidden, bind returns before the text watcher is detached or reattached.
              if (otherprops != null && !otherprops.isEmpty() && otherprops.get(0) != null && otherprops.get(0).isHasAttachNumAutoCount()) {
                  rootView.setVisibility(View.GONE);
                  return;
              }
          }
          headerView.setText(bean.getLabel());
          contentEdit.removeTextChangedListener(this);
          // max stays 0 when otherprop has no maxNumber or fails to parse, and no length filter is
          // installed then.
          int max = 0;
          this.leadingZeroAllowed = false;
          String otherprop = bean.getOtherprop();
          // otherprop is read as a JSON array whose first object carries the optional maxNumber
          // and settingNumber keys; a parse failure is only logged and the defaults are kept.
          try {
              JSONArray jsonArray = new JSONArray(otherprop);
              JSONObject object = jsonArray.getJSONObject(0);
              boolean can = false;
              if (object.has("maxNumber")) {
                  max = object.getInt("maxNumber");
              }
              if (object.has("settingNumber")) {
                  can = object.getBoolean("settingNumber");
                  this.leadingZeroAllowed = can;
              }
          } catch (JSONException e) {
              Logger.printStackTrace(e);
          }

          // 该组件固定为两位数，且允许以0开头
          if (bean.getComponentId() == 11048) {
              max = 2;
              this.leadingZeroAllowed = true;
          }

          contentEdit.setFilters(max > 0
                  ? new InputFilter[]{new InputFilter.LengthFilter(max)} : new InputFilter[0]);

          String data1 = bean.getData();
          if (data1 != null && data1.length() > 0) {
              contentEdit.setText(bean.getData());
          } else {
              // Empty data clears the text so a recycled row does not keep a previous value, and
              // the placeholder is shown as the hint instead.
              contentEdit.setText(null);
              contentEdit.setHint(bean.getPlaceholder());
          }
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
    // When leading zeros are disallowed, typing "05" shows the illegal-data toast and clears the
    // field; that setText(null) runs this method again with empty text, which takes the else
    // branch and clears the bean's data and value.
    if (bean != null && s != null && s.length() > 0) {
      String trimmed = s.toString().trim();
      boolean startZero = trimmed.startsWith("0");
      if (!leadingZeroAllowed && startZero) {
        toast.ToastUtils2.show(R.string.data_is_illegal);
        contentEdit.setText(null);
      } else {
        bean.setValue(trimmed);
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
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
      // Casts the context to Activity, so the row must be inflated with an activity context;
      // returning false lets the Enter event still reach the EditText.
      KeyboardUtils2.hideSoftInput((Activity) itemView.getContext());
    }
    return false;
  }
}
