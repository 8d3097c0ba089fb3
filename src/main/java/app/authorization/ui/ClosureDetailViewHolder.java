/*
 * Shows the header of an account closure detail. bind() reads the SuspensionSub of a
 * ClosureOderBean data entry and copies its organization, user, masked mobile, department, cost
 * center and the personal and department closure texts into the matching views. A tip line is
 * shown only when tipMark is 1. The apply order title is shown only when the caller passes
 * isActiveTrip as true. The holder has no click handling.
 */
package app.authorization.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ClosureOderBean;

public class ClosureDetailViewHolder extends RecyclerView.ViewHolder {

    private final TextView companyNameView;
    private final TextView userNameView;
    private final TextView telNameView;
    private final TextView deptNameView;
    private final TextView centerNameView;
    private final TextView personalStatusView;
    private final TextView personalTypeView;
    private final TextView departStatusView;
    private final TextView departTypeView;
    private final TextView departFlagTypeView;
    private final TextView tipMarkView;
    private final View applyOrderTitleView;

    public ClosureDetailViewHolder(@NonNull View itemView) {
        super(itemView);
        companyNameView = itemView.findViewById(R.id.company_name);
        userNameView = itemView.findViewById(R.id.user_name);
        telNameView = itemView.findViewById(R.id.tel_name);
        deptNameView = itemView.findViewById(R.id.dept_name);
        centerNameView = itemView.findViewById(R.id.center_name);
        personalStatusView = itemView.findViewById(R.id.personal_closure_status);
        personalTypeView = itemView.findViewById(R.id.personal_closure_type);
        departStatusView = itemView.findViewById(R.id.depart_closure_status);
        departTypeView = itemView.findViewById(R.id.depart_closure_type);
        departFlagTypeView = itemView.findViewById(R.id.depart_flag_type);
        tipMarkView = itemView.findViewById(R.id.tioMark);
        applyOrderTitleView = itemView.findViewById(R.id.apply_order_title);
    }

    public void bind(ClosureOderBean.DataBean bindData, boolean isActiveTrip) {
        // bind() needs a non-null SuspensionSub, because every text view except the tip is filled
        // from it.
        ClosureOderBean.DataBean.SuspensionSub suspensionSub = bindData.getSuspensionSub();
        companyNameView.setText(suspensionSub.getOrgName());
        userNameView.setText(suspensionSub.getUserName());
        telNameView.setText(suspensionSub.getUserMaskMobile());
        deptNameView.setText(suspensionSub.getDepartment());
        centerNameView.setText(suspensionSub.getCostCenter());
        personalStatusView.setText(suspensionSub.getAccountStatusStr());
        personalTypeView.setText(suspensionSub.getClosureTypeStr());

        // The department rows use the Dep-prefixed fields of the same SuspensionSub, in parallel
        // with the personal rows above.
        departStatusView.setText(suspensionSub.getDepAccountStatusStr());
        departTypeView.setText(suspensionSub.getDepClosureTypeStr());
        departFlagTypeView.setText(suspensionSub.getDepMarkTypeStr());

        // Any other tipMark, such as 0 or 2, hides the tip. The tip text is written only when the
        // tip is shown.
        if (bindData.getTipMark() == 1) {
            tipMarkView.setVisibility(View.VISIBLE);
            tipMarkView.setText(bindData.getTipContent());
        } else {
            tipMarkView.setVisibility(View.GONE);
        }
        // Visibility is set on every bind so that a recycled holder does not keep the title state
        // of an earlier item.
        applyOrderTitleView.setVisibility(isActiveTrip ? View.VISIBLE : View.GONE);
    }
}
