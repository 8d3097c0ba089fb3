/*
 * Binds one apply-order row of a RecyclerView from a ResultBean and routes its taps. The
 * constructor looks up every child view once and keeps the occupancy label's inflated text, so
 * bind can put that text back after another row has replaced it. bind fills in the order number,
 * the applicant and the slash-formatted start and end dates. It then uses the item's relation code
 * to choose the city-slot text and whether the companion row shows, and wires the status and
 * order-number taps. Row taps go to an optional RangeCallback with the bound position, and each
 * tap handler ends by reporting the click to the analytics helper.
 */
package app.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;

import toast.ToastUtils2;

import java.util.Date;

import app.callback3.RangeCallback;
import app.ext.ContextExtensions;
import navigation.ActivityJump;
import app.util.DateUtils;

public class ApplyOrderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final View statusView;
    private final TextView cityView;
    private final TextView orderNoView;
    private final TextView startDateView;
    private final TextView endDateView;
    private final TextView personView;
    private final TextView approveView;
    private final View personLayout;
    private final TextView occupancyView;
    /**
     * The label text from the inflated layout. Holders are reused, and the relation-code-6 branch
     * overwrites this label, so the general branch of bind restores it.
     */
    private final CharSequence defaultOccupancyText;
    /**
     * Set through setListener and may stay null; in that case row taps are only tracked.
     */
    private RangeCallback listener;

    public ApplyOrderHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);

        statusView = itemView.findViewById(R.id.apply_order_status);
        cityView = (TextView) itemView.findViewById(R.id.apply_city);
        orderNoView = (TextView) itemView.findViewById(R.id.apply_order_num);
        startDateView = (TextView) itemView.findViewById(R.id.apply_start_date);
        endDateView = (TextView) itemView.findViewById(R.id.apply_end_date);
        personView = (TextView) itemView.findViewById(R.id.apply_trip_person);
        approveView = (TextView) itemView.findViewById(R.id.apply_apply_approve);
        personLayout = itemView.findViewById(R.id.person_layout);
        occupancyView = (TextView) itemView.findViewById(R.id.occupancy_label);
        defaultOccupancyText = occupancyView.getText();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Without a listener the click is still tracked before returning, so every path reports
        // it.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Sends 1 as the first argument with the adapter position, which can be
        // RecyclerView.NO_POSITION when the holder is not currently bound.
        listener.onRangeChanged(1, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bind(ApplyListBean.DataBean.ResultBean item) {
        orderNoView.setText(item.getOrderNo());
        personView.setText(item.getProposerName());
        // The start and end values are treated as epoch milliseconds through new Date(long).
        startDateView.setText(DateUtils.formatDate(DateUtils.slashDateFormat, new Date(item.getStartDate())));
        endDateView.setText(DateUtils.formatDate(DateUtils.slashDateFormat, new Date(item.getEndDate())));
        // Relation code 6 puts the training course number in the city slot. The companion row
        // appears only when the accompany name is non-empty, and in that case the label gets a
        // fixed text.
        if (item.getIsRelation() == 6) {
            cityView.setText(item.getTrainingCourseNumber());
            if (TextUtils.isEmpty(item.getAccompanyName())) {
                personLayout.setVisibility(View.GONE);
            } else {
                personLayout.setVisibility(View.VISIBLE);
                occupancyView.setText("其他参培...");
                approveView.setText(item.getAccompanyName());
            }
        } else if (item.getIsRelation() == 7 && "2".equals(item.getServiceType())) {
            cityView.setText(item.getTravelCityName());
            personLayout.setVisibility(View.GONE);
        } else {
            cityView.setText(item.getTravelCityName());
            // The name is set before the emptiness check, so even a hidden row holds the current
            // text; this null-or-empty test matches TextUtils.isEmpty.
            approveView.setText(item.getAccompanyName());
            if (item.getAccompanyName() == null || item.getAccompanyName().isEmpty()) {
                personLayout.setVisibility(View.GONE);
            } else {
                personLayout.setVisibility(View.VISIBLE);
                occupancyView.setText(defaultOccupancyText);
            }
        }

        // The status view is visible and tappable only when the relation status is the string "2".
        if ("2".equals(item.getRelationStatus())) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setOnClickListener(v -> openDetail(v));
        } else {
            statusView.setVisibility(View.GONE);
        }
        // Each bind replaces the previous lambda, and the copy handler reads the view's text at
        // tap time rather than the item.
        orderNoView.setOnClickListener(v -> copyOrderNo(v));
    }

    @SensorsDataInstrumented
    private void openDetail(View v) {
        ActivityJump.openRelationApplyPrompt(itemView.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void copyOrderNo(View v) {
        // Copies the text the order-number view currently shows, which is the last bound order
        // number, then shows a success toast.
        ContextExtensions.copyToClipboard(itemView.getContext(), orderNoView.getText().toString());
        ToastUtils2.showRes(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }
}
