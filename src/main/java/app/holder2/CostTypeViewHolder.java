/*
 * Binds a cost type row: a label and value, plus optional sub-rows for added info, investors and a
 * description. bindData sets the label and hands a DtComponentListBean to bindCostTypeDetail. That
 * method parses the bean's data as a JSON object for the shown value and extra fields. It parses
 * the bean's value as a second JSON object whose value and costTypeDesc decide whether the
 * description line appears. The description is cut to seven characters, with a look-more link that
 * opens a popup holding the full text.
 */
package app.holder2;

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

import app.json.JsonObjects;
import app.util.Logger;

import app.base.BaseViewHolder2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成本类型 {@link BaseViewHolder2}
 */
public class CostTypeViewHolder extends BaseViewHolder2 {
    private final TextView costTypeLabel; /*  成本类型 标题  */
    private final TextView costTypeContent; /*   成本类型 具体值  */
    private final RelativeLayout descLayout;/* 描述  WBS说明布局 */
    private final TextView tableHeaderDesc;
    private final TextView tableContentDesc;
    private final TextView lookMoreView;
    private final View wbsLayout;
    private final TextView wbsLabel; /* 比如 成本中心&工单名称  */
    private final TextView wbsContent;
    private final LinearLayout investorsLayout; /*  委托人  */
    private final TextView investorsContent;
    private final TextView investorsHeader;
    private final CharSequence investorsHeaderText;
    /**
     * Set through setDescMode and read on each bind. 1 suppresses the description line; any other
     * value, including the default 0, allows it.
     */
    private int descMode;

    public CostTypeViewHolder(View view) {
        super(view);
        costTypeLabel = view.findViewById(R.id.tv_cost_type_label);
        costTypeContent = view.findViewById(R.id.tv_cost_type_content);
        descLayout = view.findViewById(R.id.desc_layout);
        tableHeaderDesc = view.findViewById(R.id.table_header_desc);
        tableContentDesc = view.findViewById(R.id.table_content_desc);
        lookMoreView = view.findViewById(R.id.table_content_lookmore);

        wbsLayout = view.findViewById(R.id.wbs_layout);
        // Starts hidden; only bindCostTypeDetail makes it visible.
        wbsLayout.setVisibility(View.GONE);
        wbsLabel = view.findViewById(R.id.tv_wbs_label);
        wbsContent = view.findViewById(R.id.tv_wbs_content);

        investorsLayout = view.findViewById(R.id.investors_layout);
        investorsContent = view.findViewById(R.id.table_content_investors);
        investorsHeader = view.findViewById(R.id.table_header_investors);
        investorsHeaderText = investorsHeader.getText();
    }

    @SensorsDataInstrumented
    private void showDescPopup(String desc, View v) {
        WbsExplainPopupWindow popup = new WbsExplainPopupWindow(itemView.getContext());
        // The popup is anchored to the look-more view and titled with the current description
        // header text.
        popup.show(lookMoreView, tableHeaderDesc.getText().toString(), desc);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void bindCostTypeDetail(DtComponentListBean listBean) {
        String costTypeOn = listBean.getData();
        // Empty data shows the placeholder as content text, not as a hint, and leaves the other
        // sub-rows as they were.
        if (TextUtils.isEmpty(costTypeOn)) {
            costTypeContent.setText(listBean.getPlaceholder());
        } else {
            try {
                // 成本类型 值
                JSONObject costTypeObject = new JSONObject(costTypeOn);

                // getString throws JSONException when value is missing, which skips everything
                // below; the catch only logs it.
                String costTypeText = costTypeObject.getString("value");
                costTypeContent.setText(costTypeText);

                // 成本类型 附加信息
                wbsLayout.setVisibility(View.GONE);
                if (costTypeObject.has("costTypeAddInfo")) {
                    String costTypeAddInfo = costTypeObject.getString("costTypeAddInfo");
                    if (!TextUtils.isEmpty(costTypeAddInfo)) {
                        // The label is the cost type text followed by a full-width colon, so value
                        // A gives A：.
                        wbsLayout.setVisibility(View.VISIBLE);
                        wbsLabel.setText(String.format("%s：", costTypeText));
                        wbsContent.setText(costTypeAddInfo);
                    }
                }
                // 成本类型 委托人
                if (costTypeObject.has("isEntrustConstruction") && "Y".equals(costTypeObject.getString("isEntrustConstruction"))) {
                    String costTypeAddInfo = costTypeObject.getString("investors");
                    investorsHeader.setText(investorsHeaderText);
                    investorsContent.setText(costTypeAddInfo);
                    investorsLayout.setVisibility(View.VISIBLE);
                } else {
                    investorsContent.setText(null);
                    investorsLayout.setVisibility(View.GONE);
                }

                JSONObject otherpropJsonObject = JsonObjects.parseObject(listBean.getValue());
                String value = JsonObjects.getString(otherpropJsonObject, "value");
                // The description is allowed only when the second object's value is 2, 3, 4 or 5.
                boolean descCondition = "2".equals(value) || "3".equals(value) || "4".equals(value) || "5".equals(value);
                String costTypeDesc = JsonObjects.getString(otherpropJsonObject, "costTypeDesc");

                // 描述超过7个字时截断，并显示查看更多
                if (descMode != 1 && descCondition && !TextUtils.isEmpty(costTypeDesc)) {
                    descLayout.setVisibility(View.VISIBLE);

                    // The header is the cost type text plus 描述, with 内部订单号 shortened to 内部订单, then
                    // a colon: 内部订单号 gives 内部订单描述：.
                    StringBuilder sb = new StringBuilder((costTypeText + "描述").replace("内部订单号", "内部订单"));
                    tableHeaderDesc.setText(sb.append("："));
                    String costTypeDescSub = costTypeDesc;
                    // Text longer than seven characters is cut: a ten-character text keeps its
                    // first seven characters followed by six dots, and the look-more link opens
                    // the full text. Text of seven or fewer characters shows unchanged.
                    if (costTypeDesc.length() > 7) {
                        costTypeDescSub = costTypeDesc.substring(0, 7).concat("......");
                    }
                    tableContentDesc.setText(costTypeDescSub);
                    if (costTypeDesc.length() > 7) {
                        lookMoreView.setVisibility(View.VISIBLE);
                        lookMoreView.setOnClickListener(v -> showDescPopup(costTypeDesc, v));
                    } else {
                        lookMoreView.setVisibility(View.GONE);
                        lookMoreView.setOnClickListener(null);
                    }

                } else {
                    tableContentDesc.setText(null);
                    tableHeaderDesc.setText(null);
                    descLayout.setVisibility(View.GONE);
                }

                // Runs after the sections above and overwrites the added-info and investors rows.
                // The labels depend on whether value is 8. The name goes in the added-info row and
                // costTypeAddInfo in the investors row, and getString requires costTypeAddInfo to
                // exist.
                if (costTypeObject.has("costTypeAddInfoName")
                        && !TextUtils.isEmpty(costTypeObject.getString("costTypeAddInfoName"))) {
                    wbsLayout.setVisibility(View.VISIBLE);
                    wbsLabel.setText("8".equals(value) ? "成本中心&工单名称：" : "工单名称：");
                    wbsContent.setText(costTypeObject.getString("costTypeAddInfoName"));
                    investorsLayout.setVisibility(View.VISIBLE);
                    investorsHeader.setText("8".equals(value) ? "成本中心&工单号：" : "工单号：");
                    investorsContent.setText(costTypeObject.getString("costTypeAddInfo"));
                }


            } catch (JSONException e) {
                Logger.printStackTrace(e);
            }

        }
    }

    @Override
    public void bindData(Object item) {
        if (item instanceof DtComponentListBean) {
            DtComponentListBean detailItem = (DtComponentListBean) item;
            // The label gets a full-width colon appended; other item types are ignored and leave
            // the views unchanged.
            costTypeLabel.setText(String.format("%s：", detailItem.getLabel()));
            bindCostTypeDetail(detailItem);
        }
    }

    public void setDescMode(int descMode) {
        this.descMode = descMode;
    }
}
