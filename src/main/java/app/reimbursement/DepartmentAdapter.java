/*
 * Lists expense departments for picking. Each row shows the name and a checkbox that follows the
 * entity's selected flag. A click passes the entity, its name and its code, with the current
 * FromBody, to FormValidator.openEntityResult.
 */
package app.reimbursement;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.attachment.FormValidator;

/**
 * 费用部门
 */
public class DepartmentAdapter extends BaseListAdapter<MainEntity> {
    FromBody fromBody;
    BaseActivity activity;
    public DepartmentAdapter(BaseActivity activity) {
        super(LayoutInflater.from(activity));
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.rts_item_choose_bill_department;
    }

    @Override
    public void bindItem(ItemViewHolder holder, final MainEntity bean, int position) {
        holder.setText2(R.id.tvName, bean.getName());
        CheckBox cbCheckBox = holder.getView(R.id.cbCheckBox);
        // Set on every bind so a recycled row never keeps an earlier tick.
        cbCheckBox.setChecked(bean.isSelected());

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // fromBody is read at click time, not at bind time. Unlike the contract list, name
                // and code go in as plain strings rather than JSON.
                FormValidator.openEntityResult(activity, fromBody, bean, bean.getName(),
                        bean.getCode());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void setFromBody(FromBody fromBody) {
        this.fromBody = fromBody;
    }
}
