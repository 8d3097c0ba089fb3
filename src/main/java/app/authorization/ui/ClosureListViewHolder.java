/*
 * Binds one closure list row and opens its detail screen on tap. bind() fills the organization,
 * user, mobile, department and cost center texts, and puts the result of
 * StyledTextUtils.lastTwoChars on the user name into a separate view. It also stores the row's
 * user id in a field, which onClick later passes to ActivityJump.openClosureDetail. The closure
 * cause tag is shown only when its text is non-empty.
 */
package app.authorization.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ClosureListBean;

import navigation.ActivityJump;

import app.util2.StyledTextUtils;

public class ClosureListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView companyNameView;
    private final TextView userNameView;
    private final TextView telNameView;
    private final TextView deptNameView;
    private final TextView centerNameView;
    private final TextView causeClosureView;
    private final TextView userNameTextView;
    /**
     * User id of the row bound last. onClick reads it, so a click before any bind passes 0.
     */
    private long userId;

    public ClosureListViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        companyNameView = itemView.findViewById(R.id.company_name);
        userNameView = itemView.findViewById(R.id.user_name);
        telNameView = itemView.findViewById(R.id.tel_name);
        deptNameView = itemView.findViewById(R.id.dept_name);
        centerNameView = itemView.findViewById(R.id.center_name);
        causeClosureView = itemView.findViewById(R.id.is_cause_closure);
        userNameTextView = itemView.findViewById(R.id.user_name_tv);
    }

    public void bind(ClosureListBean.DataBean.ListBean bindData) {
        companyNameView.setText(bindData.getOrgName());
        userNameView.setText(bindData.getUserName());
        telNameView.setText(bindData.getUserMaskMobile());
        deptNameView.setText(bindData.getDepartment());
        centerNameView.setText(bindData.getCostCenter());
        userNameTextView.setText(StyledTextUtils.lastTwoChars(bindData.getUserName()));
        userId = bindData.getUserId();


        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the tag.
        if (TextUtils.isEmpty(bindData.getDepMarkTypeStr())) {
            causeClosureView.setVisibility(View.GONE);
        } else {
            causeClosureView.setText(bindData.getDepMarkTypeStr());
            causeClosureView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The row must be inflated with a BaseActivity as its context. Any other context type
        // throws ClassCastException on click.
        ActivityJump.openClosureDetail((BaseActivity) itemView.getContext(), userId);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
