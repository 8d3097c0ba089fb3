/*
 * Renders each tip string with a red leading asterisk. The row at binding position 0 is split so
 * that its last four characters become a tappable link that opens the withdrawal policy web page.
 * createRuleLinkSpan builds that link span, and convert appends it after the coloured prefix.
 */
package com.jalbevia.trip.train.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import config.H5UrlConfig;

import navigation.ActivityJump;

public class TipsAdapter extends
        BaseQuickAdapter<String, BaseViewHolder> {

    public TipsAdapter(ArrayList<String> messages) {
        super(R.layout.item_train_details_tip_layout, messages);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The first row's text must be at least four characters long, or substring throws;
        // "ABCDEFGH" shows "*ABCD" followed by the link "EFGH".
        if (helper.getBindingAdapterPosition() == 0) {
            Context context = helper.itemView.getContext();
            SpannableString redSign = new SpannableString("*" + item.substring(0, item.length() - 4));
            // The span covers index 0 to 1, so only the added asterisk is coloured.
            redSign.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#FF4F4F")),
                    0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString ruleLink = createRuleLinkSpan(context, item);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(redSign);
            ssb.append(ruleLink);
            TextView tipView =
                    helper.getView(R.id.item_train_details_tip_view);
            // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
            tipView.setMovementMethod(LinkMovementMethod.getInstance());
            tipView.setText(ssb);
        } else {
            SpannableString redSign = new SpannableString("*" + item);
            redSign.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#FF4F4F")),
                    0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.item_train_details_tip_view, redSign);
        }
    }

    private static SpannableString createRuleLinkSpan(final Context context, String txt) {
        String ruleTxt = txt.substring(txt.length() - 4);
        SpannableString linkSpan = new SpannableString(ruleTxt);
        linkSpan.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                // The page title comes from a string resource and the address from H5UrlConfig for
                // the withdrawalRule path with type 1.
                ActivityJump.openWebPage(context,
                        context.getResources().getString(R.string.train_withdrawal_and_reform_policy),
                        H5UrlConfig.getUrl("withdrawalRule/index?type=1"));
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super skips ClickableSpan's default link colour and
                // underline, so the link keeps the TextView's own text colour.
                ds.setUnderlineText(false);
            }
        }, 0, ruleTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return linkSpan;
    }
}
