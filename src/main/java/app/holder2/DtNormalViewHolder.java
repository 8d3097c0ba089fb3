/*
 * Binds one row of a form-style detail list, made of a header label and a content text, from
 * either a DtComponentListBean or its OtherpropJsonObjectBean. Every bindData call first resets
 * the views to a default look. A switch on the component id then decides how the content is
 * filled, whether the row shows at all, and whether the header or a prompt gets extra click
 * behaviour. Some branches read shared state from the ApplyDetailManager singleton. Two branches
 * read flags that callers must set with setShowContent and setModifyFlag before binding. Taps on
 * the content go to the adapter's click listener with the row position.
 */
package app.holder2;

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
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean;
import com.daltaza.fkb.saas.android.bean.TransformerBean.Data.ResultBean;

import reimbursement.FeeInfo;
import app.json.JsonObjects;
import app.util.Logger;
import app.util.ScreenUtils;

import app.util2.JsonUtils;

import app.base.BaseViewHolder2;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DtComponentListBean 通用布局 {@link BaseViewHolder2}
 */
public class DtNormalViewHolder extends BaseViewHolder2 implements View.OnClickListener {
    /**
     * Taken from the item view and used for drawables, the tip dialog and dp conversion.
     */
    private final Context context;
    private final TextView tableHeader;
    private final TextView tableContent;
    /**
     * This view may be absent from the layout, so every use of it is null-checked.
     */
    private final TextView tablePrompt;
    /**
     * Shared singleton that supplies display text, the amount and detail-list state for several
     * component ids.
     */
    private final FeeInfo applyManager;
    /**
     * Read only for component id 53. It defaults to false, so that row stays hidden and its data
     * is cleared until a caller sets it to true.
     */
    private boolean showContent;
    /**
     * Read only for component id 11064; when it contains "Y" the content arrow is removed.
     */
    private String modifyFlag;

    public DtNormalViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // rootView belongs to the base holder; rows toggle its visibility to hide themselves.
        rootView = itemView.findViewById(R.id.root_view);
        rootView.setVisibility(View.VISIBLE);
        tableHeader = itemView.findViewById(R.id.table_header);
        tableContent = itemView.findViewById(R.id.table_content);
        // Only the content text is clickable for the row; the header gets a listener only in the
        // VAT tip case.
        tableContent.setOnClickListener(this);
        tablePrompt = itemView.findViewById(R.id.table_prompt);

        applyManager = FeeInfo.getInstance();
    }

    @Override
    public void bindData(Object data) {
        // Holders are reused, so everything a previous item may have changed is put back to
        // defaults before the new item is applied: visibility, enabled state, colour, arrow,
        // prompt, and the header icon and listener.
        rootView.setVisibility(View.VISIBLE);
        tableContent.setEnabled(true);
        tableContent.setTextColor(Color.parseColor("#636666"));
        tableContent.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.sgcc_icon_right_arrows_grey), null);
        if (tablePrompt != null) {
            tablePrompt.setVisibility(View.GONE);
        }

        tableHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tableHeader.setCompoundDrawablePadding(0);
        tableHeader.setOnClickListener(null);

        if (data instanceof DtComponentListBean) {
            DtComponentListBean detailItem = (DtComponentListBean) data;
            tableHeader.setText(detailItem.getLabel());
            // The text is cleared so the placeholder hint shows unless a branch below sets
            // content.
            tableContent.setText(null);
            tableContent.setHint(detailItem.getPlaceholder());
            int componentid = detailItem.getComponentId();
            // The names are crossed: vlaueResult holds getData and dataResult holds getValue, and
            // the branches below depend on that.
            String vlaueResult = detailItem.getData();
            String dataResult = detailItem.getValue();

            Logger.logInfo("DTNormalViewHolder", "componentId = " + componentid + "   data = " + vlaueResult + "    value = " + dataResult);
            switch (componentid) {
                case 39:
                case 52:
                case 11053: {
                    tableContent.setText(detailItem.getData());
                    if (TextUtils.isEmpty(detailItem.getOtherprop())) {
                        rootView.setVisibility(View.GONE);
                        break;
                    }
                    // Visibility comes from the first element of the otherprop JSON array. The row
                    // shows only when that element has isShow set to true; a missing key, false,
                    // an empty otherprop or a parse error hides it.
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(detailItem.getOtherprop());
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
                        Logger.printStackTrace(e);
                        rootView.setVisibility(View.GONE);
                    }
                    break;
                }
                case 53: {
                    // When hidden, the bean's data and value are set to null, so the model itself
                    // stops carrying content for this field, not just the view.
                    if (showContent) {
                        rootView.setVisibility(View.VISIBLE);
                        tableContent.setText(detailItem.getData());
                    } else {
                        rootView.setVisibility(View.GONE);
                        detailItem.setData(null);
                        detailItem.setValue(null);
                    }
                    break;
                }
                case 10047: {
                    // 去掉箭头
                    tableContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    if (TextUtils.isEmpty(vlaueResult)) {
                        tableContent.setHint(detailItem.getPlaceholder());
                    } else {
                        tableContent.setText(vlaueResult);
                    }

                    // A yellow mark on the header, opening a dialog with the message, appears only
                    // when the first otherprop entry has canTransferVAT equal to 1 and a non-empty
                    // message. The reset above cleared the header listener, so other rows stay
                    // inert.
                    if (detailItem.getOtherpropJsonObject() != null
                            && !detailItem.getOtherpropJsonObject().isEmpty()) {
                        int canTransferVAT = detailItem.getOtherpropJsonObject().get(0).getCanTransferVAT();
                        String canTransferVATMsg = detailItem.getOtherpropJsonObject().get(0).getCanTransferVATMsg();
                        if (canTransferVAT == 1 && !TextUtils.isEmpty(canTransferVATMsg)) {
                            tableHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.sgcc_icon_yellow_mark), null);
                            tableHeader.setCompoundDrawablePadding(ScreenUtils.dpToPx(context, 8.0F));
                            tableHeader.setOnClickListener(v -> showTipDialog(canTransferVATMsg, v));
                        }
                    }
                    break;
                }
                case 11049: {
                    if (TextUtils.isEmpty(vlaueResult)) {
                        tableContent.setHint(detailItem.getPlaceholder());
                    } else {
                        // data holds JSON object text and its "value" field is shown, so
                        // {"value":"A"} shows A. An empty object and an empty string are passed as
                        // the fallbacks.
                        String test = JsonObjects.getStringOrDefault(JsonObjects.parseObjectOrDefault(vlaueResult, new JSONObject()), "value", "");
                        tableContent.setText(test);
                    }
                    break;
                }
                case 11064: {
                    if (TextUtils.isEmpty(vlaueResult)) {
                        tableContent.setHint(detailItem.getPlaceholder());
                    } else {
                        tableContent.setText(vlaueResult);
                    }
                    // The arrow is removed when modifyFlag contains Y; otherwise it is set again.
                    if (!TextUtils.isEmpty(modifyFlag) && modifyFlag.contains("Y")) {
                        tableContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        tableContent.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.sgcc_icon_right_arrows_grey), null);
                    }
                    break;
                }
                case 11026:
                case 11027:
                case 11032:
                case 11030:
                case 11031: {
                    if (TextUtils.isEmpty(vlaueResult)) {
                        tableContent.setHint(detailItem.getPlaceholder());
                    } else {
                        // Because of the crossed names this shows value, then a hyphen, then data:
                        // value A and data B give A-B.
                        tableContent.setText(String.format("%s-%s", dataResult, vlaueResult));
                    }
                    break;
                }
                case 11047: {
                    // Here getValue is parsed as a JSON list of ResultBean. A null result returns
                    // from bindData straight away, leaving the content empty and skipping the
                    // OtherpropJsonObjectBean check below.
                    ArrayList<ResultBean> resultBeans = (ArrayList<ResultBean>) JsonUtils.fromJsonType(dataResult, new TypeToken<ArrayList<ResultBean>>() {
                    }.getType());
                    if (resultBeans == null) {
                        return;
                    }
                    // Joins every dictvalue with commas and then drops the trailing comma: entries
                    // A and B give A,B, and an empty list gives empty text.
                    StringBuilder stringBuilder = new StringBuilder(20);
                    for (ResultBean resultBean : resultBeans) {
                        stringBuilder.append(resultBean.getDictvalue());
                        stringBuilder.append(",");
                    }
                    // 去掉末尾的逗号
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    tableContent.setText(stringBuilder);
                    break;
                }
                case 11015: {
                    // The content comes from the manager, not from the bean.
                    tableContent.setText(applyManager.actTypeDisplayName());
                    break;
                }
                case 11056: {
                    tableContent.setText(detailItem.getData());
                    // The prompt is shown and made clickable only when the manager's detail list
                    // is non-empty and hasDetailItems is true; the reset hides it again on the
                    // next bind.
                    if (!applyManager.carAgreeUserIds().isEmpty() && applyManager.isHasCar()) {
                        if (null != tablePrompt) {
                            tablePrompt.setVisibility(View.VISIBLE);
                            tablePrompt.setOnClickListener(v -> onPromptClick(v));
                        }
                    }
                    break;
                }
                case 11018: {
                    // The manager amount is shown with two decimals and in blue: 1234.5 becomes
                    // 1234.50 and 0 becomes 0.00.
                    String amount = new DecimalFormat("##0.00").format(applyManager.totalDeductionAmount());
                    tableContent.setText(amount);
                    tableContent.setTextColor(Color.parseColor("#2A5FD1"));
                    break;
                }
                default: {
                    // For ids 10017, 10014 and 10020 the data must parse as a number, or
                    // parseDouble throws. It is shown with at least one integer digit and two
                    // decimals, so 3 becomes 3.00 and .5 becomes 0.50.
                    if (TextUtils.isEmpty(vlaueResult)) {
                        tableContent.setHint(detailItem.getPlaceholder());
                    } else if (componentid == 10017 || componentid == 10014 || componentid == 10020) {
                        DecimalFormat df = new DecimalFormat("##0.00");
                        tableContent.setText(df.format(Double.parseDouble(vlaueResult)));
                    } else {
                        tableContent.setText(vlaueResult);
                    }
                    // For 10040 the arrow stays only when the first otherprop entry's isModify is
                    // the text true. The listed ids always lose the arrow, and other ids keep the
                    // arrow set by the reset.
                    if (componentid == 10040) {
                        if (detailItem.getOtherpropJsonObject() != null
                                && !detailItem.getOtherpropJsonObject().isEmpty()
                                && !TextUtils.isEmpty(detailItem.getOtherpropJsonObject().get(0).isModify()) && detailItem.getOtherpropJsonObject().get(0).isModify().equals("true")) {
                            tableContent.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.sgcc_icon_right_arrows_grey), null);
                        } else {
                            tableContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    } else if (componentid == 10017 || componentid == 10014 || componentid == 10034
                            || componentid == 10020 || componentid == 10053 || componentid == 10054 || componentid == 10055) {
                        tableContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    break;

                }
            }
        }
        // This is a separate check rather than an else; the two bean types are distinct, so at
        // most one branch applies.
        if (data instanceof OtherpropJsonObjectBean) {
            OtherpropJsonObjectBean listBean = (OtherpropJsonObjectBean) data;
            tableHeader.setText(listBean.getLabel());
            tableContent.setText(null);
            // The hint shows when value is null; otherwise the text shown comes from getData, not
            // getValue.
            if (listBean.getValue() == null) {
                tableContent.setHint(listBean.getPlaceholder());
            } else {
                tableContent.setText(listBean.getData());
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The position comes from getBindingAdapterPosition, so it is the row's place in the
        // adapter that bound it.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, getBindingAdapterPosition());
        }
        // Analytics click tracking runs after the listener, whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Must be called before bindData to affect component 53.
     */
    public void setShowContent(boolean showContent) {
        this.showContent = showContent;
    }

    public void setModifyFlag(String modifyFlag) {
        this.modifyFlag = modifyFlag;
    }


    @SensorsDataInstrumented
    private void showTipDialog(String msg, View v) {
        // The dialog is built from the message and the R.string.known text.
        new IOSDialog(context).setMessageCentered(msg).setPositiveButtonAndDismiss(context.getString(R.string.known), null).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPromptClick(View v) {
        if (null != onItemClickListener) {
            // Forwards the prompt view with no position (-1), so the listener must tell this click
            // apart by the view, not by a position.
            onItemClickListener.onItemClick(tablePrompt, -1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
