/*
 * Binds one form row of a DTListBean into a label and a content TextView. It picks the text, hint,
 * color and right-arrow icon from the bean's component id (903, 904 or 901) and from the holder's
 * mode. The mode must be set through setMode before bind; it starts at 0, which takes the editing
 * path and puts a red required star on the label. Taps on the content view go to the shared
 * listener with the item's adapter position and are reported to the analytics click tracker.
 */
package app.fee.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.DTListBean;
import com.daltaza.fkb.saas.android.bean.TrainingAccommodationBean;

import java.util.List;

import app.util2.JsonUtils;

public class ComponentTextViewHolder extends BaseFeeViewHolder {

    private final TextView labelView;
    private final TextView contentView;
    /**
     * Read on every bind: 1 drops the star and, for 904, shows a disabled hint, while 0 is the
     * editing state. It stays 0 until setMode is called.
     */
    private int mode;

    public ComponentTextViewHolder(View view) {
        super(view);
        labelView = view.findViewById(R.id.label_tv);
        contentView = view.findViewById(R.id.content_tv);
    }

    @Override
    public void bind(Object obj) {
        if (obj == null) {
            return;
        }
        DTListBean bean = (DTListBean) obj;
        contentView.setOnClickListener(this::onClickItem);
        // The color is reset on every bind because the filled 901 case turns the text blue, and a
        // recycled holder would otherwise keep that color for other rows.
        contentView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_636666, itemView.getContext().getTheme()));
        SpannableString spannableString;
        if (mode == 1) {
            // 浏览状态下标签不带必填星号
            spannableString = new SpannableString(bean.getLabel());
        } else {
            spannableString = new SpannableString("*" + bean.getLabel());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.color_ff4f4f, itemView.getContext().getTheme()));
            // The span covers only index 0, the asterisk, so only the star is red and the label
            // after it keeps the view's color.
            spannableString.setSpan(colorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Component ids other than 903, 904 and 901 get only the listener and color reset above,
        // so their label and content keep whatever an earlier bind left.
        if (bean.getComponentid() == 903L) {
            contentView.setText(bean.getData());
            labelView.setText(spannableString);
            if (bean.isCanModify()) {
                contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sgcc_icon_right_arrows_grey, 0);
            } else {
                contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else if (bean.getComponentid() == 904L) {
            // Uses the plain label, so this row never shows the red star, even in editing mode.
            labelView.setText(bean.getLabel());
            contentView.setText(bean.getData());
            // Modes other than 0 and 1 leave the hint and icon as an earlier bind set them.
            if (mode == 1) {
                //浏览状态
                contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                contentView.setHint("暂不能选择");
            } else if (mode == 0) {
                //编辑状态
                if (bean.isCanModify()) {
                    contentView.setHint(bean.getPlaceholder());
                } else {
                    contentView.setHint("暂不能选择");
                }
                // In edit mode the arrow is shown whether or not the bean can be modified; only
                // the hint differs.
                contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sgcc_icon_right_arrows_grey, 0);
            }
        } else if (bean.getComponentid() == 901L) {
            labelView.setText(spannableString);
            if (!TextUtils.isEmpty(bean.getValue())) {
                //住宿安排
                List<TrainingAccommodationBean> details = JsonUtils.fromJsonType(
                        bean.getValue(), new TypeToken<List<TrainingAccommodationBean>>() {
                        }.getType());

                // Filled means every parsed entry has a non-empty accommodation, and one empty
                // entry switches the row to the prompt. An empty list never enters the loop, so it
                // counts as filled and shows 查看.
                boolean hasData = true;
                for (TrainingAccommodationBean d : details) {
                    if (TextUtils.isEmpty(d.getAccommodation())) {
                        hasData = false;
                        break;
                    }
                }

                if (hasData) {
                    //已填充
                    contentView.setHint(null);
                    contentView.setText("查看");
                    contentView.setTextColor(itemView.getContext().getResources().getColor(R.color.color_4394ff, itemView.getContext().getTheme()));
                    contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    contentView.setHint("请选择");
                    // The text is cleared so the 请选择 hint becomes visible, because a TextView
                    // shows its hint only while its text is empty.
                    contentView.setText(null);
                    contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sgcc_icon_right_arrows_grey, 0);
                }
            } else {
                contentView.setHint("请选择");
                contentView.setText(null);
                contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sgcc_icon_right_arrows_grey, 0);
            }
        }
    }

    @SensorsDataInstrumented
    private void onClickItem(View view) {
        // Passes the tapped view and the current adapter position, so the listener can tell which
        // row and which child was tapped.
        listener.bindView(view, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
