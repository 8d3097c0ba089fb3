/*
 * Berth picker panel for a train order, with a counter for each of the lower, middle and upper
 * tiers, an optional quiet-carriage option and an arrow that collapses the panel. init inflates
 * and binds the views, so setRoomType, setTotalCount and updateSilentVisibility must come after
 * it. Every count change updates the add and subtract buttons, rewrites the selected-of-total text
 * and sends the comma-separated counts to OtherCallback. The quiet option reports through
 * BedCountCallback.onOptionChanged.
 */
package app.train.order;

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

public class ChooseBedsItem implements View.OnClickListener {
    private ViewGroup rootView;
    private View divider;
    private ImageView arrowImage;
    private ConstraintLayout lowerLayout;
    private ConstraintLayout middleLayout;
    private ConstraintLayout upperLayout;
    private LinearLayout silentLayout;
    private Space bottomSpace;
    private TextView selectBedsTip;
    private TextView selectedText;
    private ImageView lowerAddButton;
    private ImageView lowerSubButton;
    private TextView lowerCountText;
    private ImageView middleAddButton;
    private ImageView middleSubButton;
    private TextView middleCountText;
    private ImageView upperAddButton;
    private ImageView upperSubButton;
    private TextView upperCountText;
    private BedCountCallback bedCountListener;
    private OtherCallback selectedBedsListener;
    
    private boolean expanded = true;
    /**
     * 4 hides the middle tier; 4 and 5 are the only types that produce a non-empty selection
     * string.
     */
    private int roomType;
    private boolean silentChecked = false;
    /**
     * Set to true only in updateSilentVisibility and never reset here; it decides whether the
     * quiet option or the tip shows, and whether the selected text carries the extra notice.
     */
    private boolean silentSelected;
    private int lowerCount = 0;
    private int middleCount = 0;
    private int upperCount = 0;
    /**
     * Cap on the sum of the three counts, checked by disableAddButtonsIfFull; it stays 0 until
     * setTotalCount is called.
     */
    private int totalCount;

    public ChooseBedsItem() {
        // Both listeners may stay null; every callback checks for null first.
        this.bedCountListener = null;
        this.selectedBedsListener = null;
    }

    public static ChooseBedsItem newInstance() {
        return new ChooseBedsItem();
    }

    /**
     * The six counter buttons, the arrow and the quiet button all share this object's onClick,
     * which dispatches by view id; the check box instead gets its own checked-change listener.
     */
    private void bindViews(ViewGroup view) {
        this.divider = view.findViewById(R.id.tvLine);
        this.arrowImage = view.findViewById(R.id.iv_arrow);
        this.lowerLayout = view.findViewById(R.id.ctl_lower);
        this.middleLayout = view.findViewById(R.id.ctl_middle);
        this.upperLayout = view.findViewById(R.id.ctl_upper);
        this.lowerAddButton = view.findViewById(R.id.iv_lower_add);
        this.lowerCountText = view.findViewById(R.id.tv_lower_count);
        this.lowerSubButton = view.findViewById(R.id.iv_lower_sub);
        this.middleAddButton = view.findViewById(R.id.iv_middle_add);
        this.middleCountText = view.findViewById(R.id.tv_middle_count);
        this.middleSubButton = view.findViewById(R.id.iv_middle_sub);
        this.upperAddButton = view.findViewById(R.id.iv_upper_add);
        this.upperCountText = view.findViewById(R.id.tv_upper_count);
        this.upperSubButton = view.findViewById(R.id.iv_upper_sub);
        this.lowerAddButton.setOnClickListener(this);
        this.lowerSubButton.setOnClickListener(this);
        this.middleAddButton.setOnClickListener(this);
        this.middleSubButton.setOnClickListener(this);
        this.upperAddButton.setOnClickListener(this);
        this.upperSubButton.setOnClickListener(this);
        this.selectedText = view.findViewById(R.id.tv_has_selected);
        this.selectBedsTip = view.findViewById(R.id.tv_select_beds_tip);
        CheckBox silentCheckBox = view.findViewById(R.id.cbCheckBox);
        this.silentLayout = view.findViewById(R.id.ll_silent);
        this.bottomSpace = view.findViewById(R.id.btm_space);
        view.findViewById(R.id.tvQuietButton).setOnClickListener(this);
        this.arrowImage.setOnClickListener(this);
        silentCheckBox.setOnCheckedChangeListener(this::onSilentChecked);
    }

    @SensorsDataInstrumented
    private void onSilentChecked(CompoundButton buttonView, boolean isChecked) {
        // Checking reports (1, 1, true) and unchecking reports (1, 0, false); the quiet button
        // path sends true even when unchecked.
        this.silentChecked = isChecked;
        if (this.bedCountListener != null) {
            if (isChecked) {
                this.bedCountListener.onOptionChanged(1, 1, true);
            } else {
                this.bedCountListener.onOptionChanged(1, 0, false);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * The listener gets the counts string before the text changes. {0} is the sum of the three
     * counts and {1} is totalCount; lower 2, middle 0, upper 1 with total 4 gives 3/4. Once
     * silentSelected is set, a longer notice is appended.
     */
    private void refreshSelectedText() {
        if (this.selectedBedsListener != null) {
            this.selectedBedsListener.onBedCountsChanged(this.buildSelectionString());
        }
        if (this.silentSelected) {
            this.selectedText.setText(MessageFormat.format("已选{0}/{1} 如剩余铺位无法满足您的需求，系统将自动为您分配；", this.lowerCount + this.middleCount + this.upperCount, this.totalCount));
        } else {
            this.selectedText.setText(MessageFormat.format("已选{0}/{1}", this.lowerCount + this.middleCount + this.upperCount, this.totalCount));
        }
    }

    // "lower,middle,upper" counts, only for room types 4 and 5
    private String buildSelectionString() {
        // Middle is included even for type 4, where its tier is hidden; for example lower 1,
        // middle 0, upper 2 gives "1,0,2". Other types send an empty string, but the listener is
        // still called.
        if (this.roomType == 4 || this.roomType == 5) {
            return this.lowerCount + "," + this.middleCount + "," + this.upperCount;
        }
        return "";
    }

    public void setBedCountListener(BedCountCallback bedCountListener) {
        this.bedCountListener = bedCountListener;
    }

    public void setTotalCount(int totalCount) {
        // The add buttons follow the new total at once, as well as the text.
        this.totalCount = totalCount;
        this.refreshAddSubButtons();
        this.disableAddButtonsIfFull();
        this.refreshSelectedText();
    }

    public void setSelectedBedsListener(OtherCallback selectedBedsListener) {
        this.selectedBedsListener = selectedBedsListener;
    }

    /**
     * Runs after a decrement and re-enables the middle and upper add buttons unconditionally, and
     * the lower one unless it is at its cap of 9. For example, with total 3 full, subtracting one
     * lower berth turns all add buttons bright again; totalCount is not checked here.
     */
    private void refreshAddSubButtons() {
        if (this.lowerCount >= 9) {
            this.lowerAddButton.setImageResource(R.drawable.icon_add_grey);
            this.lowerAddButton.setClickable(false);
        } else {
            this.lowerAddButton.setImageResource(R.drawable.icon_add_bright);
            this.lowerAddButton.setClickable(true);
        }
        this.middleAddButton.setImageResource(R.drawable.icon_add_bright);
        this.upperAddButton.setImageResource(R.drawable.icon_add_bright);
        this.middleAddButton.setClickable(true);
        this.upperAddButton.setClickable(true);
    }

    public void addToGroup(ViewGroup parent, int margin) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the margin is converted from dp to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = DensityUtil.dp2px(margin);
        parent.addView(this.rootView, params);
    }

    /**
     * Only disables and never re-enables. With total 2, adding one lower and then one upper makes
     * the sum 2, so all three add buttons grey out; with total still 0, the first add greys them
     * all.
     */
    private void disableAddButtonsIfFull() {
        if (this.lowerCount + this.middleCount + this.upperCount >= this.totalCount) {
            this.lowerAddButton.setImageResource(R.drawable.icon_add_grey);
            this.middleAddButton.setImageResource(R.drawable.icon_add_grey);
            this.upperAddButton.setImageResource(R.drawable.icon_add_grey);
            this.lowerAddButton.setClickable(false);
            this.middleAddButton.setClickable(false);
            this.upperAddButton.setClickable(false);
        }
    }

    public void init(Context context) {
        // Inflated with a null root, so addToGroup supplies the layout params.
        this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.train_item_train_order_choose_beds, null);
        this.bindViews(this.rootView);
    }

    /**
     * A null or empty code hides the option and leaves the tip as is. "0" hides the option and
     * shows the tip. Any other code sets silentSelected, shows the option and hides the tip. The
     * text is refreshed last so the notice appears right away.
     */
    public void updateSilentVisibility(String code) {
        if (TextUtils.isEmpty(code)) {
            this.silentLayout.setVisibility(View.GONE);
        } else if (code.equals("0")) {
            this.silentLayout.setVisibility(View.GONE);
            this.selectBedsTip.setVisibility(View.VISIBLE);
        } else {
            this.silentSelected = true;
            this.silentLayout.setVisibility(View.VISIBLE);
            this.selectBedsTip.setVisibility(View.GONE);
        }
        this.refreshSelectedText();
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
        // Any type other than 4 makes the middle tier visible.
        if (roomType == 4) {
            this.middleLayout.setVisibility(View.GONE);
        } else {
            this.middleLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_lower_add) {
            // Pre-increment so the text shows the new value. No total check is made here; adding
            // stops only because disableAddButtonsIfFull makes the buttons unclickable.
            this.lowerCountText.setText(String.valueOf(++this.lowerCount));
            this.lowerSubButton.setImageResource(R.drawable.icon_sub_bright);
            this.lowerSubButton.setClickable(true);
            // The cap of 9 applies only to the lower tier; middle and upper are limited only by
            // totalCount.
            if (this.lowerCount >= 9) {
                this.lowerAddButton.setImageResource(R.drawable.icon_add_grey);
                this.lowerAddButton.setClickable(false);
            }
            this.disableAddButtonsIfFull();
            this.refreshSelectedText();
        } else if (viewId == R.id.iv_lower_sub) {
            // The early return must still record the click, since it skips the tracking call at
            // the end of the method.
            if (this.lowerCount <= 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            this.lowerCountText.setText(String.valueOf(--this.lowerCount));
            // Add buttons are re-enabled before the subtract button is greyed, which happens when
            // the count reaches 0.
            this.refreshAddSubButtons();
            if (this.lowerCount <= 0) {
                this.lowerSubButton.setImageResource(R.drawable.icon_sub_grey);
                this.lowerSubButton.setClickable(false);
            }
            this.refreshSelectedText();
        } else if (viewId == R.id.iv_middle_add) {
            this.middleCountText.setText(String.valueOf(++this.middleCount));
            this.middleSubButton.setImageResource(R.drawable.icon_sub_bright);
            this.middleSubButton.setClickable(true);
            this.disableAddButtonsIfFull();
            this.refreshSelectedText();
        } else if (viewId == R.id.iv_middle_sub) {
            if (this.middleCount <= 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            this.middleCountText.setText(String.valueOf(--this.middleCount));
            this.refreshAddSubButtons();
            if (this.middleCount <= 0) {
                this.middleSubButton.setImageResource(R.drawable.icon_sub_grey);
                this.middleSubButton.setClickable(false);
            }
            this.refreshSelectedText();
        } else if (viewId == R.id.iv_upper_add) {
            this.upperCountText.setText(String.valueOf(++this.upperCount));
            this.upperSubButton.setImageResource(R.drawable.icon_sub_bright);
            this.upperSubButton.setClickable(true);
            this.disableAddButtonsIfFull();
            this.refreshSelectedText();
        } else if (viewId == R.id.iv_upper_sub) {
            if (this.upperCount <= 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            this.upperCountText.setText(String.valueOf(--this.upperCount));
            this.refreshAddSubButtons();
            if (this.upperCount <= 0) {
                this.upperSubButton.setImageResource(R.drawable.icon_sub_grey);
                this.upperSubButton.setClickable(false);
            }
            this.refreshSelectedText();
        } else if (viewId == R.id.iv_arrow) {
            // The middle tier is shown or hidden here only for type 5; for other types it keeps
            // whatever setRoomType gave it.
            boolean expandNow = !this.expanded;
            if (expandNow) {
                this.arrowImage.setImageResource(R.drawable.train_close_arrow);
                this.lowerLayout.setVisibility(View.VISIBLE);
                if (this.roomType == 5) {
                    this.middleLayout.setVisibility(View.VISIBLE);
                }
                this.upperLayout.setVisibility(View.VISIBLE);
                // On expand, the quiet option or the tip shows depending on silentSelected, the
                // same choice updateSilentVisibility makes.
                if (this.silentSelected) {
                    this.silentLayout.setVisibility(View.VISIBLE);
                    this.selectBedsTip.setVisibility(View.GONE);
                } else {
                    this.silentLayout.setVisibility(View.GONE);
                    this.selectBedsTip.setVisibility(View.VISIBLE);
                }
                this.divider.setVisibility(View.VISIBLE);
                this.selectedText.setVisibility(View.VISIBLE);
                this.bottomSpace.setVisibility(View.VISIBLE);
            } else {
                this.arrowImage.setImageResource(R.drawable.train_open_arrow);
                this.lowerLayout.setVisibility(View.GONE);
                if (this.roomType == 5) {
                    this.middleLayout.setVisibility(View.GONE);
                }
                this.upperLayout.setVisibility(View.GONE);
                // On collapse, the quiet option is hidden only when silentSelected; otherwise its
                // visibility is left alone.
                if (this.silentSelected) {
                    this.silentLayout.setVisibility(View.GONE);
                }
                this.divider.setVisibility(View.GONE);
                this.selectedText.setVisibility(View.GONE);
                this.selectBedsTip.setVisibility(View.GONE);
                this.bottomSpace.setVisibility(View.GONE);
            }
            // The flag changes after the views, so the next arrow click does the opposite.
            this.expanded = expandNow;
        } else if (viewId == R.id.tvQuietButton) {
            if (this.bedCountListener != null) {
                // Re-sends the current check state with true; checked gives (1, 1, true) and
                // unchecked gives (1, 0, true).
                this.bedCountListener.onOptionChanged(1, this.silentChecked ? 1 : 0, true);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
