/*
 * Shows the label of a deduction component and the sum of the amounts in its JSON value, and opens
 * the fee detail screen with that JSON when the row is tapped. bind stores the label and the JSON
 * in fields, which onClick passes on later. bind then calls updateTotal to recompute the sum
 * shown.
 */
package app.viewholder2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.bean.MuiltItemBean;

import java.math.BigDecimal;
import java.util.List;

import navigation.ActivityJump;
import tracking.EventTracker;
import tracking.TrackEvent;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import app.util2.NumberUtils;

/**
 * 垫付-扣除
 */
public class DeductionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView titleView, contentView;
    private String valueJson, label;

    public DeductionHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.detail_title);
        contentView = itemView.findViewById(R.id.detail_content);
        itemView.setOnClickListener(this);
    }

    /**
     * Parses valueJson as a list of MuiltItemBean and adds their amounts with BigDecimal. A null
     * or empty JSON leaves the previous text in place, and a parse failure is only logged. An
     * empty or null list shows toFixedString of zero.
     */
    private void updateTotal() {
        if (valueJson != null && valueJson.length() > 0) {
            try {
                List<MuiltItemBean> deductionList = JsonUtils.fromJsonType(valueJson,
                        new TypeToken<List<MuiltItemBean>>() {
                        }.getType());
                BigDecimal result = new BigDecimal("0");
                if (deductionList != null && deductionList.size() > 0) {
                    for (MuiltItemBean itemBean : deductionList) {
                        // Going through Double.toString keeps the decimal form of each double, so
                        // 0.1 plus 0.2 sums to exactly 0.3 rather than the binary
                        // 0.30000000000000004.
                        BigDecimal amount = new BigDecimal(Double.toString(itemBean.getAmount()));
                        result = result.add(amount);
                    }
                }
                contentView.setText(NumberUtils.toFixedString(result.doubleValue()));
            } catch (Exception e) {
                LogUtils2.logStackTrace(e);
            }
        }

    }

    public void bind(DtComponentListBean bean) {
        if (bean == null) {
            return;
        }
        this.label = bean.getLabel();
        titleView.setText(label);
        this.valueJson = bean.getValue();
        updateTotal();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        TrackEvent event = new TrackEvent();
        event.setEventId("s_home_ToDo_Approval_detail_Deduction");
        event.setEventName("首页_待办事项_已审批_审批单详情_垫付扣除点击事件");
        EventTracker.track(event);

        // Passes the raw JSON and the label stored by the last bind, with a fixed type argument of
        // "4".
        ActivityJump.openFeeDetail(itemView.getContext(), valueJson, label, "4", 0L, 0L);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
