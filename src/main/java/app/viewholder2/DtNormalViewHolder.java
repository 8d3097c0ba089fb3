/*
 * Shows one read-only form row whose content depends on its component id, and forwards taps on the
 * content to the adapter callback. bindData first resets visibility, colour, arrow icon and the
 * prompt, then fills the header and hint and picks a display rule per id. Some rows are shown or
 * hidden from the host-set showValue flag or from the otherprop JSON, some read totals and names
 * from the shared FeeInfo, and others format the bean's data or value. setShowValue and
 * setRuleFlag must be called before bindData to affect it. The nested OtherpropJsonObjectBean is
 * also accepted and shows only label, hint and data.
 */
package app.viewholder2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.TransformerBean;

import app.ext.JsonObjectExtensionsKt;
import app.trip.holder.OrderBaseViewHolder;
import reimbursement.FeeInfo;
import app.util.LogUtils2;
import app.util2.JsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DtNormalViewHolder extends OrderBaseViewHolder implements View.OnClickListener {


    private final TextView headerView;
    private final TextView contentView;
    private final TextView promptView;
    private final FeeInfo appStore;

    private final Context context;
    /**
     * Set by setShowValue; decides whether component 53 is shown.
     */
    private boolean showValue;

    public DtNormalViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        itemView2 = itemView.findViewById(R.id.root_view);
        itemView2.setVisibility(View.VISIBLE);
        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
        contentView.setOnClickListener(this);
        promptView = itemView.findViewById(R.id.table_prompt);
        appStore = FeeInfo.getInstance();
    }

    @SensorsDataInstrumented
    private void onPromptClick(View v) {
        if (clickHandler != null) {
            clickHandler.onSelected(promptView, null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Set by setRuleFlag; any "Y" in it drops the arrow icon for component 11064.
     */
    private String ruleFlag;

    @Override
    public void bindData(Object bea) {
        // Holders are recycled, so everything the cases below may change (hidden row, blue text,
        // removed arrow, visible prompt) is put back to its default before each bind.
        itemView2.setVisibility(View.VISIBLE);
        contentView.setEnabled(true);
        contentView.setTextColor(Color.parseColor("#636666"));
        contentView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(context, R.drawable.sgcc_icon_right_arrows_grey), null);
        if (promptView != null) {
            promptView.setVisibility(View.GONE);
        }
        if (bea instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            ApplyDetailBean.DataBean.DtComponentListBean bean = (ApplyDetailBean.DataBean.DtComponentListBean) bea;
            headerView.setText(bean.getLabel());
            contentView.setText(null);
            contentView.setHint(bean.getPlaceholder());
            int componentId = bean.getComponentId();
            String data = bean.getData();
            String value = bean.getValue();
            // Logs id, data and value on each bind of a component bean.
            LogUtils2.logInfoWithTag("DTNormalViewHolder", "componentId = " + componentId + "   data = " + data + "    value = " + value);
            switch (componentId) {
                case 53:
                    // When hidden, data and value on the bean are cleared, so the hidden row holds
                    // neither.
                    if (showValue) {
                        itemView2.setVisibility(View.VISIBLE);
                        contentView.setText(bean.getData());
                    } else {
                        itemView2.setVisibility(View.GONE);
                        bean.setData(null);
                        bean.setValue(null);
                    }
                    break;
                case 39:
                case 52:
                case 11053: {
                    // Data is shown first and the otherprop check below then decides visibility;
                    // with no otherprop the row is hidden.
                    contentView.setText(bean.getData());
                    //默认是不显示
                    if (TextUtils.isEmpty(bean.getOtherprop())) {
                        itemView2.setVisibility(View.GONE);
                        break;
                    }
                    try {
                        // The first element of the otherprop array is read as an object, and the
                        // row shows only when it has isShow true, e.g. [{"isShow":true}]. An empty
                        // array makes get(0) throw, which lands in the catch and hides the row.
                        JSONArray jsonArray = new JSONArray(bean.getOtherprop());
                        JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(0)));
                        if (jsonObject.has("isShow")) {
                            if (jsonObject.getBoolean("isShow")) {
                                //显示
                                itemView2.setVisibility(View.VISIBLE);
                            } else {
                                itemView2.setVisibility(View.GONE);
                            }
                        } else {
                            itemView2.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        LogUtils2.logStackTrace(e);
                        itemView2.setVisibility(View.GONE);
                    }
                    break;
                }
                case 11064:
                    // Empty data leaves the field blank with the placeholder as hint; otherwise
                    // data is shown.
                    if (TextUtils.isEmpty(data)) {
                        contentView.setHint(bean.getPlaceholder());
                    } else {
                        contentView.setText(data);
                    }

                    if (!TextUtils.isEmpty(ruleFlag) && ruleFlag.contains("Y")) {
                        contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        contentView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(context, R.drawable.sgcc_icon_right_arrows_grey), null);
                    }
                    break;
                case 11018: {
                    // The total deduction is shown with two decimals and no grouping, e.g. 1234.5
                    // as "1234.50", in blue.
                    double credit = appStore.totalDeductionAmount();
                    DecimalFormat df2 = new DecimalFormat("##0.00");
                    String format = df2.format(credit);
                    contentView.setText(format);
                    contentView.setTextColor(Color.parseColor("#2A5FD1"));
                    break;
                }
                case 11015:
                    // Shows FeeInfo's actTypeDisplayName and ignores the bean's data.
                    contentView.setText(appStore.actTypeDisplayName());
                    break;
                case 11056:
                    contentView.setText(bean.getData());

                    // The prompt appears only when FeeInfo has car-agree user ids and has a car;
                    // its click listener is attached here on each such bind.
                    if (!appStore.carAgreeUserIds().isEmpty() &&
                            appStore.isHasCar()) {
                        if (promptView != null) {
                            promptView.setVisibility(View.VISIBLE);
                            promptView.setOnClickListener(v -> onPromptClick(v));
                        }
                    }
                    break;
                case 11047:
                    // The value string holds a JSON array of results whose dictvalue fields are
                    // joined with commas: A and B build "A,B," and the last comma is removed to
                    // give "A,B". A null parse result returns from bindData without setting text.
                    ArrayList<TransformerBean.Data.ResultBean> result = JsonUtils.fromJsonType(value, new TypeToken<ArrayList<TransformerBean.Data.ResultBean>>() {
                    }.getType());
                    if (result == null) return;
                    StringBuilder builder = new StringBuilder(20);
                    for (TransformerBean.Data.ResultBean resultBean : result) {
                        builder.append(resultBean.getDictvalue()).append(",");
                    }
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    contentView.setText(builder);
                    break;
                case 11049:
                    if (TextUtils.isEmpty(data)) {
                        contentView.setHint(bean.getPlaceholder());
                    } else {
                        // Data is parsed as a JSON object, falling back to an empty one, and its
                        // "value" string is shown, or "" when absent.
                        JSONObject transfer = JsonObjectExtensionsKt.parseJsonObjectOrDefault(data, new JSONObject());
                        String transferInfo = JsonObjectExtensionsKt.getStringOrDefault(transfer, "value", "");
                        contentView.setText(transferInfo);
                    }
                    break;
                case 11026:
                case 11027:
                case 11030:
                case 11031:
                case 11032:
                    if (TextUtils.isEmpty(data)) {
                        contentView.setHint(bean.getPlaceholder());
                    } else {
                        // Shows value and data joined by a dash, e.g. value "X" and data "Y" as
                        // "X-Y".
                        contentView.setText(String.format("%s-%s", value, data));
                    }
                    break;
                default:
                    if (TextUtils.isEmpty(data)) {
                        contentView.setHint(bean.getPlaceholder());
                    } else {
                        // These ids are shown with two decimals, e.g. "3" as "3.00"; data that is
                        // not a number makes parseDouble throw out of bindData.
                        if (componentId == 10017
                                || componentId == 10014
                                || componentId == 10020) {
                            DecimalFormat df21 = new DecimalFormat("##0.00");
                            contentView.setText(df21.format(Double.parseDouble(data)));
                        } else {
                            contentView.setText(data);
                        }
                    }
                    // Component 10040 keeps the arrow only when its first otherprop object has
                    // isModify equal to "true"; the ids listed below always lose it.
                    if (componentId == 10040) {
                        if (bean.getOtherpropJsonObject() != null && !bean.getOtherpropJsonObject().isEmpty()
                                && !TextUtils.isEmpty(bean.getOtherpropJsonObject().get(0).isModify()) && bean.getOtherpropJsonObject().get(0).isModify().equals("true")) {
                            contentView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    ContextCompat.getDrawable(context, R.drawable.sgcc_icon_right_arrows_grey), null);
                        } else {
                            contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    } else if (componentId == 10017
                            || componentId == 10014
                            || componentId == 10034
                            || componentId == 10020
                            || componentId == 10053
                            || componentId == 10054
                            || componentId == 10055
                    ) {
                        contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;
            }
        }

        // Checked separately from the branch above; a nested otherprop bean shows its label and
        // either the placeholder hint or its data.
        if (bea instanceof ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean) {
            ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean bean = (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean) bea;
            headerView.setText(bean.getLabel());
            contentView.setText(null);
            // The hint is chosen by checking value, while the shown text comes from data.
            if (bean.getValue() == null) {
                contentView.setHint(bean.getPlaceholder());
            } else {
                contentView.setText(bean.getData());
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (callback != null) {
            // Passes the tapped view and this row's adapter position to the host callback before
            // the click is tracked.
            callback.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
    }

    public void setRuleFlag(String ruleFlag) {
        this.ruleFlag = ruleFlag;
    }

}
