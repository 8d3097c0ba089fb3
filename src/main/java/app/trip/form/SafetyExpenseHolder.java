/*
 * Shows the safety-expense fields read-only, using the same keys that the cost-center row writes
 * into this template's valueData. Flag "1" shows "是" and a secondary row with the code, plus the
 * name when one is present. Flag "0" shows "否" and hides the secondary row. Any other flag leaves
 * the views as they were, and JSON parse errors are only logged.
 */
package app.trip.form;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import app.recycler.ItemDelegate;

import app.util.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import app.ext.JsonObjectExtensionsKt;

public class SafetyExpenseHolder extends ItemDelegate<Template> {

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


        // Without a FromBody the header and hint are set but the content is left untouched.
        FromBody fromBody = data.getFromBody();
        if (fromBody != null) {
            try {
                JSONObject dataDataJson = new JSONObject(fromBody.getValueData());
                // A missing key becomes "" through the default, so such rows fall through both
                // branches below.
                String safetyExpensesFlag = JsonObjectExtensionsKt.getStringOrDefault(dataDataJson, "safetyExpensesFlag", "");

                if ("1".equals(safetyExpensesFlag)) {
                    tableContent.setText("是");
                    wbsLayout.setVisibility(View.VISIBLE);
                    // The secondary header here is fixed text rather than a value from the data.
                    tableHeaderVice.setText("安全费用类型");

                    // An empty name shows only the code; otherwise code and name are joined by
                    // "-", for example "A01" and "Fire" give "A01-Fire".
                    if (TextUtils.isEmpty(JsonObjectExtensionsKt.getStringOrDefault(dataDataJson, "safetyExpensesName", ""))) {
                        String utf8 = JsonObjectExtensionsKt.getStringOrDefault(dataDataJson, "safetyExpensesCode", "");
                        tableContentVice.setText(utf8);
                    } else {
                        tableContentVice.setText(JsonObjectExtensionsKt.getStringOrDefault(dataDataJson, "safetyExpensesCode", "") + "-" + JsonObjectExtensionsKt.getStringOrDefault(dataDataJson, "safetyExpensesName", ""));
                    }


                } else if ("0".equals(safetyExpensesFlag)) {
                    // Only flag "0" hides the secondary row; an unknown flag keeps whatever
                    // visibility the recycled view had.
                    wbsLayout.setVisibility(View.GONE);
                    tableContent.setText("否");
                }


            } catch (JSONException exception) {
                // The row is not cleared on a parse failure, so it may still show earlier content.
                LogUtils2.logStackTrace(exception);
            }

        }


    }

    @Override
    protected int getLayoutResId() {
        // Shares the cost-center detail layout, so the same view ids are looked up as in
        // CostCenterDetailHolder.
        return R.layout.dt_clockid_detail_cost_center_layout;
    }

}
