/*
 * Shows a cost-type component whose data is a JSON string: the cost type name, an optional WBS
 * row, an investors row and a description row that can open a popup with the full text. bindData
 * sets the label and passes the component to bindCostType. bindCostType reads the name and the row
 * flags from the data JSON, and the cost type id and description from the value JSON. When data is
 * non-empty, the WBS, investors and description rows are each reset on the bind, so a recycled
 * holder does not keep rows from an earlier item. setDisplayMode must be called before binding,
 * and a mode of 1 suppresses the description row.
 */
package app.viewholder2;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.view.WbsExplainPopupWindow;

import org.json.JSONException;
import org.json.JSONObject;

import app.ext.JsonObjectExtensionsKt;
import app.trip.holder.OrderBaseViewHolder;
import app.util.LogUtils2;

public class CostTypeViewHolder extends OrderBaseViewHolder {
    private final TextView costTypeLabel;
    private final TextView costTypeContent;
    private final View wbsLayout;
    private final TextView wbsLabel;
    private final TextView wbsContent;
    private final LinearLayout investorsLayout;
    private final TextView investorsHeaderView;
    /**
     * The layout's original investors header, captured once so that it can be restored after the
     * work-order branch has overwritten the header.
     */
    private final CharSequence investorsHeaderText;
    private final TextView investorsContentView;
    private final RelativeLayout descLayout;
    private final TextView descHeaderView;
    private final TextView descContentView;
    private final TextView descMoreView;

    /**
     * Defaults to 0; only the value 1 changes behaviour, by hiding the description row.
     */
    private int displayMode;

    public CostTypeViewHolder(View itemView) {
        super(itemView);
        costTypeLabel = itemView.findViewById(R.id.tv_cost_type_label);
        costTypeContent = itemView.findViewById(R.id.tv_cost_type_content);
        //描述
        descLayout = itemView.findViewById(R.id.desc_layout);
        descHeaderView = itemView.findViewById(R.id.table_header_desc);
        descContentView = itemView.findViewById(R.id.table_content_desc);
        descMoreView = itemView.findViewById(R.id.table_content_lookmore);
        //工单
        wbsLayout = itemView.findViewById(R.id.wbs_layout);
        wbsLayout.setVisibility(View.GONE);
        wbsLabel = itemView.findViewById(R.id.tv_wbs_label);
        wbsContent = itemView.findViewById(R.id.tv_wbs_content);
        //厂商信息
        investorsLayout = itemView.findViewById(R.id.investors_layout);
        investorsContentView = itemView.findViewById(R.id.table_content_investors);
        investorsHeaderView = itemView.findViewById(R.id.table_header_investors);
        investorsHeaderText = investorsHeaderView.getText();
    }

    @SensorsDataInstrumented
    private void showWbsExplain(String desc, View view) {
        // The popup is anchored on the "more" view and shows the current description header
        // together with the full, untruncated description.
        new WbsExplainPopupWindow(itemView.getContext())
                .show(descMoreView, descHeaderView.getText().toString(), desc);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindCostType(DtComponentListBean component) {
        String data = component.getData();
        // With no data, only the placeholder is set and the other rows keep whatever state they
        // had.
        if (TextUtils.isEmpty(data)) {
            costTypeContent.setText(component.getPlaceholder());
        } else {
            try {
                // getString throws JSONException when "value" is missing, and the catch below only
                // logs it, leaving the rows partly updated.
                JSONObject jsonObject = new JSONObject(data);
                String value = jsonObject.getString("value");
                costTypeContent.setText(value);
                //WBS
                wbsLayout.setVisibility(View.GONE);
                if (jsonObject.has("costTypeAddInfo")) {
                    String wbs = jsonObject.getString("costTypeAddInfo");
                    // An empty costTypeAddInfo leaves the WBS row hidden.
                    if (!TextUtils.isEmpty(wbs)) {
                        wbsLayout.setVisibility(View.VISIBLE);
                        wbsLabel.setText(String.format("%s：", value));
                        wbsContent.setText(wbs);
                    }
                }
                //厂商信息设置仅委托建设=是才显示
                if (jsonObject.has("isEntrustConstruction") && "Y".equals(jsonObject.getString("isEntrustConstruction"))) {
                    String investors = jsonObject.getString("investors");
                    investorsHeaderView.setText(investorsHeaderText);
                    investorsContentView.setText(investors);
                    investorsLayout.setVisibility(View.VISIBLE);
                } else {
                    investorsContentView.setText(null);
                    investorsLayout.setVisibility(View.GONE);
                }
                JSONObject valueJson = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(component.getValue());
                String costTypeId = JsonObjectExtensionsKt.getStringOrEmpty(valueJson, "value");
                //描述
                boolean isRailHotel = "2".equals(costTypeId) || "3".equals(costTypeId) || "4".equals(costTypeId) || "5".equals(costTypeId);
                String costTypeDesc = JsonObjectExtensionsKt.getStringOrEmpty(valueJson, "costTypeDesc");
                if (displayMode != 1 && isRailHotel && !TextUtils.isEmpty(costTypeDesc)) {
                    descLayout.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder(value.replace("内部订单号", "内部订单"));
                    descHeaderView.setText(builder.append("描述：").toString());
                    // Descriptions longer than 7 characters show their first 7 plus "......" and
                    // reveal the "more" view; for example, a 10-character description shows 7
                    // characters and a link to the full text.
                    String textStr = costTypeDesc.length() > 7 ? costTypeDesc.substring(0, 7) + "......" : costTypeDesc;
                    descContentView.setText(textStr);
                    if (costTypeDesc.length() > 7) {
                        descMoreView.setVisibility(View.VISIBLE);
                        descMoreView.setOnClickListener(v -> showWbsExplain(costTypeDesc, v));
                    } else {
                        descMoreView.setVisibility(View.GONE);
                        // The listener is cleared so that a recycled row cannot open a popup with
                        // an earlier item's text.
                        descMoreView.setOnClickListener(null);
                    }
                } else {
                    descContentView.setText(null);
                    descHeaderView.setText(null);
                    descLayout.setVisibility(View.GONE);
                }

                //修改工单内容
                if (jsonObject.has("costTypeAddInfoName") && !TextUtils.isEmpty(jsonObject.getString("costTypeAddInfoName"))) {
                    wbsLayout.setVisibility(View.VISIBLE);
                    wbsLabel.setText("8".equals(costTypeId) ? "成本中心&工单名称：" : "工单名称：");
                    wbsContent.setText(jsonObject.getString("costTypeAddInfoName"));

                    investorsLayout.setVisibility(View.VISIBLE);
                    investorsHeaderView.setText("8".equals(costTypeId) ? "成本中心&工单号：" : "工单号：");
                    investorsContentView.setText(jsonObject.getString("costTypeAddInfo"));
                }
            } catch (JSONException e) {
                // Any JSON error ends the bind at the failing step.
                LogUtils2.logStackTrace(e);
            }
        }
    }

    @Override
    public void bindData(Object object) {
        if (object instanceof DtComponentListBean) {
            DtComponentListBean component = (DtComponentListBean) object;
            costTypeLabel.setText(String.format("%s：", component.getLabel()));
            bindCostType(component);
        }
    }

    /**
     * Read only by bindCostType, so a change takes effect on the next bind.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
