/*
 * Draws the cost-apportionment row and starts apportionment when it is tapped. The row is marked
 * done when the session holds either kind of apportionment data. A tap is refused while the
 * session has no bill items. Otherwise a type is chosen from the template's options and
 * startApportion runs the action registered for that type. When there are several options, the
 * user first picks one in a menu, and the pick re-enters startApportion through the main-thread
 * handler.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import app.reimburse.ReimburseSession;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.bean.BillItemData;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.SelectMenuDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import toast.ToastUtils2;

import java.util.List;

/**
 * 费用分摊类型
 */
public class ApportionHolder extends BaseViewHolder<Template> implements View.OnClickListener {
    private TextView tvApportionText;
    private TextView tvApportionIcon;
    /**
     * 整个布局
     */
    private LinearLayout llApportionLayout;
    /**
     * 回调
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // what is the way the user picked from the menu (100016 or 200015).
            startApportion(getData(), msg.what);
        }
    };

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_costdetails_apportion_style;
    }

    @Override
    protected void initView() {
        tvApportionText = findViewById(R.id.tvApportionText);
        tvApportionIcon = findViewById(R.id.tvApportionIcon);
        llApportionLayout = findViewById(R.id.llApportionLayout);
        // The whole row layout is the click target; onClick filters on this id.
        llApportionLayout.setOnClickListener(ApportionHolder.this);
    }

    @Override
    protected void bindData(Template data, int position) {
        // The empty-string prefix turns a null label into the text "null" instead of throwing.
        tvApportionText.setText("" + data.getLabel());
        // The cost editor keeps the line's apportionment in the session: a rule-based apportion id
        // (remarkText) or manually entered share data (errorText).
        ReimburseSession session = ReimburseSession.getInstance();
        boolean apportioned = !TextUtils.isEmpty(session.getRemarkText()) || !TextUtils.isEmpty(session.getErrorText());
        // Either value being non-empty is enough to show the done text.
        tvApportionIcon.setText(apportioned ? R.string.rts_apportion_done : R.string.rts_apportion_todo);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.llApportionLayout) {
            List<BillItemData> items = ReimburseSession.getInstance().getBillItems();
            // A null or empty bill list blocks apportionment. The click is tracked here because
            // the early return skips the tracking call at the end.
            if (items == null || items.size() == 0) {
                ToastUtils2.show(getContext().getResources().getString(R.string.rts_bill_apportion_toast));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Template data = getData();
            List<ComponentOptions> componentOptions = data.getOptionsJsonObject();
            // Zero options default to 100016. A single option maps value "1" to 100016 and
            // anything else to 200015. Two or more options go to 3145729, the menu.
            if (componentOptions != null && componentOptions.size() > 0) {
                if (componentOptions.size() == 1) {
                    if (componentOptions.get(0).getValue().equals("1")) {
                        startApportion(data, 100016);
                    } else {
                        startApportion(data, 200015);
                    }
                } else {
                    startApportion(data, 3145729);
                }
            } else {
                startApportion(data, 100016);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 3145729 lets the user pick the way from the template's options first; the pick comes back
     * through the handler. Any other type runs the action registered under it.
     */
    private void startApportion(Template data, int type) {
        if (type == 3145729) {
            SelectMenuDialog dialog = new SelectMenuDialog();
            dialog.setOptions(data.getOptionsJsonObject());
            dialog.setOptionListener(item -> handler.sendEmptyMessage("1".equals(item.getValue()) ? 100016 : 200015));
            dialog.show2((FragmentActivity) getContext());
            return;
        }
        IAction action = getAction(type);
        if (action != null) {
            // The action receives the template as obj and the component id as what, not the
            // apportion type; no action registered for the type means nothing happens.
            Message message = Message.obtain();
            message.obj = data;
            message.what = data.getComponentId();
            action.action(message);
        }
    }
}
