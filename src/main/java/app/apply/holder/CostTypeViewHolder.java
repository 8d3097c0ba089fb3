/*
 * Shows a cost type row from two JSON strings held by the component: data supplies the displayed
 * text and the extra info, and value supplies the code that decides whether the WBS section is
 * visible. bind sets the label with a full-width colon and passes both strings to showCostType.
 */
package app.apply.holder;

import android.view.View;
import android.widget.TextView;

import app.base.BaseViewHolder3;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

import app.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class CostTypeViewHolder extends BaseViewHolder3 {

    private final TextView costTypeLabel;
    private final TextView costTypeContent;
    private final View wbsLayout;
    private final TextView wbsLabel;
    private final TextView wbsContent;

    public CostTypeViewHolder(View itemView) {
        super(itemView);

        costTypeLabel = itemView.findViewById(R.id.tv_cost_type_label);
        costTypeContent = itemView.findViewById(R.id.tv_cost_type_content);
        wbsLayout = itemView.findViewById(R.id.wbs_layout);
        wbsLabel = itemView.findViewById(R.id.tv_wbs_label);
        wbsContent = itemView.findViewById(R.id.tv_wbs_content);
    }

    /**
     * Does nothing when either string is null.
     */
    private void showCostType(String data, String value) {
        //非null则显示
        if (data != null && value != null) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONObject jsonValue = new JSONObject(value);
                // For example, data {"value":"Travel","costTypeAddInfo":"X1"} with value
                // {"value":"2"} shows "Travel" and then shows the WBS section labelled "Travel："
                // with content "X1". Any other value code hides the section.
                costTypeContent.setText(jsonObject.getString("value"));
                //2显示
                if ("2".equals(jsonValue.getString("value"))) {
                    wbsLayout.setVisibility(View.VISIBLE);
                    wbsLabel.setText(jsonObject.getString("value") + "：");
                    wbsContent.setText(jsonObject.getString("costTypeAddInfo"));
                } else {
                    wbsLayout.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // A missing key or malformed JSON stops at the first failing call and is only
                // logged, so setText calls made before it stay applied.
                Logger.printStackTrace(e);
            }
        }
    }

    @Override
    public void bind(DtComponentListBean componentListBean) {
        costTypeLabel.setText(componentListBean.getLabel() + "：");
        showCostType(componentListBean.getData(),componentListBean.getValue());
    }
}
