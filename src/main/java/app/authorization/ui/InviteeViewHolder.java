/*
 * Binds one invitee row: an audit status badge, the invitee name and the masked mobile. Row clicks
 * go with the current adapter position to the ItemBinder from setListener. The auditMode given to
 * the constructor is fixed for the holder and changes only how check status 0 is shown.
 */
package app.authorization.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.NewEmployeeBean;

import app.invoice.ItemBinder;

import app.util2.NumberUtils;

public class InviteeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemBinder listener;
    private final TextView nameView;
    private final TextView numView;
    private final TextView auditedView;
    /**
     * Only the value 1 is tested. Every other mode shows status 0 as under review on a white
     * background.
     */
    private final int auditMode;

    public InviteeViewHolder(View itemView, int auditMode) {
        super(itemView);
        this.auditMode = auditMode;
        nameView = itemView.findViewById(R.id.user_name);
        numView = itemView.findViewById(R.id.user_num);
        auditedView = itemView.findViewById(R.id.audited);
        itemView.setOnClickListener(this);
    }

    public void bind(NewEmployeeBean.DataBean bindData) {
        // Status 0 with auditMode 1 looks the same as status 1: the pending text on the
        // color_13b5b1 background. Statuses 2 and 3 use white backgrounds. Any other value changes
        // neither the text nor the background, so a recycled holder keeps the badge of its
        // previous row.
        switch (bindData.getCheckStatus()) {
            case 0:
                if (auditMode == 1) {
                    auditedView.setText("待审核");
                    auditedView.setBackgroundResource(R.color.color_13b5b1);
                } else {
                    auditedView.setText("审核中");
                    auditedView.setBackgroundResource(R.color.color_white);
                }
                break;
            case 1:
                auditedView.setText("待审核");
                auditedView.setBackgroundResource(R.color.color_13b5b1);
                break;
            case 2:
                auditedView.setText("已审核通过");
                auditedView.setBackgroundResource(R.color.color_white);
                break;
            case 3:
                auditedView.setText("已审核拒绝");
                auditedView.setBackgroundResource(R.color.color_white);
                break;
        }

        nameView.setText(bindData.getInviteeName());
        numView.setText(NumberUtils.maskPhone(bindData.getInviteeMobile()));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (null != listener) {
            listener.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
