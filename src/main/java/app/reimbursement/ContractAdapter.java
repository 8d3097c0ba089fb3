/*
 * Lists contracts for picking. Each row shows the code, a labelled name and a checkbox that
 * follows the entity's selected flag. A row click serializes the entity to JSON and passes it, the
 * entity and the FromBody set through setFromBody to FormValidator.openEntityResult. The field is
 * read when the click fires, so a later setFromBody also applies to rows already bound.
 */
package app.reimbursement;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.attachment.FormValidator;

import app.util2.JsonUtils;

import app.reimbursement.navigation.HtmlTextHelper;

public class ContractAdapter extends BaseListAdapter<MainEntity> {

    private Activity activity;

    public ContractAdapter(Activity activity) {
        super(LayoutInflater.from(activity));
        this.activity = activity;
    }


    @Override
    public int getLayoutId(int itemType) {
        return R.layout.rts_item_choose_contract;
    }

    @Override
    public void bindItem(ItemViewHolder holder, final MainEntity bean,int position) {
        holder.setText2(R.id.tvCode, bean.getCode());
        holder.setText2(R.id.tvName, HtmlTextHelper.buildLabel("合同名称：", bean.getName()));

        CheckBox cbCheckBox = holder.getView(R.id.cbCheckBox);
        // Both branches set the box because a recycled holder keeps the checked state of the row
        // it showed before.
        if (bean.isSelected()) {
            cbCheckBox.setChecked(true);
        } else {
            cbCheckBox.setChecked(false);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The same JSON string is passed for both of the last two arguments.
                String json = JsonUtils.toJson3(bean);
                FormValidator.openEntityResult(activity, ContractAdapter.this.fromBody, bean, json, json);
                // Reports the click to the analytics helper after the result has been opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private FromBody fromBody = null;

    public void setFromBody(FromBody fromBody) {
        this.fromBody = fromBody;
    }
}
