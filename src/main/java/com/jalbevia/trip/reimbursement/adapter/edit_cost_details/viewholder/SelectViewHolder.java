/*
 * Selection row that shows the saved valueData or, when there is none, the placeholder. A tap on a
 * template with options goes to action 9998 for show type 100, or 9997 for any other type. Without
 * options, component 100011 first looks in DataHelper for template 100016 stored under this
 * screen's key. If that template exists, the host activity shows a confirm dialog instead of
 * dispatching; otherwise the tap, like any other component's, goes to the action registered under
 * the template's own component id.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.activity.EditCostDetails1Activity;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.DataHelper;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SelectViewHolder extends BaseViewHolder<Template> implements View.OnClickListener {

    /**
     * 项目名
     */
    private TextView titleView;

    /**
     * 提示
     */
    private TextView valueView;

    /**
     * 提示信息
     */
    private TextView hintView;

    /**
     * Cached by bindData; onClick reads this cached copy instead of getData(), so it reflects the
     * last bind.
     */
    FromBody fromBody;

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_layout_select_1;
    }

    @Override
    protected void initView() {

        //项目
        titleView = findViewById(R.id.tvItemTitle);

        //数量
        valueView = findViewById(R.id.tvSize);

        hintView = findViewById(R.id.tvTips);

        findViewById(R.id.llLayout1).setOnClickListener(SelectViewHolder.this);

    }

    @Override
    protected void bindData(Template item, int position) {

        fromBody = item.getFromBody();

        titleView.setText("" + item.getLabel());

        hintView.setVisibility(View.GONE);

        // the picked value once there is one, else the placeholder
        valueView.setText(fromBody == null || android.text.TextUtils.isEmpty(fromBody.getValueData()) ? "" + item.getPlaceholder() : fromBody.getValueData());

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        Template item = getData();


        List<ComponentOptions> options = item.getOptionsJsonObject();

        if (options != null && options.size() > 0) {

            // Example: show type 100 uses 9998; any other show type, such as 5, uses 9997.
            int actionId = item.getShowType() == 100 ? 9998 : 9997;

            dispatchAction(item, actionId);

        } else {

            if (fromBody != null && fromBody.getComponentId() == 100011) {

                // The key is the context's hash code as a string, the same one
                // RelevanceDataViewHolder uses, so every row on the screen shares it.
                Template template = DataHelper.getInstance().getTemplate(100016, "" + getContext().hashCode());

                if (template != null) {


                    // The cast requires the host to be EditCostDetails1Activity; any other context
                    // type throws ClassCastException, and the null check only covers a null
                    // context.
                    EditCostDetails1Activity context = (EditCostDetails1Activity) getContext();

                    if (context != null) {

                        // No action is dispatched on this path; the string resource message and
                        // the code 7 are passed to the activity's showConfirmDialog.
                        context.showConfirmDialog(HintMessageCancelDialog.newInstance(), getContext().getString(R.string.rts_dialog_message_switch_deprtment_clear_shareid), 7);

                    }

                } else {

                    dispatchAction(item, item.getComponentId());

                }

            } else {

                dispatchAction(item, item.getComponentId());

            }

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    private void dispatchAction(Template template, int actionId) {

        // Does nothing when no action is registered under actionId.
        IAction action = getAction(actionId);

        if (action == null) {
            return;
        }

        Message message = Message.obtain();

        message.obj = template;

        message.what = template.getComponentId();

        //记录编辑的position
        message.arg1 = getPosition();

        action.action(message);

    }


}
