/*
 * Renders a two-part form item: a single-choice field and, when the choice is "是" or "true", a
 * free-text description with a length counter. The choice and the text live in two JSON objects,
 * dataJson with the labels shown and valueJson with the values stored, and both are written into
 * the component as strings after each option pick and each text change. bindData rebuilds both
 * objects from the component, onClick opens a single-select popup seeded with the current choice,
 * and a pick goes through onOptionSelected into applyOption, which clears the description and
 * updates FeeInfo flags for components 11037 and 11038. Component 11037 can also be locked, which
 * hides the arrow and ignores taps.
 */
package app.viewholder2;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.window.DTSingleSelectWindow;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.OrderBaseViewHolder;
import reimbursement.FeeInfo;
import app.navigation.EventSender;
import app.util.LogUtils2;
import filter.EmojiInputFilter;
import toast.ToastUtils2;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单选项加补充说明的组合项
 */
public class CompoundViewHolder extends OrderBaseViewHolder implements View.OnClickListener, TextWatcher {

    private final TextView titleView;
    private final TextView tableHeader;
    private final TextView tableContent;
    private final TextView sizeView;
    private final View wbsLayout;
    private final EditText contentEdit;
    private ApplyDetailBean.DataBean.DtComponentListBean component;

    /**
     * Both are replaced by bindData and applyOption, then extended in place by afterTextChanged,
     * so text typed after a pick is merged into that pick's objects.
     */
    private JSONObject valueJson;//value参数 用来持久化的
    private JSONObject dataJson;// data参数 用来显示的

    public CompoundViewHolder(View itemView) {
        super(itemView);

        tableHeader = itemView.findViewById(R.id.table_header);
        tableContent = itemView.findViewById(R.id.table_content);
        titleView = itemView.findViewById(R.id.compoundTitle);
        contentEdit = itemView.findViewById(R.id.compoundContent);
        sizeView = itemView.findViewById(R.id.sizeTV);
        wbsLayout = itemView.findViewById(R.id.wbs_layout);

        tableContent.setOnClickListener(this);

        // Registered once here; bindData detaches it only around its own reset.
        contentEdit.addTextChangedListener(this);
    }

    @Override
    public void bindData(Object data) {
        component = (ApplyDetailBean.DataBean.DtComponentListBean) data;
        tableHeader.setText(component.getLabel());
        tableContent.setHint(component.getPlaceholder());
        // Lock rule: component 11037 whose hotelOverFlagCanEdit is not 1 shows no arrow, and
        // onClick checks the same condition to ignore taps.
        if (11037 == component.getComponentId() && component.getHotelOverFlagCanEdit() != 1) {//住宿超标、不让编辑
            tableContent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, 0 , 0);
        } else {
            tableContent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.sgcc_icon_right_arrows_grey, 0);
        }
        // otherpropJsonObject must have at least one entry; the first one supplies the
        // description's max length, hint and title.
        int maxlen = component.getOtherpropJsonObject().get(0).getMaxlen();
        InputFilter filter = new InputFilter.LengthFilter(maxlen);//输入字长限制
        // The emoji filter runs before the length cap.
        InputFilter[] filters = new InputFilter[]{new EmojiInputFilter(), filter};
        contentEdit.setFilters(filters);

        String hint = component.getOtherpropJsonObject().get(0).getPlaceholder();
        contentEdit.setHint(hint);

        // 存在数据时回填选项和底部编辑框的输入内容
        try {
            if (!TextUtils.isEmpty(component.getData())) {
                dataJson = new JSONObject(component.getData());
                // If data or value fails to parse, or data has no "value" key, the JSONException
                // is logged and the rest of the restore is skipped.
                valueJson = new JSONObject(component.getValue());

                String label = dataJson.getString("value");
                tableContent.setText(label);
                if ("是".equals(label)) {
                    wbsLayout.setVisibility(View.VISIBLE);
                    titleView.setText(component.getOtherpropJsonObject().get(0).getTitle());
                } else {
                    wbsLayout.setVisibility(View.GONE);
                }

                tableContent.setHint(hint);
                String des = "";
                if (dataJson.has("hotelFeeOverDesc")) {
                    des = dataJson.getString("hotelFeeOverDesc");
                }
                String des0 = "";
                if (dataJson.has("hotelSubsidyDesc")) {
                    des0 = dataJson.getString("hotelSubsidyDesc");
                }

                // The over-limit description wins when non-empty:
                // {"hotelFeeOverDesc":"A","hotelSubsidyDesc":"B"} shows "A", while an empty
                // hotelFeeOverDesc falls back to "B".
                if (!TextUtils.isEmpty(des)) {
                    des0 = des;
                }
                // The listener is still attached here, so this setText runs afterTextChanged,
                // which writes the description back into both objects and the component and
                // refreshes the counter.
                contentEdit.setText(des0);//用户自己编辑的描述
            } else {
                dataJson = new JSONObject();
                valueJson = new JSONObject();
                tableContent.setText(null);
                wbsLayout.setVisibility(View.GONE);
                // Detaching first stops clearing the text from writing an empty description into
                // the freshly reset objects.
                contentEdit.removeTextChangedListener(this);
                contentEdit.setText(null);
                contentEdit.addTextChangedListener(this);
                // MessageFormat formats numbers with locale grouping, so a maxlen of 200 shows
                // "0/200" while 1000 would show "0/1,000" in an English locale.
                sizeView.setText(MessageFormat.format("{0}/{1}", 0, maxlen));
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Before any bind, a tap is only tracked.
        if (component == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (11037 == component.getComponentId() && component.getHotelOverFlagCanEdit() != 1) {
            LogUtils2.logDebugWithTag("CompoundViewHolder", "不可编辑");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options = component.getOptionsJsonObject();
        DTSingleSelectWindow dtSingleSelectWindow = new DTSingleSelectWindow(itemView.getContext());
        String placeholder = component.getPlaceholder();
        String label = component.getLabel();
        // The popup title prefers the placeholder and falls back to the label.
        if (TextUtils.isEmpty(placeholder)) {
            dtSingleSelectWindow.setTitle(label);
        } else {
            dtSingleSelectWindow.setTitle(placeholder);
        }
        dtSingleSelectWindow.setOptions(options);
        // When data is present, both data and value must be JSON objects with a "value" key.
        // Otherwise the exception propagates and the picker is never shown.
        if (!TextUtils.isEmpty(component.getData())) {
            String parseTargetLabel = parseTargetValue(component.getData());
            dtSingleSelectWindow.setTargetLabel(parseTargetLabel);
            String parseTargetValue = parseTargetValue(component.getValue());
            dtSingleSelectWindow.setTargetValue(parseTargetValue);
        }
        dtSingleSelectWindow.setOnItemClickListener2((view, position, t) -> onOptionSelected(view, position, t));

        new XPopup.Builder(itemView.getContext())
                .isDestroyOnDismiss(true)
                .asCustom(dtSingleSelectWindow)
                .show();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    String parseTargetValue(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return object.getString("value");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void onOptionSelected(View v, int position, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean) {
        // A null selection leaves everything unchanged.
        if (bean == null) {
            return;
        }

        if (component.getComponentId() == 11037) {
            // For 11037 the toasts only warn; the choice is applied either way.
            if ("是".equals(bean.getLabel()) || "true".equals(bean.getValue())) {
                ToastUtils2.show("修改为“是”后，住宿超标金额将记为0元，请核对后修改。");
            }

            if ("否".equals(bean.getLabel()) || "false".equals(bean.getValue())) {
                ToastUtils2.show("修改为“否”后，请重新核对单据中的住宿超标金额");
            }
        }
        applyOption(bean);
    }

    private void applyOption(ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean) {
        tableContent.setText(bean.getLabel());
        // A pick discards the old description: both objects start fresh, and clearing the text
        // runs afterTextChanged, which adds an empty description key before "value" is put.
        dataJson = new JSONObject();
        valueJson = new JSONObject();

        contentEdit.setText(null);
        try {
            dataJson.put("value", bean.getLabel());
            valueJson.put("value", bean.getValue());

            // Here the description shows for option value "true", while bindData shows it for
            // label "是".
            if ("true".equals(bean.getValue())) {
                wbsLayout.setVisibility(View.VISIBLE);
                tableContent.setHint(component.getOtherpropJsonObject().get(0).getPlaceholder());
                titleView.setText(component.getOtherpropJsonObject().get(0).getTitle());
            } else {
                wbsLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        component.setValue(valueJson.toString());
        component.setData(dataJson.toString());

        // 11038 stores its value as FeeInfo's auto-submit flag and sends event 5; 11037 stores its
        // value as the check flag.
        if (component.getComponentId() == 11038) {
            FeeInfo.getInstance().setAutoSubmitFlag(bean.getValue());
            EventSender.sendWhat(5);
        }
        if (component.getComponentId() == 11037) {// 住宿超标
            FeeInfo.getInstance().setCheckFlag(bean.getValue());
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
        try {
            // 11038 keeps the text under hotelSubsidyDesc and any other id under hotelFeeOverDesc;
            // both objects get the same text.
            if (component.getComponentId() == 11038) {
                dataJson.put("hotelSubsidyDesc", editable.toString());
                valueJson.put("hotelSubsidyDesc", editable.toString());
            } else {
                dataJson.put("hotelFeeOverDesc", editable.toString());
                valueJson.put("hotelFeeOverDesc", editable.toString());
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        component.setValue(valueJson.toString());
        component.setData(dataJson.toString());
        // The counter shows characters typed against the cap, e.g. 12 characters with maxlen 200
        // gives "12/200".
        sizeView.setText(MessageFormat.format("{0}/{1}", editable.toString().length(), component.getOtherpropJsonObject().get(0).getMaxlen()));
    }
}
