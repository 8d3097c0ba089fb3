/*
 * Renders one system check message with its status icon and an optional reason line. When the
 * reason contains the repeated order number, the first occurrence is coloured and made tappable to
 * open the matching application detail. Numbers starting with "TQ" or "tq" are coloured but do not
 * open anything.
 */
package app.reimburse.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;

import navigation.ActivityJump;

public class SystemCheckViewHolder extends RecyclerView.ViewHolder {
    private final TextView contentView;
    private final ImageView iconView;
    private final TextView reasonView;

    public SystemCheckViewHolder(View itemView) {
        super(itemView);
        contentView = itemView.findViewById(R.id.system_check_content);
        iconView = itemView.findViewById(R.id.system_check_icon);
        reasonView = itemView.findViewById(R.id.reason_detailed);
    }

    public void bind(SystemCheckListBean bean) {
        // The bean is read without a null check, so callers must pass a non-null bean.
        contentView.setText(bean.getRiskMsg());

        // A null or empty reason hides the line. Its old text stays but is not visible.
        if (TextUtils.isEmpty(bean.getRiskReason())) {
            reasonView.setVisibility(View.GONE);
        } else {
            reasonView.setVisibility(View.VISIBLE);
            // Plain text is set first, so the reason still shows when the order number is not
            // found in it.
            reasonView.setText(bean.getRiskReason());

            String repeatOrderNo = bean.getRepeatOrderNo();
            if (!TextUtils.isEmpty(repeatOrderNo)) {
                if (bean.getRiskReason().contains(repeatOrderNo)) {
                    // Only the first occurrence is linked. For example, the reason "Duplicate of
                    // AB123" with number "AB123" gives start 13 and end 18.
                    int start = bean.getRiskReason().indexOf(repeatOrderNo);
                    int end = start + repeatOrderNo.length();
                    SpannableString spannableString = new SpannableString(bean.getRiskReason());
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            // 以 TQ 开头的单号不跳转详情
                            if (repeatOrderNo.startsWith("TQ") || repeatOrderNo.startsWith("tq")) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            } else {
                                ActivityJump.openApplyDetailWithStatus(itemView.getContext(), repeatOrderNo, -1, null);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Skipping the superclass call also skips the default link colour. The
                            // orange ForegroundColorSpan therefore sets the colour alone, and no
                            // underline is drawn.
                            ds.setUnderlineText(false);
                        }
                    };

                    spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF8620"));
                    spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    reasonView.setText(spannableString);
                    // LinkMovementMethod routes taps on the text to the ClickableSpan; without it
                    // the span would not respond.
                    reasonView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }

        // Same level-to-icon mapping as the pass row: 2 refuse, 3 or 4 warning, 0 waiting, and any
        // other value pass.
        int level = bean.getMsgLevel();
        if (level == 2) {
            iconView.setImageResource(R.drawable.sgcc_icon_system_check_refuse);
        } else if (level == 3 || level == 4) {
            iconView.setImageResource(R.drawable.sgcc_icon_system_check_warning);
        } else if (level == 0) {
            iconView.setImageResource(R.drawable.sgcc_icon_system_check_waiting);
        } else {
            iconView.setImageResource(R.drawable.sgcc_icon_system_check_pass);
        }

    }


}
