/*
 * Shows one fee row as a label and a total. bindFee sets the label and passes the bean's alias and
 * a JSON string to parseFeeDetails, which takes the array stored under a key equal to that alias
 * and sums each entry's "amount" into the value text. The array is kept in feeDetails; tapping the
 * row opens a fee detail page with the array, the label, the type and the date range from
 * setDateRange, but only when the array has entries. setEditable switches the row between a bold,
 * lighter, non-clickable look and a normal clickable look with a right arrow.
 */
package app.viewholder2;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ItemBinder;
import app.util.LogUtils2;
import navigation.ActivityJump;
import app.util2.NumberUtils;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The click listener is this holder itself, attached in the constructor and removed or reattached
 * by setEditable.
 */
public class FeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final TextView labelView;
    private final TextView valueView;

    private ItemBinder itemClickListener;
    /**
     * The fee array for the current row, or null when the JSON string was empty, lacked the key or
     * failed to parse; onClick opens details only when it holds entries.
     */
    private JSONArray feeDetails;
    /**
     * Passed unchanged to the detail page; both stay 0 until setDateRange is called.
     */
    private long rangeStart;
    private long rangeEnd;

    private String feeLabel;
    private String feeType;
    private final TextView manualSignView;

    public FeeViewHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.label);
        valueView = itemView.findViewById(R.id.value);

        manualSignView = itemView.findViewById(R.id.manualSign);


        itemView.setOnClickListener(this);
    }


    /**
     * The same string is both the fee type and the JSON key. An unknown type or an absent key
     * leaves the value text empty and feeDetails null.
     */
    private void parseFeeDetails(String feeType, String feeStr) {
        // Reset first so a recycled holder never keeps the previous row's total or clickable
        // details, even when this call returns early.
        this.feeDetails = null;
        valueView.setText("");
        if (feeStr == null || feeStr.length() == 0) {
            return;
        }

        // Stored only past the empty check; on an empty string the old type stays, but feeDetails
        // is null, so it is never used.
        this.feeType = feeType;
        JSONObject jsonObject;

        try {
            // Malformed JSON, or a key whose value is not an array, throws JSONException and is
            // only logged, leaving the row empty and not clickable.
            jsonObject = new JSONObject(feeStr);
            switch (feeType) {
                case "foodFee": {
                    if (jsonObject.has("foodFee")) {
                        showFeeTotal(jsonObject.getJSONArray("foodFee"));
                    }
                } break;

                case "publicFee": {
                    if (jsonObject.has("publicFee")) {
                        showFeeTotal(jsonObject.getJSONArray("publicFee"));
                    }
                } break;

                case "otherFee": {
                    if (jsonObject.has("otherFee")) {
                        showFeeTotal(jsonObject.getJSONArray("otherFee"));
                    }
                } break;

                case "economizeFee": {
                    if (jsonObject.has("economizeFee")) {
                        showFeeTotal(jsonObject.getJSONArray("economizeFee"));
                    }
                } break;

                case "cityTrafficFee": {
                    if (jsonObject.has("cityTrafficFee")) {
                        showFeeTotal(jsonObject.getJSONArray("cityTrafficFee"));
                    }
                } break;

                case "otherPublicFee": {
                    if (jsonObject.has("otherPublicFee")) {
                        showFeeTotal(jsonObject.getJSONArray("otherPublicFee"));
                    }
                } break;

            }
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }


    }

    private void showFeeTotal(JSONArray itemJsonArray) {


        // Stored before summing, so the row stays clickable even if some entries fail to parse.
        this.feeDetails = itemJsonArray;

        BigDecimal itemAmount = new BigDecimal("0");

        // Each amount is added through BigDecimal.valueOf, which goes through the double's
        // shortest string form, so 0.1 and 0.2 add to exactly 0.3 rather than 0.30000000000000004.
        // An entry that is not an object or has no numeric amount is logged and skipped while the
        // rest still count.
        for (int i = 0; i < itemJsonArray.length(); i++) {
            try {
                JSONObject jsonObject = itemJsonArray.getJSONObject(i);
                itemAmount = itemAmount.add(BigDecimal.valueOf(jsonObject.getDouble("amount")));
                Double doubleValue = jsonObject.getDouble("amount");
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        }
        // An empty array gives a total of 0; the sum is turned back into a double only for
        // formatting.
        valueView.setText(NumberUtils.toFixedString(itemAmount.doubleValue()));

    }

    public void bindFee(ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean propJsonObjectBean, String feeStr) {

        feeLabel = propJsonObjectBean.getLabel();

        // The label gets a full-width colon; the bean's alias serves as both the fee type and the
        // JSON key.
        labelView.setText(feeLabel + "：");
        parseFeeDetails(propJsonObjectBean.getBizAlias(), feeStr);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // A row with an empty array still shows its total of 0 but opens nothing.
        if (feeDetails != null && feeDetails.length() > 0) {
            ActivityJump.openFeeDetail(itemView.getContext(), this.feeDetails.toString(), feeLabel, this.feeType, rangeStart, rangeEnd);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setDateRange(long rangeStart, long rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    public void setEditable(boolean flag) {

        if (valueView == null) {
            return;
        }

        // True removes the click listener and draws the value bold in the lighter color with no
        // arrow; false restores the click, normal weight, the darker color and the right arrow.
        if (flag) {
            itemView.setOnClickListener(null);
            valueView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_cccccc,
                    itemView.getContext().getTheme()));
            valueView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        } else {
            itemView.setOnClickListener(this);
            valueView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_313333,
                    itemView.getContext().getTheme()));
            valueView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.sgcc_icon_right_arrows_grey,0);
        }
    }

    public void setItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
