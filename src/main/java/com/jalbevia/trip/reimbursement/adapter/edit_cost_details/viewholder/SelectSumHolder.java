/*
 * Row whose tap goes to a host action chosen by the template's show type and the form body's
 * component id. It sends the template, its component id and the adapter position in a Message,
 * sometimes with a Bundle of request parameters. Show types 7, 101 and 102 map four component ids
 * to fixed actions. Any other component id falls back to action 400000, which otherprop's canEdit
 * flag can switch off. Show type 3 goes to action 110150 with the holder's tag. Any other show
 * type sends nothing.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.OtherpropBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.LogUtils2;

import app.util2.JsonUtils;

public class SelectSumHolder extends BaseViewHolder<Template> implements View.OnClickListener {

    private TextView titleView;

    private LinearLayout container;

    private TextView countView;

    private TextView amountView;

    FromBody fromBody;

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_layout_sum;
    }

    @Override
    protected void initView() {

        titleView = findViewById(R.id.tvTitle);

        container = findViewById(R.id.llMainContainer);

        container.setOnClickListener(this);

        countView = findViewById(R.id.tvSize);

        amountView = findViewById(R.id.tvAmount);

    }

    @Override
    protected void bindData(Template item, int position) {

        titleView.setText("" + item.getLabel());

        fromBody = item.getFromBody();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        Bundle bundle = null;

        Template template = getData();

        FromBody fromBody = template.getFromBody();

        String otherprop = template.getOtherprop();

        IAction action;

        Message message;

        int type = template.getShowType();

        // The form body's component id is read in this branch, so fromBody must be non-null for
        // these show types.
        if (type == 7 || type == 101 || type == 102) {

            if (fromBody.getComponentId() == 100013) {

                action = getAction(100013);

            } else if (fromBody.getComponentId() == 120008) {

                action = getAction(120008);

            } else if (fromBody.getComponentId() == 110042) {

                // Ids 110042 and 110134 share action 400004, and the bundle tells them apart. Both
                // use showType 18; one sends requestCode 4 with componentId 13, the other
                // requestCode 6 with componentId 11.
                bundle = createBundle(4, 18, 13);

                action = getAction(400004);

            } else if (fromBody.getComponentId() == 110134) {

                bundle = createBundle(6, 18, 11);

                action = getAction(400004);

            } else {

                OtherpropBean bean = null;

                // otherprop is parsed only when non-empty. When there is no bean, action 400000 is
                // used. With a bean, canEdit must be 1; any other value leaves action null.
                if (!TextUtils.isEmpty(otherprop)) {

                    bean = JsonUtils.fromJson3(otherprop, OtherpropBean.class);

                }

                if (bean != null) {

                    bean.getCanEdit();

                    if (bean.getCanEdit() == 1) {

                        action = getAction(400000);

                    } else {

                        action = null;
                    }

                } else {

                    action = getAction(400000);

                }

            }

            // A null action, from an unregistered id or canEdit other than 1, is logged and
            // nothing is sent.
            if (action != null) {

                message = Message.obtain();

                message.obj = template;

                message.what = template.getComponentId();

                message.arg1 = getPosition();

                // For ids without a bundle, bundle is still null, so the message carries no data
                // bundle.
                message.setData(bundle);

                action.action(message);

            } else {

                LogUtils2.logError("actionId is null");

            }

        } else if (type == 3) {

            // Show type 3 sends requestCode 0, showType 3 and componentId 3.
            bundle = createBundle(0, 3, 3);

            action = getAction(110150);

            message = Message.obtain();

            message.obj = template;

            message.what = template.getComponentId();

            message.arg1 = getPosition();

            // Unlike the branch above, there is no null check here, so action 110150 must be
            // registered wherever a type 3 row can be tapped.
            action.setTag(getTag());

            message.setData(bundle);

            action.action(message);

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * bizCode is stored under the key "componentId", and the receiving action reads the three keys
     * by these exact names.
     */
    private Bundle createBundle(int requestCode, int showType, int bizCode) {

        Bundle bundle = new Bundle();

        bundle.putInt("requestCode", requestCode);

        bundle.putInt("showType", showType);

        bundle.putInt("componentId", bizCode);

        return bundle;

    }

}
