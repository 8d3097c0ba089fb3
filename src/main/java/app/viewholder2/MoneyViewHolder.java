/*
 * Shows one form row whose value is an amount, formatted as bold money text with a small currency
 * flag and larger digits. bindData accepts either a component bean or one of its otherprop beans
 * and fills the title, the text and the hint the same way for both. For component id 10040 it also
 * shows a right arrow on the content, but only when the first otherprop entry says the field can
 * be changed. A tap on the content passes the view and this holder's adapter position to the
 * shared callback.
 */
package app.viewholder2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.text.DecimalFormat;

import app.trip.holder.OrderBaseViewHolder;
import app.util.ScreenUtils;
import app.util2.NumberUtils;

/**
 * The holder is reused for many rows, so bindData resets the text and the arrow before filling
 * them again.
 */
public class MoneyViewHolder extends OrderBaseViewHolder implements View.OnClickListener {
    private final TextView titleView;   //表头
    private final TextView contentView; //表内文本

    private final Context context;

    public MoneyViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        // itemView2 is a field of the base class, pointed at the inner root layout here and shown
        // again on every bind.
        itemView2 = itemView.findViewById(R.id.root_view);   //root view
        itemView2.setVisibility(View.VISIBLE);
        titleView = itemView.findViewById(R.id.table_header); //表头
        contentView = itemView.findViewById(R.id.table_content);
        // The listener is set once, because every bound row forwards content taps the same way.
        contentView.setOnClickListener(this);
    }

    //设置字体大小
    private SpannableStringBuilder formatAmount(String amount) {
        // The pattern groups digits in threes and always keeps two decimals, so 1234.5 becomes
        // "1,234.50" and 3 becomes "3.00" where the locale groups with a comma.
        String pattern = ",##0.00";
        DecimalFormat df = new DecimalFormat(pattern);
        // Double.parseDouble throws NumberFormatException for text that is not a number, so
        // callers get that exception rather than a result.
        String finalPrice = NumberUtils.formatWith(df, Double.parseDouble(amount));
        StringBuilder sb = new StringBuilder(context.getResources().getString(R.string.money_flag));
        sb.append(finalPrice);

        SpannableStringBuilder builder = new SpannableStringBuilder(sb);
        //第一个大小
        AbsoluteSizeSpan headerSpan = new AbsoluteSizeSpan(ScreenUtils.dpToPx(context, 12));
        // Only the first character is set to 12dp, which is expected to be the one-character money
        // flag placed in front of the digits.
        builder.setSpan(headerSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //粗体
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        // 18 is the value of Spannable.SPAN_INCLUSIVE_INCLUSIVE, so the bold span uses the same
        // flags as the two size spans.
        builder.setSpan(boldStyle, 0, sb.length(), 18);
        //第二个大小
        AbsoluteSizeSpan subSpan = new AbsoluteSizeSpan(ScreenUtils.dpToPx(context, 24));
        // The 24dp span starts at index 1, so every character after the flag is drawn at the
        // larger size.
        builder.setSpan(subSpan, 1, sb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    @Override
    public void bindData(Object object) {
        itemView2.setVisibility(View.VISIBLE);  //显示根布局

        if (object instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            ApplyDetailBean.DataBean.DtComponentListBean instance = (ApplyDetailBean.DataBean.DtComponentListBean) object;
            titleView.setText(instance.getLabel());  //标题

            // Clearing the text first lets the hint show when the data is empty, instead of an
            // amount left over from an earlier bind.
            contentView.setText(null);
            contentView.setHint(instance.getPlaceholder());
            int componentId = instance.getComponentId();
            String data = instance.getData();
            if(TextUtils.isEmpty(data)) {
                contentView.setHint(instance.getPlaceholder());
            } else {
                contentView.setText(formatAmount(data));
            }
            // Only component 10040 changes the arrow, so other ids keep whatever compound
            // drawables the view already has.
            if (componentId == 10040) {

                // The arrow is removed when there is no otherprop list, when the list is empty, or
                // when the first entry's isModify is anything but the exact string "true".
                if (instance.getOtherpropJsonObject() == null
                        || instance.getOtherpropJsonObject().isEmpty()
                        || TextUtils.isEmpty(instance.getOtherpropJsonObject().get(0).isModify())
                        || !instance.getOtherpropJsonObject().get(0).isModify().equals("true")) {
                    contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    Drawable rightDrawable = ContextCompat.getDrawable(context, R.drawable.sgcc_icon_right_arrows_grey);
                    contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                }

            }
        }

        // Otherprop entries bind through the same layout; a null value or empty or non-numeric data
        // shows the hint, otherwise the data is formatted as money.
        if (object instanceof ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean) {
            ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean instance = (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean) object;
            titleView.setText(instance.getLabel());  //标题
            contentView.setText(null);

            // The check reads getValue, while the text shown comes from getData, so a non-null
            // value with empty data still shows the hint.
            if (instance.getValue() == null || TextUtils.isEmpty(instance.getData()))
            {
                contentView.setHint(instance.getPlaceholder());
            }else {
                // The catch handles the NumberFormatException that formatAmount raises for
                // non-numeric data.
                try {
                    contentView.setText(formatAmount(instance.getData()));
                } catch (NumberFormatException e) {
                    contentView.setHint(instance.getPlaceholder());
                }
            }

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (callback != null) {
            // The position comes from getBindingAdapterPosition, so the callback gets the row's
            // place in this holder's own adapter.
            callback.bindView(v, getBindingAdapterPosition());
        }
        // This reports the tap to the Sensors analytics SDK after the callback has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
