/*
 * Renders saved delivery addresses through BaseQuickAdapter's convert. Each row shows a short
 * badge from the last two characters of the consignee, the name, the phone, a checkbox for the
 * default flag and an address line. The address is first set in full so the view can measure it. A
 * one-shot pre-draw listener then reads the laid-out line count and rewrites the text: at four or
 * more lines it trims to three with a manual ellipsis, and for the default address it adds a
 * rounded tag. If registering the listener throws, the full text is written directly.
 */
package com.daltaza.fkb.saas.android.adapter.my;

import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.AddressDetailBean;
import com.daltaza.fkb.saas.android.view.RoundedBackgroundSpan;
import com.daltaza.fkb.saas.android.view.SuperTextView;

import app.util.LogUtils2;

public class MyAddressListAdapter extends BaseQuickAdapter<AddressDetailBean, BaseViewHolder> {

    public MyAddressListAdapter() {
        super(R.layout.item_layout_my_address);
    }

    public int checkedPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, AddressDetailBean item) {
        String consignee = item.getConsignee();
        String identification = consignee;
        // Names under two characters are used whole; for example "abcd" gives "cd". getConsignee
        // must not be null.
        if (consignee.length() >= 2) {
            identification = consignee.substring(consignee.length() - 2);
        }
        helper.setText(R.id.iv_name_short, identification).setText(R.id.add_tv_name, item.getConsignee()).setText(R.id.add_tv_phone, item.getPhone());
        final CheckBox cbDefault = (CheckBox) helper.getView(R.id.swSignature);
        final int whetherDefault = item.getWhetherDefault();
        // Only the value 1 counts as default; any other value unchecks the box, which also resets
        // a recycled row.
        if (whetherDefault == 1) {
            cbDefault.setChecked(true);
        } else {
            cbDefault.setChecked(false);
        }
        // Both the default checkbox and the delete icon report through the adapter's child-click
        // listener, not through a listener set here.
        helper.addOnClickListener(R.id.swSignature, R.id.add_iv_del);
        final SuperTextView superTextView = (SuperTextView) helper.getView(R.id.add_tv_address);
        // Commas in the city name become spaces, so "A,B" becomes "A B"; getCityName must not be
        // null.
        final String city = item.getCityName().replace(",", " ");
        // The text is cleared and then written in full in the highlight colour, so the view lays
        // out the untrimmed address before the pre-draw listener counts its lines.
        superTextView.setText("");
        superTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_16c9c5));
        superTextView.setText(city + " " + item.getDetailedAddress());
        // Allows up to four lines while the listener measures, so a count of 4 signals that the
        // text overflows three lines.
        superTextView.setMaxLines(4);
        try {
            superTextView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Runs just before the next draw after layout, when getLineCount and
                            // getLayout reflect the full address.
                            int lineCount = superTextView.getLineCount();
                            // 如果行数>=4
                            if (lineCount >= 4) {
                                // 获取第三行结束位置从0开始所以index从2获取
                                int indexEnd = superTextView.getLayout().getLineEnd(2);
                                // 设置显示的内容
                                if (whetherDefault == 1) {
                                    CharSequence text = superTextView.getText();
                                    // Five characters beyond the end of the third line are dropped
                                    // to make room for the inline default tag; if the third line
                                    // ends at index 60, the first 55 characters are kept before
                                    // "...".
                                    indexEnd -= 5;
                                    String html = text.subSequence(0, indexEnd) + "...";
                                    superTextView.setText("");
                                    // Builds the tag and the address as two spans: the tag is
                                    // styled by RoundedBackgroundSpan at size 13, and the address
                                    // is black at size 14.
                                    superTextView.setSpannableText(" 默认 ")
                                            .styleSpan(new RoundedBackgroundSpan())
                                            .sizeSpan(13)
                                            .appendSpannable()
                                            .setSpannableText(" " + html)
                                            .colorSpan(ContextCompat.getColor(mContext, R.color.black))
                                            .sizeSpan(14)
                                            .appendSpannable();
                                } else {
                                    // Rows that are not the default keep one character less than
                                    // the end of the third line; an end of 60 keeps 59 characters
                                    // before "...".
                                    String html = superTextView.getText().subSequence(0, indexEnd - 1) + "...";
                                    superTextView.setText("");
                                    superTextView.setText(html);
                                    superTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                                }

                            } else {
                                // Under four lines the full text is written again, now in black,
                                // with the default tag in front when needed.
                                superTextView.setText("");
                                if (whetherDefault == 1) {
                                    superTextView.setSpannableText(" 默认 ")
                                            .styleSpan(new RoundedBackgroundSpan())
                                            .sizeSpan(13)
                                            .appendSpannable()
                                            .setSpannableText(" " + city + " " + item.getDetailedAddress())
                                            .colorSpan(ContextCompat.getColor(mContext, R.color.black))
                                            .sizeSpan(14)
                                            .appendSpannable();
                                } else {
                                    superTextView.setText(city + " " + item.getDetailedAddress());
                                    superTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                                }
                                // 如果行数小于4，设置TextView的最大行数为3
                                superTextView.setMaxLines(3);
                                superTextView.setEllipsize(TextUtils.TruncateAt.END);
                            }
                            // Removing the listener stops it from firing again on the relayout
                            // caused by its own setText, which would otherwise trim the text once
                            // more.
                            superTextView.getViewTreeObserver().

                                    removeOnPreDrawListener(this);
                            // Returning false cancels this draw pass, so the next frame shows the
                            // rewritten text instead of the measured one.
                            return false;
                        }
                    }
            );
        } catch (Exception e) {
            // If registering the listener fails, the full address is written untrimmed, in the
            // same form as the under-four-lines branch.
            LogUtils2.logStackTrace(e);
            superTextView.setText("");
            if (whetherDefault == 1) {
                superTextView.setSpannableText(" 默认 ")
                        .styleSpan(new RoundedBackgroundSpan())
                        .sizeSpan(13)
                        .appendSpannable()
                        .setSpannableText(" " + city + " " + item.getDetailedAddress())
                        .colorSpan(ContextCompat.getColor(mContext, R.color.black))
                        .sizeSpan(14)
                        .appendSpannable();
            } else {
                superTextView.setText(city + " " + item.getDetailedAddress());
                superTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
        }
    }
}
