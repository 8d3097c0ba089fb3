/*
 * Shows a yes/no security-fee field and, when the answer is yes, a second row with the fee type as
 * code or code-name, all parsed from the component's JSON value. Only component ids 11054, 40, 15
 * and 13015 get this handling; other ids only show their title and hint. Each bind first restores
 * the clickable state with arrows, hides the second row and clears both texts. Then editable, set
 * through setEditable before binding, or an isBind flag in the JSON removes the arrows and click
 * handlers. Taps on the main content go to the callback with the adapter position, and taps on the
 * second row go to the listener as selection 2.
 */
package app.viewholder2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.ext.JsonObjectExtensionsKt;
import app.trip.holder.OrderBaseViewHolder;
import app.util.LogUtils2;

public class SecureFeeViewHolder extends OrderBaseViewHolder implements View.OnClickListener {
    private final TextView titleView;   //表头
    private final TextView contentView; //表内文本
    private final LinearLayout otherLayout;
    private final TextView otherHeaderView;
    private final TextView otherContentView;
    private final Context context;
    /**
     * This is read during bindData, so it must be set before binding to affect the row.
     */
    private boolean editable;

    public SecureFeeViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        titleView = itemView.findViewById(R.id.table_header); //表头
        contentView = itemView.findViewById(R.id.table_content);

        otherLayout = itemView.findViewById(R.id.other_view);
        otherHeaderView = itemView.findViewById(R.id.other_header);
        otherContentView = itemView.findViewById(R.id.other_content);
    }

    @Override
    public void bindData(Object object) {
        // The arrows, the click handler, the hidden second row and the empty texts are restored on
        // every bind, because the branches below only ever remove them and the holder may be
        // reused.
        Drawable rightDrawable = ContextCompat.getDrawable(context, R.drawable.sgcc_icon_right_arrows_grey);

        contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        contentView.setOnClickListener(this);
        otherContentView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.sgcc_icon_right_arrows_grey), null);
        otherLayout.setVisibility(View.GONE);
        contentView.setText(null);
        otherContentView.setText(null);

        if (object instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            ApplyDetailBean.DataBean.DtComponentListBean instance = (ApplyDetailBean.DataBean.DtComponentListBean) object;
            titleView.setText(instance.getLabel());  //标题
            contentView.setHint(instance.getPlaceholder());
            int componentId = instance.getComponentId();
            String value = instance.getValue();
            if (componentId == 11054 || componentId == 40 || componentId == 15 || componentId == 13015) {    //组件id
                // The second row's handler and hint are set before parsing, so they stay in place
                // even when the JSON fails to parse.
                otherContentView.setOnClickListener(this::onHintClick);
                otherContentView.setHint("请选择安全费用类型");
                //解析Json
                try {
                    // Text that is not JSON throws a JSONException, which is logged below, and the
                    // row keeps the reset state set earlier.
                    JSONObject object1 = new JSONObject(value);
                    String string = JsonObjectExtensionsKt.getStringOrDefault(object1, "value", "");
                    // When editable, the main content loses its arrow and click handler, and only
                    // component 11054 also locks the fee-type row.
                    if (editable) {
                        contentView.setOnClickListener(null);
                        contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        if (componentId == 11054) {
                            otherContentView.setOnClickListener(null);
                            otherContentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }

                    } else {
                        // When not editable, an isBind value of true locks both rows; a missing
                        // key counts as false.
                        if (JsonObjectExtensionsKt.getBooleanOrDefault(object1, "isBind", false) == true) {
                            contentView.setOnClickListener(null);
                            contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            otherContentView.setOnClickListener(null);
                            otherContentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    }

                    // Any value other than "Y" or "N", including the empty default, leaves the
                    // content empty so its hint shows, and the second row stays hidden.
                    if ("Y".equals(string)) {
                        contentView.setText("是");   //表内文本
                        otherLayout.setVisibility(View.VISIBLE);
                        otherHeaderView.setText("安全费用类型");

                        // With code "A01" and an empty name the row shows "A01"; with the name
                        // "Fee" it shows "A01-Fee".
                        if (TextUtils.isEmpty(JsonObjectExtensionsKt.getStringOrDefault(object1, "secureFeeName", ""))) {
                            String code = JsonObjectExtensionsKt.getStringOrDefault(object1, "secureFeeCode", "");
                            otherContentView.setText(code);
                        } else {
                            String code = JsonObjectExtensionsKt.getStringOrDefault(object1, "secureFeeCode", "") + "-" + JsonObjectExtensionsKt.getStringOrDefault(object1, "secureFeeName", "");
                            otherContentView.setText(code);
                        }
                    } else if ("N".equals(string)) {
                        contentView.setText("否");
                    }
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
            }
        }
    }

    @SensorsDataInstrumented
    private void onHintClick(View v) {
        if (listener != null) {
            // listener comes from the base class; it gets an empty string and 2, and nothing
            // happens when it is null.
            listener.onTextSelected("", 2);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (callback != null) {
            // The callback is told which view was tapped and this row's position in its own
            // adapter.
            callback.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
