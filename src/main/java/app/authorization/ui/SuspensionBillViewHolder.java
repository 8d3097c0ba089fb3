/*
 * Binds one bill row of a closure order: trip number, reimbursement order number, audit state,
 * submit date, and the untreated and auditing day counts, all as ready-made strings. The audit
 * state text takes its colour from a colour string in the data. The row background and the reason
 * tag switch on closureOverdueMark. The holder has no click handling.
 */
package app.authorization.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ClosureOderBean;

public class SuspensionBillViewHolder extends RecyclerView.ViewHolder {

    private final TextView applyOrderView;
    private final TextView reimNumView;
    private final TextView reimStatusView;
    private final TextView reimTimeView;
    private final TextView reimDayView;
    private final TextView approveDayView;

    private final View backgroundView;
    private final View tagReasonView;

    public SuspensionBillViewHolder(@NonNull View itemView) {
        super(itemView);
        applyOrderView = itemView.findViewById(R.id.apply_order);
        reimNumView = itemView.findViewById(R.id.reim_num);
        reimStatusView = itemView.findViewById(R.id.reim_status);
        reimTimeView = itemView.findViewById(R.id.reim_time);
        reimDayView = itemView.findViewById(R.id.reim_day);
        approveDayView = itemView.findViewById(R.id.reim_approve_day);

        backgroundView = itemView.findViewById(R.id.layout_bg);
        tagReasonView = itemView.findViewById(R.id.tag_reason);
    }

    @SuppressLint("SetTextI18n")
    public void bind(ClosureOderBean.DataBean.SuspensionBillList bindData) {
        applyOrderView.setText(bindData.getBillTripNo());
        reimNumView.setText(bindData.getBizReimbursementOrderNo());
        reimStatusView.setText(bindData.getAuditStateStr());
        reimTimeView.setText(bindData.getRbCommitDateStr());
        reimDayView.setText(bindData.getUntreatedDaysStr());
        approveDayView.setText(bindData.getAuditingAccrueDaysStr());

        // getAuditColor() must return a colour string that Color.parseColor accepts, such as
        // #RRGGBB or #AARRGGBB. Otherwise parseColor throws IllegalArgumentException.
        reimStatusView.setTextColor(Color.parseColor(bindData.getAuditColor()));

        // The background must be a GradientDrawable or the cast fails. mutate() gives this view
        // its own drawable state, so changing its colour does not recolour other views that share
        // the same background resource.
        GradientDrawable drawable = (GradientDrawable) backgroundView.getBackground().mutate();

        // Mark 1 gives the tinted background and shows the reason tag. Any other value gives the
        // other background and hides the tag.
        if (bindData.getClosureOverdueMark() == 1) {
            drawable.setColor(Color.parseColor("#FFFAFA"));
            tagReasonView.setVisibility(View.VISIBLE);

        } else {
            drawable.setColor(Color.parseColor("#F6FcFF"));
            tagReasonView.setVisibility(View.GONE);
        }
    }
}
