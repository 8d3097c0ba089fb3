/*
 * Displays one over-standard application in a list and opens the matching screen on tap. bind
 * fills six text views from the list bean and keeps the order number and audit state in fields,
 * because the click handler reads those fields rather than the bean. A tap with audit state "0"
 * opens the apply screen for that order with type "0". Any other state opens the detail screen,
 * including null before the first bind.
 */
package app.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ExceedingStandardListBean;

import navigation.ActivityJump;

public class ExceedingStandardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView approveView;
    private final TextView reasonView;
    private final TextView arriveCityView;
    private final TextView byCarView;
    private final TextView applyPersonView;
    private final TextView applyTimeView;
    /**
     * Both fields are overwritten on every bind, so a recycled holder always navigates for the row
     * it currently shows.
     */
    private String orderNo;
    private String auditState;

    public ExceedingStandardHolder(View itemView) {
        super(itemView);
        approveView = (TextView) itemView.findViewById(R.id.approveTV);
        reasonView = (TextView) itemView.findViewById(R.id.reasonTV);
        arriveCityView = (TextView) itemView.findViewById(R.id.arriveCityTV);
        byCarView = (TextView) itemView.findViewById(R.id.byCarTV);
        applyPersonView = (TextView) itemView.findViewById(R.id.applyPersonTV);
        applyTimeView = (TextView) itemView.findViewById(R.id.applyTimeTV);
        itemView.setOnClickListener(this);
    }

    public void bind(ExceedingStandardListBean.ResultBean.ListBean exceedingStandardBean) {
        reasonView.setText(exceedingStandardBean.getReasonName());
        applyPersonView.setText(exceedingStandardBean.getApplicantName());
        arriveCityView.setText(exceedingStandardBean.getArrivalCityName());
        applyTimeView.setText(exceedingStandardBean.getApplicationTime());
        // The byCar view shows the bean's travel time.
        byCarView.setText(exceedingStandardBean.getTravelTime());
        approveView.setText(exceedingStandardBean.getAuditStateStr());
        orderNo = exceedingStandardBean.getObOrderNo();
        auditState = exceedingStandardBean.getAuditState();
        // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB" and a set of colour
        // names, and throws IllegalArgumentException for any other string.
        approveView.setTextColor(Color.parseColor(exceedingStandardBean.getAuditStateColor()));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Calling equals on the literal keeps a null auditState from throwing.
        if ("0".equals(auditState)) {
            ActivityJump.openExceedingStandardApplyWithType(v.getContext(), orderNo, "0");
        } else {
            ActivityJump.openExceedingStandardDetail(v.getContext(), orderNo);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
