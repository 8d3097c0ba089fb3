/*
 * Shows a cost-center field read-only: the label as header, the selected cost type as main
 * content, and an optional secondary row. The secondary row shows the extra info when the value
 * holds a non-empty "costTypeAddInfo". bindItem first clears every text and hides the secondary
 * row, because a recycled view may still hold the previous row's content. Only then does
 * bindCostType parse the value JSON and fill in what is present. Malformed JSON is rethrown
 * unchecked.
 */
package app.trip.form;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import app.recycler.ItemDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public class CostCenterDetailHolder extends ItemDelegate<Template> {


    private TextView tableHeader;
    private TextView tableContent;
    private View wbsLayout;
    private TextView tableHeaderVice;
    private TextView tableContentVice;


    @Override
    protected void initItemView() {
        tableHeader = (TextView) findView(R.id.table_header);
        tableContent = (TextView) findView(R.id.table_content);
        wbsLayout = findView(R.id.wbs_layout);
        tableHeaderVice = (TextView) findView(R.id.table_header_vice);
        tableContentVice = (TextView) findView(R.id.table_content_vice);
    }

    @Override
    protected void bindItem(Template data, int position) {
        tableHeader.setText(data.getLabel());
        tableContent.setHint(data.getPlaceholder());
        // Clearing before parsing keeps a row without a value from showing the text of whichever
        // row last used this view.
        tableContent.setText("");
        tableHeaderVice.setText("");
        tableContentVice.setText("");
        wbsLayout.setVisibility(View.GONE);
        if (data.getFromBody() != null) {
            if (!TextUtils.isEmpty(data.getFromBody().getValue())) {
                // Only called after the value is known to be non-empty, so the parse below never
                // sees an empty string.
                bindCostType();
            }
        }
    }

    private void bindCostType() {
        // Reads the template through getData2() rather than the bindItem argument.
        FromBody fromBody = getData2().getFromBody();
        JSONObject valueData = null;
        try {
            valueData = new JSONObject(fromBody.getValue());
            if (valueData.has("costType")) {
                String costType = valueData.getString("costType");
                tableContent.setText(costType);
                // The secondary header repeats the cost type text. For example,
                // {"costType":"X","costTypeAddInfo":"Y"} gives content X, secondary header X,
                // secondary content Y, and a visible secondary row.
                tableHeaderVice.setText(valueData.getString("costType"));
            }
            // If the costTypeAddInfo key is absent, wbsLayout stays hidden as reset in bindItem.
            if (valueData.has("costTypeAddInfo")) {
                String costTypeAddInfo = valueData.getString("costTypeAddInfo");
                if (!TextUtils.isEmpty(costTypeAddInfo)) {
                    wbsLayout.setVisibility(View.VISIBLE);
                    tableContentVice.setText(costTypeAddInfo);
                } else {
                    wbsLayout.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            // A parse failure is turned into an unchecked exception rather than leaving the row
            // half filled.
            throw new RuntimeException(e);
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dt_clockid_detail_cost_center_layout;
    }

}
