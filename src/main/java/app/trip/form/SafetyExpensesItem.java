/*
 * Renders a form field for safety expenses: a yes/no value and, when yes, a safety expenses type
 * made of a code and a name. The state lives in the template's FromBody as two JSON strings with
 * the same keys, valueData holding the flag code and value holding the display label in the flag
 * slot. Tapping the value opens a single-choice popup whose pick is saved with no type; tapping
 * the type row loads a dictionary through DictModel, which answers through onData with a list to
 * pick from, or through onError3. Each pick ends in saveSafetyExpenses, which rewrites both
 * strings with isBind false.
 */
package app.trip.form;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.window.DTSingleSelectWindow;
import com.evtevia.trip.window.SelectFormDataWindow;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.SecureListBean;
import com.daltaza.fkb.saas.android.bean.Template;

import app.approval.DictModel;
import app.ext.JsonObjectExtensionsKt;
import app.loading.LoadingDialogHelper;
import app.recycler.ItemDelegate;
import app.util.LogUtils2;
import callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class SafetyExpensesItem extends ItemDelegate<Template> implements View.OnClickListener, DataCallback {

    private TextView labelView;
    private TextView valueView;

    private Context context;
    private LinearLayout extraLayout;
    private TextView extraHeader;
    private TextView extraContent;
    /**
     * Refreshed on each bind and click; saveSafetyExpenses writes into whichever template was
     * taken last.
     */
    private FromBody fromBody;
    /**
     * Mirrors the isBind flag read in bindItem.
     */
    private boolean bound;
    private DictModel presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.dt_create_secure_layout;
    }

    @Override
    protected void initItemView() {
        context = getContext2();

        labelView = (TextView) findView(R.id.table_header);
        valueView = (TextView) findView(R.id.table_content);

        extraLayout = (LinearLayout) findView(R.id.other_view);
        extraHeader = (TextView) findView(R.id.other_header);
        extraContent = (TextView) findView(R.id.other_content);
        // This item is the presenter's DataCallback, so dictionary results come back through
        // onData and onError3.
        presenter = new DictModel(this);

    }

    @Override
    protected void bindItem(@NotNull Template data, int position) {
        // Listeners and arrows are restored on every bind because a recycled view may have had
        // them removed for an earlier bound entry.
        extraContent.setOnClickListener(this::onExtraClick);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sgcc_icon_right_arrows_grey);
        valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        valueView.setOnClickListener(this);
        Drawable valueDrawable = ContextCompat.getDrawable(context, R.drawable.sgcc_icon_right_arrows_grey);
        extraContent.setCompoundDrawablesWithIntrinsicBounds(null, null, valueDrawable, null);
        labelView.setText(data.getLabel());
        valueView.setHint(data.getPlaceholder());

        fromBody = data.getFromBody();
        extraContent.setHint("请选择安全费用类型");
        try {
            JSONObject object = new JSONObject(fromBody.getValueData());
            String flag = JsonObjectExtensionsKt.getStringOrDefault(object, "safetyExpensesFlag", "");
            bound = JsonObjectExtensionsKt.getBooleanOrDefault(object, "isBind", false);
            // A bound entry is read-only: both rows lose their click listeners and arrow icons.
            if (JsonObjectExtensionsKt.getBooleanOrDefault(object, "isBind", false)) {
                extraContent.setOnClickListener(null);
                extraContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                valueView.setOnClickListener(null);
                valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // Flag "1" shows yes with the type row, "0" shows no and hides that row, and any other
            // flag leaves the views as they were.
            if ("1".equals(flag)) {
                valueView.setText("是");
                extraLayout.setVisibility(View.VISIBLE);
                extraHeader.setText("安全费用类型");
                // With no name only the code is shown; otherwise both are joined, so code "A1" and
                // name "Road" display "A1-Road".
                if (TextUtils.isEmpty(JsonObjectExtensionsKt.getStringOrDefault(object, "safetyExpensesName", ""))) {
                    String code = JsonObjectExtensionsKt.getStringOrDefault(object, "safetyExpensesCode", "");
                    extraContent.setText(code);
                } else {
                    String text = JsonObjectExtensionsKt.getStringOrDefault(object, "safetyExpensesCode", "") + "-" +
                            JsonObjectExtensionsKt.getStringOrDefault(object, "safetyExpensesName", "");
                    extraContent.setText(text);
                }
            } else if ("0".equals(flag)) {
                extraLayout.setVisibility(View.GONE);
                valueView.setText("否");
            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
    }

    @SensorsDataInstrumented
    private void onExtraClick(View view) {
        // The loading dialog is closed in onData or onError3 once the dictionary request answers.
        LoadingDialogHelper.show(context);
        presenter.loadAllDicts();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Reads the current template rather than the field so the popup reflects the entry bound
        // to this view.
        Template data = getData2();
        fromBody = data.getFromBody();
        DTSingleSelectWindow window = new DTSingleSelectWindow(getContext2());
        window.setTitle(data.getPlaceholder());
        // The selected code comes from valueData and its label from value, because
        // saveSafetyExpenses stores the label under the same flag key there.
        window.setTargetValue(JsonObjectExtensionsKt.getStringOrDefault(
                JsonObjectExtensionsKt.parseJsonObjectOrEmpty(fromBody.getValueData()), "safetyExpensesFlag", ""));
        window.setTargetLabel(JsonObjectExtensionsKt.getStringOrDefault(
                JsonObjectExtensionsKt.parseJsonObjectOrEmpty(fromBody.getValue()), "safetyExpensesFlag", ""));
        window.setOptions(data.getOptionsJsonObject());
        window.setComponentId(data.getComponentId());
        window.setOnItemClickListener2(this::onOptionSelected);

        new XPopup.Builder(getContext2()).isDestroyOnDismiss(true)
                .asCustom(window)
                .show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void onOptionSelected(View view, int position, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean data) {
        if (data == null) return;
        // Saves only the yes/no choice and clears any type code and name chosen before.
        saveSafetyExpenses(data.getValue(), data.getLabel(), "", "", false);
    }

    private void onCostTypeSelected(View view, int position, ApplyCommonBean.DataBean.ListBean datum) {
        if (datum == null) return;
        // A type with a code means yes; an empty code is taken as no.
        if (!TextUtils.isEmpty(datum.getCostTypeCode())) {
            saveSafetyExpenses("1", "是", datum.getCostTypeCode(), datum.getCostTypeDesc(), false);
        } else {
            saveSafetyExpenses("0", "否", "", "", false);
        }
    }

    public void saveSafetyExpenses(String result, String label, String code, String name, boolean bound) {
        // One object feeds both strings: with result "1" and label "是", valueData gets flag "1",
        // then the flag is overwritten and value gets flag "是", while code, name and isBind are
        // the same in both.
        JSONObject object = new JSONObject();
        JsonObjectExtensionsKt.putObject(object, "safetyExpensesFlag", result);
        JsonObjectExtensionsKt.putObject(object, "safetyExpensesCode", code == null ? "" : code);
        JsonObjectExtensionsKt.putObject(object, "safetyExpensesName", name == null ? "" : name);
        JsonObjectExtensionsKt.putBoolean(object, "isBind", bound);
        fromBody.setValueData(object.toString());
        // the display value holds the label instead of the flag code
        JsonObjectExtensionsKt.putObject(object, "safetyExpensesFlag", label);
        fromBody.setValue(object.toString());

        dispatchCancel();
    }


    @Override
    public void onData(Object result, int type) {
        // Closed before the null checks so the dialog goes away even when no list arrives.
        LoadingDialogHelper.dismiss();
        // The type argument is not checked; any result is treated as a SecureListBean.
        SecureListBean bean = (SecureListBean) result;
        if (bean == null || bean.getData() == null) return;

        List<SecureListBean.DataBean.ListBean> data = bean.getData().getList();
        List<ApplyCommonBean.DataBean.ListBean> mData = new ArrayList<>();
        if (data != null) {
            for (SecureListBean.DataBean.ListBean datum : data) {
                // Each dictionary entry becomes a cost-type row, dictCode as code and dictValue as
                // description, so the shared selection window can show it.
                ApplyCommonBean.DataBean.ListBean temp = new ApplyCommonBean.DataBean.ListBean();
                temp.setCostTypeCode(datum.getDictCode());
                temp.setCostTypeDesc(datum.getDictValue());
                mData.add(temp);
            }
        }

        JSONObject object;
        object = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(fromBody.getValueData());
        SelectFormDataWindow window = new SelectFormDataWindow(getContext2());
        window.setTitle("选择安全费用类型");
        // The saved code is passed so the window can mark the current choice.
        window.updateCostTypeList(mData, JsonObjectExtensionsKt.getStringOrDefault(object, "safetyExpensesCode", ""));
        window.setDataType(100005);
        window.setOnItemClickListener(this::onCostTypeSelected);
        new XPopup.Builder(getContext2()).isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .asCustom(window)
                .show();
    }

    @Override
    public void onError3(int result) {
        LoadingDialogHelper.dismiss();
        // Only error 0x21 records a no answer with no type; other errors just close the loading
        // dialog.
        if (result == 0x21) {
            saveSafetyExpenses("0", "否", "", "", false);
        }
    }
}
