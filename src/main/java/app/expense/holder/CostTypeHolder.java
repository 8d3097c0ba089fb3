/*
 * Displays a cost-type component whose data and value fields hold JSON strings. bindComponent sets
 * the label with a trailing full-width colon and then passes both strings to bindCostType. That
 * method writes the data object's "value" as the content. It shows the extra section only when the
 * value object's "value" is "2". A JSON parse failure is logged, and the views keep whatever was
 * set before the failure.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.ApplyComponentViewHolder;

import app.util.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class CostTypeHolder extends ApplyComponentViewHolder {

    private final TextView costTypeLabel;
    private final TextView costTypeContent;
    private final TextView wbsLabel;
    private final TextView wbsContent;
    private final View wbsLayout;

    public CostTypeHolder(View itemView) {
        super(itemView);
        costTypeLabel = itemView.findViewById(R.id.tv_cost_type_label);
        costTypeContent = itemView.findViewById(R.id.tv_cost_type_content);
        wbsLayout = itemView.findViewById(R.id.wbs_layout);
        wbsLabel = itemView.findViewById(R.id.tv_wbs_label);
        wbsContent = itemView.findViewById(R.id.tv_wbs_content);
    }

    /**
     * Returns without touching any view when either string is null, so the row keeps the text from
     * its previous bind.
     */
    private void bindCostType(String costTypeData, String costTypeValue) {
        if (costTypeData == null || costTypeValue == null) {
            return;
        }

        try {
            JSONObject costData = new JSONObject(costTypeData);
            JSONObject costValue = new JSONObject(costTypeValue);
            costTypeContent.setText(costData.getString("value"));
            // Example: a value JSON of {"value":"2"} shows the extra layout. Its label is the data
            // value plus a colon, and its content comes from costTypeAddInfo. Any other value,
            // such as "1", hides the layout with GONE so it takes no space.
            if (!"2".equals(costValue.getString("value"))) {
                wbsLayout.setVisibility(View.GONE);
            } else {
                wbsLayout.setVisibility(View.VISIBLE);
                wbsLabel.setText(costData.getString("value") + "：");
                wbsContent.setText(costData.getString("costTypeAddInfo"));
            }


        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {

        costTypeLabel.setText(component.getLabel() + "：");
        bindCostType(component.getData(), component.getValue());
    }
}
