/*
 * Shows a label and value row whose formatting depends on the component id. For id 109 the value
 * becomes a clickable time picker. bindComponent stores the component for later clicks, clears the
 * end drawable and then picks a branch. Id 109 formats a millisecond timestamp, 112 selects the
 * option whose explain is "600", 111 appends a kilometre unit, and any other id shows the raw
 * value. A click on a 109 row opens DidiTimePicker, limited to the range carried in the value.
 * onTimePicked writes the chosen time back into the component's data and the text view.
 */
package app.expense.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.trip.holder.ApplyComponentViewHolder;
import app.util.ScreenUtils;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.view.DidiTimePicker;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public class DateTimeHolder extends ApplyComponentViewHolder implements View.OnClickListener {

    private final TextView labelView;
    private final TextView valueView;
    /**
     * Kept from the last bind so that onClick and onTimePicked act on the row's current component.
     * It is null until the first bind with a non-null component.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean component;

    public DateTimeHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.tvLeft);
        valueView = itemView.findViewById(R.id.tvRight);
        valueView.setOnClickListener(this);
    }

    /**
     * Only dateTime is used. ":00" is appended so the data carries seconds, matching the form
     * bindComponent writes for a stored timestamp.
     */
    private void onTimePicked(String dateTime, String startTime, String endTime, String value) {
        component.setData(dateTime + ":00");
        valueView.setText(dateTime);
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        if (component == null) {
            return;
        }
        this.component = component;
        labelView.setText(component.getLabel());
        // Clears any arrow left by an earlier 109 row, since holders are reused across components.
        valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        if (component.getComponentId() == 109) {
            Drawable right = Objects.requireNonNull(ContextCompat.getDrawable(itemView.getContext(), R.drawable.sgcc_icon_right_arrows_grey));
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            valueView.setCompoundDrawables(null, null, right, null);
            valueView.setCompoundDrawablePadding(ScreenUtils.dpToPx(itemView.getContext(), 10.0F));
            if (!TextUtils.isEmpty(component.getValue())) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                // The value is read as start-end in milliseconds, and only the part before the
                // first dash is formatted. For example, "1700000000000-1700086400000" formats the
                // start moment as yyyy-MM-dd HH:mm.
                long date = Long.parseLong(component.getValue().split("-")[0]);
                String dateText = sdf.format(date);
                component.setData(dateText + ":00");
                valueView.setText(dateText);
            } else {
                valueView.setText("请选择出发时间");
            }
        } else if (component.getComponentId() == 112) {
            // The text is cleared first so that the row shows nothing when no option matches.
            valueView.setText(null);
            if (component.getOptionsJsonObject() != null && component.getOptionsJsonObject().size() > 0) {
                for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean o : component.getOptionsJsonObject()) {
                    // The first matching option wins. Its value goes into the component's value,
                    // and "600" is stored as the component's data.
                    if ("600".equalsIgnoreCase(o.getExplain())) {
                        valueView.setText(o.getLabel());
                        component.setValue(o.getValue());
                        component.setData(o.getExplain());
                        break;
                    }
                }
            }
        } else if (component.getComponentId() == 111) {
            valueView.setText(String.format("%s公里", component.getValue()));
        } else {
            valueView.setText(component.getValue());
        }
    }

    @Override
    public void onClick(View v) {
        if (component.getComponentId() == 109) {
            //启程时间
            DidiTimePicker didiTimePicker = new DidiTimePicker(itemView.getContext());
            // An empty value gives an empty array. A value with no dash gives one part. In both
            // cases setTimeRange is skipped and the picker opens without a range.
            String[] range = TextUtils.isEmpty(component.getValue()) ? new String[0] : component.getValue().split("-");
            if (range.length > 1) {
                didiTimePicker.setTimeRange(
                        Long.parseLong(range[0]),
                        Long.parseLong(range[1]));
            }
            didiTimePicker.setListener(this::onTimePicked);
            didiTimePicker.show();
        }
    }
}
