/*
 * Shows an approval status and the approver's advice from one component bean: the label is the
 * status text and the data is the advice. The base class binds first; then each part's layout is
 * hidden when its text is empty, and both texts are set either way.
 */
package app.apply.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.base.BaseViewHolder3;

public class ApproveStatusHolder extends BaseViewHolder3 {
    private final TextView adviseView;
    private final TextView statusView;
    private final View adviseLayout;
    private final View approveLayout;

    public ApproveStatusHolder(View itemView) {
        super(itemView);
        approveLayout = itemView.findViewById(R.id.head_erp_layout);
        statusView = itemView.findViewById(R.id.approve_status);
        adviseView = itemView.findViewById(R.id.approve_advise);
        adviseLayout = itemView.findViewById(R.id.advice_layout);
    }

    @Override
    public void bind(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        super.bind(bean);

        if (TextUtils.isEmpty(bean.getLabel())) {
            approveLayout.setVisibility(View.GONE);
        } else {
            approveLayout.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(bean.getData())) {
            adviseLayout.setVisibility(View.GONE);
        } else {
            adviseLayout.setVisibility(View.VISIBLE);
        }
        statusView.setText(bean.getLabel());
        adviseView.setText(bean.getData());
    }
}
