/*
 * Binds one unlocked account row from the same ClosureListBean entry type that
 * ClosureListViewHolder uses. It shows the organization, user name, masked mobile, department and
 * cost center, plus an unlock time line. A separate view shows the output of
 * StyledTextUtils.lastTwoChars on the user name. It sets no click listener.
 */
package app.authorization.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ClosureListBean;

import app.util2.StyledTextUtils;

public class UnlockTimeViewHolder extends RecyclerView.ViewHolder {

    private final TextView companyNameView;
    private final TextView userNameView;
    private final TextView telNameView;
    private final TextView deptNameView;
    private final TextView centerNameView;
    private final TextView unlockTimeView;
    private final TextView userNameIvView;

    public UnlockTimeViewHolder(@NonNull View itemView) {
        super(itemView);
        companyNameView = itemView.findViewById(R.id.company_name);
        userNameView = itemView.findViewById(R.id.user_name);
        telNameView = itemView.findViewById(R.id.tel_name);
        deptNameView = itemView.findViewById(R.id.dept_name);
        centerNameView = itemView.findViewById(R.id.center_name);
        unlockTimeView = itemView.findViewById(R.id.unclock_time);
        userNameIvView = itemView.findViewById(R.id.user_name_iv);
    }

    @SuppressLint("SetTextI18n")
    public void bind(ClosureListBean.DataBean.ListBean bindData) {
        companyNameView.setText(bindData.getOrgName());
        userNameView.setText(bindData.getUserName());
        telNameView.setText(bindData.getUserMaskMobile());
        deptNameView.setText(bindData.getDepartment());
        centerNameView.setText(bindData.getCostCenter());
        // The label and createTimeStr are joined with two spaces. String concatenation turns a
        // null time into the text "null".
        unlockTimeView.setText("解封时间  " + bindData.getCreateTimeStr());
        userNameIvView.setText(StyledTextUtils.lastTwoChars(bindData.getUserName()));

    }
}
