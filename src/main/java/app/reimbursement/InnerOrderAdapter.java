/*
 * Shows internal orders, each with its code, a labelled description and a checkbox that follows
 * the entity's selected flag. A row click builds two ProjectBean objects from the code and name
 * that differ only in their first constructor argument. Both are serialized to JSON and passed,
 * with the entity and the current FromBody, to FormValidator.openEntityResult.
 */
package app.reimbursement;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.bean.ProjectBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.attachment.FormValidator;

import app.util2.JsonUtils;

import app.reimbursement.navigation.HtmlTextHelper;

/**
 * 内部订单
 */
public class InnerOrderAdapter extends BaseListAdapter<MainEntity>  {

    Activity activity;
    public InnerOrderAdapter(Activity activity) {
        super(LayoutInflater.from(activity));
        this.activity = activity;
    }


    @Override
    public int getLayoutId(int itemType) {
        return R.layout.rts_item_choose_inner_order;
    }

    @Override
    public void bindItem(ItemViewHolder holder, final MainEntity bean,int position) {
        holder.setText2(R.id.tvCode, bean.getCode());
        holder.setText2(R.id.tvName, HtmlTextHelper.buildLabel("订单描述：", bean.getName()));

        CheckBox cbCheckBox = holder.getView(R.id.cbCheckBox);
        // Both states are written so a recycled row does not keep the previous row's tick.
        if (bean.isSelected()) {
            cbCheckBox.setChecked(true);
        } else {
            cbCheckBox.setChecked(false);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Built fresh on each click from the bound entity; bean2's JSON goes in the fourth
                // argument and bean1's in the fifth, the reverse of their creation order.
                ProjectBean bean1 = new ProjectBean("2", bean.getCode(), bean.getName());
                ProjectBean bean2 = new ProjectBean("内部订单", bean.getCode(), bean.getName());

                FormValidator.openEntityResult(activity, fromBody, bean, JsonUtils.toJson3(bean2), JsonUtils.toJson3(bean1));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Null until setFromBody is called; the click reads it when it fires.
     */
    FromBody fromBody;
    public void setFromBody(FromBody fromBody) {
        this.fromBody = fromBody;
    }
}
