/*
 * Read-only details dialog for a project entry. It shows the "code" and "details" arguments under
 * labels chosen by "type": "1" gives WBS code and description labels, and any other value gives
 * order number and description labels. When "showSubject" is true, a second row in the llLayout
 * container shows "subjectCode" and "subjectName". The confirm button only closes; no result is
 * reported.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProjectHintMessageDialog extends BaseDialogFragment implements View.OnClickListener {
    private LinearLayout detailsLayout;

    @Override
    protected void initView() {
        Bundle bundle = getArguments();

        findViewById(R.id.tvSure).setOnClickListener(this);
        TextView tvTitleName = findViewById(R.id.tvTitleName);
        TextView tvTitleContent = findViewById(R.id.tvTitleContent);

        detailsLayout = (LinearLayout) findViewById(R.id.llLayout);
        if (null != bundle) {
            String type = bundle.getString("type");
            String name = bundle.getString("code");
            String content = bundle.getString("details");
            // getBoolean defaults to false, so the subject row keeps its layout visibility unless
            // the flag is set.
            boolean showSubject = bundle.getBoolean("showSubject");
            TextView tvName = findViewById(R.id.tvName);
            TextView tvContent = findViewById(R.id.tvContent);
            if (showSubject) {
                String subjectCode = bundle.getString("subjectCode");
                String subjectName = bundle.getString("subjectName");
                detailsLayout.setVisibility(View.VISIBLE);
                TextView tvName1 = findViewById(R.id.tvName1);
                TextView tvContent1 = findViewById(R.id.tvContent1);
                // Appending "" turns a null argument into the text "null"; a missing subjectCode
                // displays as "null".
                tvName1.setText(subjectCode + "");
                tvContent1.setText(subjectName + "");
            }
            // Same conversion for the main row: a missing "code" or "details" shows as "null".
            tvName.setText(name + "");
            tvContent.setText(content + "");
            // Any value other than "1", including "2" or an empty string, selects the order
            // labels.
            if (type.equals("1")) {
                tvTitleName.setText("WBS编码：");
                tvTitleContent.setText("WBS描述：");
            } else {
                tvTitleName.setText("订单编号");
                tvTitleContent.setText("订单描述");
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every click, including confirm, only closes the dialog; no ResultListener call is made.
        close();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public static ProjectHintMessageDialog newInstance() {

        return new ProjectHintMessageDialog();
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rts_project_dialog_hint_message;
    }
}
