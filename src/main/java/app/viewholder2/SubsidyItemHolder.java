/*
 * Shows one fee line of the multi-person travel subsidy list: a label, and an amount that is the
 * matching total from the FeeInfo singleton. bind keeps the expense JSON and the fee alias, and
 * fillFeeAmount pulls the JSON array for that alias into attachments. A tap is tracked first.
 * Then, depending on mode and canEdit, it is either handed to the ItemBinder listener or used to
 * open the fee detail screen with those attachments. setEditable switches between a bold grey look
 * with no click and a normal look with an arrow and this holder as the click listener.
 */
package app.viewholder2;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean;

import app.invoice.ItemBinder;
import navigation.ActivityJump;
import tracking.EventTracker;
import tracking.TrackEvent;
import reimbursement.FeeInfo;
import app.util.LogUtils2;
import app.util2.DecimalUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder for one fee item of the multi-person travel subsidy list.
 */
public class SubsidyItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final FeeInfo config;
    private final TextView labelView;
    private final TextView valueView;
    private final TextView manualSignView;
    private String expenseJson, itemLabel;
    /**
     * Only chooses which tracking event a tap sends: 1 gives the ToApproval event ID, anything
     * else the Approval one. It stays 0 until setViewType is called.
     */
    private int viewType;
    /**
     * Fixed at construction. 1 always goes to the listener, and 2 goes to the listener only when
     * canEdit is set. 0 and any other value fall through to the fee detail.
     */
    private final int mode;
    private String bizAlias;
    private JSONArray attachments;
    private ItemBinder listener;
    private boolean canEdit;

    public SubsidyItemHolder(View itemView, int mode) {
        super(itemView);
        this.mode = mode;
        labelView = itemView.findViewById(R.id.label);
        valueView = itemView.findViewById(R.id.value);
        manualSignView = itemView.findViewById(R.id.manualSign);
        config = FeeInfo.getInstance();
        itemView.setOnClickListener(this);
    }

    /**
     * Picks the fee array and the shared total for one alias. The attachments come from
     * expenseJson, but the amount shown always comes from FeeInfo, never from the JSON.
     * An alias outside the six cases keeps amount at 0. A missing key leaves attachments null,
     * so the click opens no fee detail.
     */
    private void fillFeeAmount(String bizType) {
        // Cleared first so a recycled holder never keeps the previous item's array.
        attachments = null;
        try {
            JSONObject feeJson = null;
            if (this.expenseJson != null && this.expenseJson.length() > 0) {
                // Malformed JSON throws here, which leaves the value text from the previous bind
                // and attachments null.
                feeJson = new JSONObject(this.expenseJson);
            }
            double amount = 0;
            this.bizAlias = bizType;
            switch (bizType) {
                case "foodFee":
                    if (feeJson != null) {
                        attachments = feeJson.optJSONArray("foodFee");
                    }
                    amount = config.totalFoodAmount();
                    break;
                case "publicFee":
                    if (feeJson != null) {
                        attachments = feeJson.optJSONArray("publicFee");
                    }
                    amount = config.totalPublicAmount();
                    break;
                case "economizeFee":
                    if (feeJson != null) {
                        attachments = feeJson.optJSONArray("economizeFee");
                    }
                    amount = config.totalEconomizeFee();
                    break;
                case "otherFee":
                    if (feeJson != null) {
                        attachments = feeJson.optJSONArray("otherFee");
                    }
                    amount = config.totalOtherAmount();
                    break;
                case "cityTrafficFee":
                    if (feeJson != null) {
                        attachments = feeJson.optJSONArray("cityTrafficFee");
                    }
                    amount = config.totalCityTrafficFee();
                    break;
                case "otherPublicFee":
                    if (feeJson != null) {
                        attachments = feeJson.optJSONArray("otherPublicFee");
                    }
                    amount = config.totalOtherPublicFee();
                    break;
            }
            // A total of 120.5, for example, is passed on as the string "120.5" before formatting.
            String value = DecimalUtils.formatMoney(String.valueOf(amount));
            valueView.setText(value);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
    }

    public void bind(OtherpropJsonObjectBean bean, String expenseJson) {
        this.itemLabel = bean.getLabel();
        // The label ends in a full-width colon.
        labelView.setText(itemLabel + "：");
        this.expenseJson = expenseJson;
        // canEdit matters only in mode 2, where it decides whether the tap goes to the listener.
        this.canEdit = bean.isCanEdit();
        fillFeeAmount(bean.getBizAlias());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        TrackEvent event = new TrackEvent();
        if (viewType == 1) {
            event.setEventId("s_home_ToDo_ToApproval_detail_MulSubsidiesList");
            event.setEventName("首页_待办事项_待审批_审批单详情_多人差旅补助列表点击事件");
        } else {
            event.setEventId("s_home_ToDo_Approval_detail_MulSubsidiesList");
            event.setEventName("首页_待办事项_已审批_审批单详情_多人差旅补助列表点击事件");
        }
        EventTracker.track(event);
        switch (mode) {
            // Mode 0 skips the listener and falls through to the fee detail below.
            case 0:
                break;
            case 1:
                // mode 1 only hands the click to the listener, never opens the fee detail
                if (listener != null) {
                    listener.bindView(v, getBindingAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            case 2:
                // Without canEdit or a listener, mode 2 behaves like mode 0.
                if (canEdit && listener != null) {
                    listener.bindView(v, getBindingAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                break;
        }
        // An alias with no array, or with an empty one, opens nothing, but the tap is still
        // tracked.
        if (attachments != null && attachments.length() > 0) {
            ActivityJump.openFeeDetail(itemView.getContext(), attachments.toString(), itemLabel,
                    bizAlias, 0L, 0L);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * true removes the click listener, so the row opens nothing, and shows the value in bold in
     * the cccccc colour with no arrow. false restores this holder as the listener, with the 313333
     * colour, normal weight and a right arrow.
     */
    public void setEditable(boolean editable) {
        if (valueView == null) {
            return;
        }
        if (editable) {
            itemView.setOnClickListener(null);
            valueView.setTextColor(itemView.getContext().getResources()
                    .getColor(R.color.color_cccccc, itemView.getContext().getTheme()));
            valueView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            itemView.setOnClickListener(this);
            valueView.setTextColor(itemView.getContext().getResources()
                    .getColor(R.color.color_313333, itemView.getContext().getTheme()));
            valueView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.sgcc_icon_right_arrows_grey, 0);
        }
    }

    /**
     * The listener receives the view and the adapter position in modes 1 and 2. With no listener
     * set, a mode 1 tap does nothing beyond tracking.
     */
    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
