/*
 * Renders one read-only field of an application detail as a title and a text, choosing by
 * componentId how the text is built from the component's data, value and otherprop and whether the
 * row is hidden. A recycled holder is bound again, so bindComponent first resets visibility, text,
 * drawables and listeners; a switch then handles the special ids. Ids that break out of the
 * switch, and ids it does not list, reach a common step that shows data, or value-data for a few
 * ids. Flags from enableEditing, setShowDetail and setEditable, and the plate and type from
 * setCarInfo, are read during binding or on click, so they must be set before those run.
 */
package app.expense.holder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.evtevia.ui.view.CenteredImageSpan;
import com.daltaza.fkb.saas.android.activity.reimburse.SelectReimbursementActivity;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.TransformerBean;
import com.jalbevia.trip.reimbursement.view.ApprovalReasonDialog;
import com.daltaza.fkb.saas.android.view.EAgreeCarFlagWindow;

import toast.ToastUtils2;

import app.trip.holder.ApplyComponentViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.util.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.util2.JsonUtils;

import app.ext.JsonObjectExtensionsKt;

public class FormDetailViewHolder extends ApplyComponentViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private final View rootView;
    private final TextView titleView;
    private final TextView contentView;
    private final LinearLayout otherView;//车船超标和安全费用
    private final TextView otherHeader;
    private final TextView otherContent;
    private final TextView eCarView;
    /**
     * value and label keep the last bound component's value and label, which onClick sends to the
     * next screen.
     */
    private String value;
    private String label;
    /**
     * Set only through setCarInfo and passed to the car window; both are null until setCarInfo is
     * called.
     */
    private String carPlate, carType;
    /**
     * editEnabled, showDetail and editable are read only inside bindComponent, for ids 11021, 53
     * and 11060 respectively, so they must be set before binding to take effect.
     */
    private boolean editEnabled = false;
    private boolean showDetail;
    private boolean editable;

    public FormDetailViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.root_view);
        titleView = (TextView) itemView.findViewById(R.id.detail_title);
        contentView = (TextView) itemView.findViewById(R.id.detail_content);
        contentView.setCompoundDrawables(null, null, null, null);
        otherView = (LinearLayout) itemView.findViewById(R.id.other_view);
        otherHeader = (TextView) itemView.findViewById(R.id.other_header);
        otherContent = (TextView) itemView.findViewById(R.id.other_content);
        eCarView = itemView.findViewById(R.id.tv_e_car);
    }
    @Override
    public void bindComponent(final ApplyDetailBean.DataBean.DtComponentListBean bean) {
        if (bean == null) {
            return;
        }
        // Each non-null bind starts visible, with the extra row and the car link hidden and the
        // text cleared, so state left by a component bound earlier does not carry over.
        rootView.setVisibility(View.VISIBLE);
        if (otherView != null) {
            otherView.setVisibility(View.GONE);
        }
        if (eCarView != null) {
            eCarView.setVisibility(View.GONE);
        }
        contentView.setText("");
        String content = bean.getData();
        value = bean.getValue();
        label = bean.getLabel();
        titleView.setText(String.format("%s：", label));
        contentView.setCompoundDrawables(null, null, null, null);
        contentView.setOnClickListener(null); //先清除点击事件
        // Only id 25 gets long-press copy; every other id clears it, because this holder may have
        // been bound to id 25 before.
        if (bean.getComponentId() == 25) {
            contentView.setOnLongClickListener(this);
        } else {
            contentView.setOnLongClickListener(null);
        }
        switch (bean.getComponentId()) {
            case 52:
                contentView.setText(bean.getData());
                if (TextUtils.isEmpty(bean.getOtherprop())) { //是否可见
                    rootView.setVisibility(View.GONE);
                    return;
                }
                // The row is shown only when otherprop is a JSON array whose first element has
                // isShow set to true. A missing key, a false value or any parse failure hides it,
                // including an empty array, where get(0) throws.
                try {
                    JSONArray jsonArray = new JSONArray(bean.getOtherprop());
                    JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(0)));
                    if (jsonObject.has("isShow")) {
                        if (jsonObject.getBoolean("isShow")) {
                            rootView.setVisibility(View.VISIBLE);
                        } else {
                            rootView.setVisibility(View.GONE);
                        }
                    } else {
                        rootView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                    rootView.setVisibility(View.GONE);
                }
                break;
            case 40:
            case 10049:
            case 11054:
            case 13015:
                // value is parsed as a JSON object whose value field is Y or N; for example,
                // {"value":"Y","secureFeeCode":"S01","secureFeeName":"Parking"} on id 40 shows 是
                // and an extra row reading S01-Parking, and an empty name leaves just S01. Any
                // other value leaves the text empty, and every branch returns without reaching the
                // common step.
                JSONObject jsonObject = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(value);
                String feeOver = JsonObjectExtensionsKt.getStringOrDefault(jsonObject,"value","");
                if ("Y".equals(feeOver)) {
                    contentView.setText("是");
                    if (otherView != null) {
                        otherView.setVisibility(View.VISIBLE);
                    }
                    String otherContentStr = "";
                    if (bean.getComponentId() == 11054 || bean.getComponentId() == 13015 || bean.getComponentId() == 40) { //安全费用
                        if (otherHeader != null) {
                            otherHeader.setText("安全费用类型：");
                        }
                        String secureFeeName = JsonObjectExtensionsKt.getStringOrDefault(jsonObject, "secureFeeName", "");
                        String secureFeeCode = JsonObjectExtensionsKt.getStringOrDefault(jsonObject,"secureFeeCode", "");
                        if (TextUtils.isEmpty(secureFeeName)) {
                            otherContentStr = secureFeeCode;
                        } else {
                            otherContentStr = secureFeeCode + "-" + secureFeeName;
                        }
                    } else { //车船超标
                        if (otherHeader != null) {
                            otherHeader.setText("超标原因：");
                        }
                        // Only id 10049 reaches this branch; it shows feeOverDesc, or an empty
                        // string when that field is absent.
                        String feeOverDesc = JsonObjectExtensionsKt.getStringOrDefault(jsonObject,"feeOverDesc", "");
                        otherContentStr = feeOverDesc;
                    }
                    if (otherContent != null) {
                        otherContent.setText(otherContentStr);
                    }
                } else if ("N".equals(feeOver)) {
                    if (otherView != null) {
                        otherView.setVisibility(View.GONE);
                    }
                    contentView.setText("否");
                }
                return;
            case 11015:    //人员选择
                // value must be a JSON array of objects that each have a name, and the names are
                // joined with commas, so [{"name":"A"},{"name":"B"}] shows A,B. A null value or a
                // parse error leaves the text empty.
                if (value == null) return;
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    JSONArray personArray = new JSONArray(value);
                    for (int i = 0; i < personArray.length(); i++) {
                        stringBuilder.append(personArray.getJSONObject(i).getString("name"));
                        if (i != personArray.length() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    contentView.setText(stringBuilder.toString());
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
                return;
            case 11056:    //车辆展示组件
                //EagreeCarFlag 为 1 时才显示查看图标
                if (bean.getOtherpropJsonObject() != null && !bean.getOtherpropJsonObject().isEmpty() &&
                        bean.getOtherpropJsonObject().get(0).getEagreeCarFlag()==1){
                    // The click opens the car window with whatever setCarInfo last stored; after
                    // this case the common step below still sets the text to data.
                    if (eCarView != null) {
                        eCarView.setVisibility(View.VISIBLE);
                        eCarView.setOnClickListener(this::showEagreeCarWindow);
                    }
                }else {
                    if (eCarView != null) {
                        eCarView.setVisibility(View.GONE);
                    }
                }

                break;


            case 11021:
                if (TextUtils.isEmpty(content)) {
                    rootView.setVisibility(View.GONE);
                    return;
                }
                // The pen icon appears only when editing is enabled and the first otherprop entry
                // reports approver modification; a missing or empty otherprop counts as false.
                boolean autoCreateReportName;
                if (bean.getOtherpropJsonObject() == null || bean.getOtherpropJsonObject().isEmpty()) {
                    autoCreateReportName = false;
                } else
                    autoCreateReportName = bean.getOtherpropJsonObject().get(0).isHasApproverModified();
                if (editEnabled && autoCreateReportName) {
                    CenteredImageSpan mSpan = new CenteredImageSpan(itemView.getContext(), R.drawable.ui_icon_blue_pen);
                    // The trailing - is a placeholder character that the span draws over, so the
                    // pen shows right after the text; clicking the text opens the input dialog.
                    SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder(content + "-");
                    stringBuilder1.setSpan(mSpan, stringBuilder1.length() - 1, stringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    contentView.setText(stringBuilder1);
                    contentView.setOnClickListener(v -> showInputDialog(bean, mSpan, v));
                } else {
                    contentView.setText(content);
                    contentView.setOnClickListener(null);
                }
                return;
            case 11049:
                if (TextUtils.isEmpty(content)) { //是否可见
                    rootView.setVisibility(View.GONE);
                } else {
                    // In this case data, not value, is parsed as a JSON object and its value field
                    // is shown; unparsable data falls back to an empty object and shows nothing.
                    JSONObject otherProps = JsonObjectExtensionsKt.parseJsonObjectOrDefault(content, new JSONObject());
                    String value2 = JsonObjectExtensionsKt.getStringOrDefault(otherProps, "value", "");
                    contentView.setText(value2);
                }
                return;

            case 53:
                // This case breaks instead of returning, so when the row is shown the common step
                // sets data again.
                if (showDetail) {
                    rootView.setVisibility(View.VISIBLE);
                    contentView.setText(bean.getData());
                } else {
                    rootView.setVisibility(View.GONE);
                }
                break;
            case 11003: {
                // The row is hidden when the first otherprop entry reports automatic attachment
                // counting; otherwise the common step shows data.
                if (bean.getOtherpropJsonObject() != null && !bean.getOtherpropJsonObject().isEmpty() && bean.getOtherpropJsonObject().get(0) != null && bean.getOtherpropJsonObject().get(0).isHasAttachNumAutoCount()) {
                    rootView.setVisibility(View.GONE);
                    return;
                }
            }
            break;
            case 11060:
                // The row is hidden unless setEditable(true) ran before binding; when it is shown,
                // the common step sets the same data again.
                if (!editable) {
                    rootView.setVisibility(View.GONE);
                } else {
                    contentView.setText(content);
                }
                break;
            case 11047:
                Type type = new TypeToken<ArrayList<TransformerBean.Data.ResultBean>>() {
                }.getType();
                // value is parsed as a list of result beans whose dictvalue fields are joined by
                // commas, so entries A and B give A,B. A null parse hides the row, and an empty
                // list shows empty text because the trailing comma is removed only when something
                // was appended.
                ArrayList<TransformerBean.Data.ResultBean> transformerData = (ArrayList<TransformerBean.Data.ResultBean>) JsonUtils.fromJsonType(value, type);
                if (transformerData == null) {
                    rootView.setVisibility(View.GONE);
                    return;
                }
                StringBuilder builder = new StringBuilder(20);
                for (TransformerBean.Data.ResultBean bean1 : transformerData) {
                    builder.append(bean1.getDictvalue());
                    builder.append(",");
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                contentView.setText(builder);
                return;
        }
        //常规打印为看文字为 '3-三等品'  合并数据
        if (bean.getComponentId() == 11026 ||
                bean.getComponentId() == 11027 ||
                bean.getComponentId() == 11030 ||
                bean.getComponentId() == 11031 ||
                bean.getComponentId() == 11032) {
            contentView.setText(String.format("%s-%s", value, content));
        } else {
            // Ids not listed in the switch, and cases that break out of it, show data unchanged.
            contentView.setText(content);
        }
    }

    public void setCarInfo(String carPlate, String carType) {
        this.carPlate = carPlate;
        this.carType = carType;
    }


    /**
     * Records a tracking event, then opens SelectReimbursementActivity from the view's context
     * with the last bound value and label and with can_no_select set to true.
     */
    @Override
    public void onClick(View view) {
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setEventId("s_home_ToDo_Approval_detail_mulReimbursement");
        trackEvent.setEventName("首页_待办事项_已审批_审批单详情_多人报销点击事件");
        EventTracker.track(trackEvent);

        Intent intent = new Intent(view.getContext(), SelectReimbursementActivity.class);
        intent.putExtra("data", value);
        intent.putExtra("title", label);
        intent.putExtra("can_no_select", true);
        view.getContext().startActivity(intent);
    }

    /**
     * Copies the content text to the clipboard as plain text with no label and shows a toast;
     * returning false reports the long press as not consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, contentView.getText());
        clipboard.setPrimaryClip(clip);
        ToastUtils2.show("已复制");
        return false;
    }

    /**
     * 启用编辑
     */
    public void enableEditing() {
        this.editEnabled = true;
    }

    /**
     * 是否显示详情
     */
    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * 弹出 EAgreeCarFlagWindow
     */
    private void showEagreeCarWindow(View v) {
        // carPlate and carType are null here if setCarInfo was never called.
        EAgreeCarFlagWindow window = new EAgreeCarFlagWindow(itemView.getContext());
        window.show(v, carPlate, carType, null, 0, 0);
    }

    /**
     * 输入框
     * @param bean ApplyDetailBean.DataBean.DtComponentListBean
     * @param pen 笔CenteredImageSpan
     * @param v view
     */
    private void showInputDialog(ApplyDetailBean.DataBean.DtComponentListBean bean,CenteredImageSpan pen,View v) {
        // setupReasonMode receives the component's maxlen and its current data.
        ApprovalReasonDialog dialog = new ApprovalReasonDialog(itemView.getContext(), 1);
        dialog.setupReasonMode(bean.getMaxlen(),bean.getData());
        dialog.setOnConfirmListener((dialog1, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // A positive confirm with non-empty text writes that text to both data and value
                // and redraws the content with the same pen span; empty input or any other button
                // leaves the component unchanged.
                if (!TextUtils.isEmpty(dialog.getOpinion())) {
                    bean.setData(dialog.getOpinion());
                    bean.setValue(dialog.getOpinion());
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(dialog.getOpinion() + "-");
                    stringBuilder.setSpan(pen, stringBuilder.length() - 1, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    contentView.setText(stringBuilder);
                }
            }
        });
        dialog.show();
    }
}
