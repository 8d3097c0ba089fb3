/*
 * Collapsible picker for how many lower, middle and upper berths to occupy, with plus and minus
 * buttons per tier and an optional silent-carriage choice. Use newInstance, then init to inflate
 * and bind the views before calling addToGroup or any setter, since those touch the view fields.
 * The three counts are shared by onClick, resetAddButtons and updateAddButtons: the lower tier is
 * capped at 9 and the sum of all three at totalCount. Each count change ends in
 * refreshSelectedText, which pushes the counts to otherCallback and rewrites the selected/total
 * label. The silent check box and the quiet button report through
 * BedCountCallback.onOptionChanged.
 */
package app.train.bed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalbevia.trip.train.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.MessageFormat;

import listener.BedCountCallback;
import callback.OtherCallback;
import touch.DensityUtil;

/**
 * 占用铺位数可选择组件
 */
public class BedCountItem implements View.OnClickListener {

    private View divider;
    private ImageView arrowView;
    private ViewGroup container;
    private LinearLayout silentLayout;
    private ConstraintLayout lowerLayout;
    private ConstraintLayout middleLayout;
    private ConstraintLayout upperLayout;
    private ImageView lowerAddView;
    private ImageView lowerSubView;
    private TextView lowerCountText;
    private ImageView middleAddView;
    private ImageView middleSubView;
    private TextView middleCountText;
    private ImageView upperAddView;
    private ImageView upperSubView;
    private TextView upperCountText;

    /**
     * Set to true by setSilentTip when a non-zero value arrives and never cleared afterwards; it
     * picks the silent row over the tip and the longer label text.
     */
    private boolean hasSilent;
    private TextView bedsTipText;
    private TextView selectedText;
    /**
     * Starts expanded; the arrow click flips it and shows or hides the rows to match.
     */
    private boolean expanded = true;

    private int lowerNum = 0;
    private int middleNum = 0;
    private int upperNum = 0;
    /**
     * Cap on the sum of the three counts; it stays 0 until setTotal, so the first add click
     * already greys every add button.
     */
    private int totalCount;
    /**
     * Compared only against 4 and 5: 4 hides the middle row, and 5 lets the arrow toggle it.
     */
    private int roomType;

    private Space bottomSpace;

    private BedCountCallback callback = null;
    private OtherCallback otherCallback = null;

    public void addToGroup(ViewGroup parentView, int topMargin) {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; topMargin goes through
        // DensityUtil.dp2px before use.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.topMargin = DensityUtil.dp2px(topMargin);
        parentView.addView(container, lp);
    }

    public void init(Context context) {
        // Inflated with a null parent, so the layout params come from addToGroup.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.train_item_train_order_choose_beds, null);
        bindViews(container);
    }

    /**
     * Latest check box state, kept so the quiet button can resend it.
     */
    private boolean silentChecked = false;

    private void bindViews(ViewGroup root) {
        divider = root.findViewById(R.id.tvLine);
        arrowView = root.findViewById(R.id.iv_arrow);
        lowerLayout = root.findViewById(R.id.ctl_lower);
        middleLayout = root.findViewById(R.id.ctl_middle);
        upperLayout = root.findViewById(R.id.ctl_upper);

        lowerAddView = root.findViewById(R.id.iv_lower_add);
        lowerCountText = root.findViewById(R.id.tv_lower_count);
        lowerSubView = root.findViewById(R.id.iv_lower_sub);

        middleAddView = root.findViewById(R.id.iv_middle_add);
        middleCountText = root.findViewById(R.id.tv_middle_count);
        middleSubView = root.findViewById(R.id.iv_middle_sub);

        upperAddView = root.findViewById(R.id.iv_upper_add);
        upperCountText = root.findViewById(R.id.tv_upper_count);
        upperSubView = root.findViewById(R.id.iv_upper_sub);

        lowerAddView.setOnClickListener(this);
        lowerSubView.setOnClickListener(this);
        middleAddView.setOnClickListener(this);
        middleSubView.setOnClickListener(this);
        upperAddView.setOnClickListener(this);
        upperSubView.setOnClickListener(this);

        selectedText = root.findViewById(R.id.tv_has_selected);
        bedsTipText = root.findViewById(R.id.tv_select_beds_tip);
        CheckBox cbBox = root.findViewById(R.id.cbCheckBox);
        silentLayout = root.findViewById(R.id.ll_silent);

        bottomSpace = root.findViewById(R.id.btm_space);
        root.findViewById(R.id.tvQuietButton).setOnClickListener(this);

        arrowView.setOnClickListener(this);

        cbBox.setOnCheckedChangeListener(this::onSilentChecked);
    }

    /**
     * Checking sends onOptionChanged(1, 1, true) and unchecking sends (1, 0, false); the state is
     * recorded first even when no callback is set.
     */
    @SensorsDataInstrumented
    private void onSilentChecked(CompoundButton buttonView, boolean b) {
        silentChecked = b;
        if (callback != null) {
            if (b) {
                callback.onOptionChanged(1, 1, true);
            } else {
                callback.onOptionChanged(1, 0, false);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Null or empty hides only the silent row; "0" hides it and shows the tip instead; any other
     * value marks hasSilent, shows the silent row and hides the tip. The label is refreshed last
     * so it picks the matching text.
     */
    public void setSilentTip(String silentNum) {
        if (TextUtils.isEmpty(silentNum)) {
            silentLayout.setVisibility(View.GONE);
        } else if (silentNum.equals("0")) {
            silentLayout.setVisibility(View.GONE);
            bedsTipText.setVisibility(View.VISIBLE);
        } else {
            hasSilent = true;
            silentLayout.setVisibility(View.VISIBLE);
            bedsTipText.setVisibility(View.GONE);
        }
        refreshSelectedText();
    }

    /**
     * Order matters: resetAddButtons first re-enables the add buttons, then updateAddButtons greys
     * them all if the sum already meets the new total. For example, with total 2 and counts 1,0,1,
     * every add ends up grey.
     */
    public void setTotal(int total) {
        this.totalCount = total;
        resetAddButtons();
        updateAddButtons();
        refreshSelectedText();
    }

    /**
     * Only the middle row's visibility changes; middleNum is kept and still appears in the count
     * string.
     */
    public void setRoomType(int roomType) {
        this.roomType = roomType;
        if (roomType == 4) {
            middleLayout.setVisibility(View.GONE);
        } else {
            middleLayout.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Lower add raises the count, enables minus, greys its own add at 9, then applies the
        // total cap. For example, with total 3 and counts 2,0,0 the click makes 3,0,0 and greys
        // all three adds.
        if (v.getId() == R.id.iv_lower_add) {
            lowerCountText.setText(String.valueOf(++lowerNum));
            lowerSubView.setImageResource(R.drawable.icon_sub_bright);
            lowerSubView.setClickable(true);
            if (lowerNum >= 9) {
                lowerAddView.setImageResource(R.drawable.icon_add_grey);
                lowerAddView.setClickable(false);
            }

            updateAddButtons();
            refreshSelectedText();

        } else if (v.getId() == R.id.iv_lower_sub) {
            // The guard returns early but still records the click, since the shared tracking call
            // at the end would be skipped.
            if (lowerNum <= 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            lowerCountText.setText(String.valueOf(--lowerNum));
            // After a decrement the sum is one lower, so the adds are re-enabled (lower stays grey
            // at 9 or more), and minus is greyed once the count reaches 0.
            resetAddButtons();
            if (lowerNum <= 0) {
                lowerSubView.setImageResource(R.drawable.icon_sub_grey);
                lowerSubView.setClickable(false);
            }
            refreshSelectedText();

        } else if (v.getId() == R.id.iv_middle_add) {
            // Middle and upper have no per-tier cap; only the total cap from updateAddButtons
            // limits them.
            middleCountText.setText(String.valueOf(++middleNum));
            middleSubView.setImageResource(R.drawable.icon_sub_bright);
            middleSubView.setClickable(true);

            updateAddButtons();
            refreshSelectedText();

        } else if (v.getId() == R.id.iv_middle_sub) {
            if (middleNum <= 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            middleCountText.setText(String.valueOf(--middleNum));
            resetAddButtons();
            if (middleNum <= 0) {
                middleSubView.setImageResource(R.drawable.icon_sub_grey);
                middleSubView.setClickable(false);
            }
            refreshSelectedText();
        } else if (v.getId() == R.id.iv_upper_add) {
            upperCountText.setText(String.valueOf(++upperNum));
            upperSubView.setImageResource(R.drawable.icon_sub_bright);
            upperSubView.setClickable(true);

            updateAddButtons();
            refreshSelectedText();
        } else if (v.getId() == R.id.iv_upper_sub) {
            if (upperNum <= 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            upperCountText.setText(String.valueOf(--upperNum));
            resetAddButtons();
            if (upperNum <= 0) {
                upperSubView.setImageResource(R.drawable.icon_sub_grey);
                upperSubView.setClickable(false);
            }
            refreshSelectedText();
        } else if (v.getId() == R.id.iv_arrow) {
            // The middle row is toggled only for roomType 5; otherwise it keeps whatever
            // setRoomType gave it, so type 4 stays hidden.
            expanded = !expanded;
            if (expanded) {
                arrowView.setImageResource(R.drawable.train_close_arrow);
                lowerLayout.setVisibility(View.VISIBLE);
                if (roomType == 5) {
                    middleLayout.setVisibility(View.VISIBLE);
                }
                upperLayout.setVisibility(View.VISIBLE);
                // On expand, the silent row or the tip returns on the same hasSilent rule as
                // setSilentTip.
                if (hasSilent) {
                    silentLayout.setVisibility(View.VISIBLE);
                    bedsTipText.setVisibility(View.GONE);
                } else {
                    silentLayout.setVisibility(View.GONE);
                    bedsTipText.setVisibility(View.VISIBLE);
                }
                divider.setVisibility(View.VISIBLE);
                selectedText.setVisibility(View.VISIBLE);
                bottomSpace.setVisibility(View.VISIBLE);
            } else {
                arrowView.setImageResource(R.drawable.train_open_arrow);
                lowerLayout.setVisibility(View.GONE);
                if (roomType == 5) {
                    middleLayout.setVisibility(View.GONE);
                }
                upperLayout.setVisibility(View.GONE);
                // When hasSilent is false, the silent row is left as it is on collapse.
                if (hasSilent) {
                    silentLayout.setVisibility(View.GONE);
                }
                divider.setVisibility(View.GONE);
                selectedText.setVisibility(View.GONE);
                bedsTipText.setVisibility(View.GONE);
                bottomSpace.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.tvQuietButton) {
            if (callback != null) {
                // Resends the current silent choice, always with true as the third argument,
                // unlike the check box, which passes false when unchecked.
                callback.onOptionChanged(1, silentChecked ? 1 : 0, true);
            }
        }
        // Every branch that does not return early ends here, so each handled click is tracked
        // once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only enables: lower follows the 9 cap, while middle and upper are always turned back on; the
     * total cap is applied separately by updateAddButtons.
     */
    private void resetAddButtons() {
        if (lowerNum >= 9) {
            lowerAddView.setImageResource(R.drawable.icon_add_grey);
            lowerAddView.setClickable(false);
        } else {
            lowerAddView.setImageResource(R.drawable.icon_add_bright);
            lowerAddView.setClickable(true);
        }
        middleAddView.setImageResource(R.drawable.icon_add_bright);
        upperAddView.setImageResource(R.drawable.icon_add_bright);
        middleAddView.setClickable(true);
        upperAddView.setClickable(true);
    }

    /**
     * Only disables, and only when the sum reaches totalCount; it never re-enables a button.
     */
    private void updateAddButtons() {
        if (lowerNum + middleNum + upperNum >= totalCount) {
            lowerAddView.setImageResource(R.drawable.icon_add_grey);
            middleAddView.setImageResource(R.drawable.icon_add_grey);
            upperAddView.setImageResource(R.drawable.icon_add_grey);
            lowerAddView.setClickable(false);
            middleAddView.setClickable(false);
            upperAddView.setClickable(false);
        }
    }

    private void refreshSelectedText() {
        // The listener receives the count string before the label changes; for room types other
        // than 4 and 5 that string is empty.
        if (otherCallback != null) {
            otherCallback.onBedCountsChanged(getBedCountsParam());
        }
        if (hasSilent) {
            // Sum over total through MessageFormat; for example, counts 1,0,2 with total 4 give 3
            // and 4 in the two slots.
            selectedText.setText(MessageFormat.format("已选{0}/{1} 如剩余铺位无法满足您的需求，系统将自动为您分配；", lowerNum + middleNum + upperNum, totalCount));
        } else {
            selectedText.setText(MessageFormat.format("已选{0}/{1}", lowerNum + middleNum + upperNum, totalCount));
        }
    }

    /**
     * get bed count param in need
     *
     * @return string
     */
    private String getBedCountsParam() {
        // The result is comma-joined lower, middle and upper, e.g. "1,0,2"; type 4 still includes
        // the middle count even though its row is hidden.
        if (roomType == 4 || roomType == 5) {
            return lowerNum + "," + middleNum + "," + upperNum;
        } else {
            return "";
        }
    }

    /**
     * Returns an instance with no views; init must run before use.
     */
    public static BedCountItem newInstance() {
        return new BedCountItem();
    }

    public void setCallback(BedCountCallback reservedFor) {
        this.callback = reservedFor;
    }

    public void setOtherCallback(OtherCallback callback) {
        this.otherCallback = callback;
    }
}
