/*
 * A tab view that inflates bar_tab_layout into itself and keeps the icon, title and hint views
 * from it. Chained setters store icon resources, icon URLs and title text. setSelected swaps the
 * icon between the normal and selected pair and picks a title colour from the current getGrayFlag2
 * value and the tab position. refreshTheme also applies a saturation colour filter to the icon.
 * The URL setters only store values, so they must run before setIconRes or setSelected to take
 * effect, and setTabPosition(0) selects the tab at once, so icons should be set before it.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;

import image.ImageLoader;
import app.user.UserManager;
import app.util.LogUtils2;

/**
 * Tab with an icon, a title and a hint view. Each icon comes from its resource id unless the
 * matching URL is non-empty, in which case ImageLoader loads it with
 * R.mipmap.icon_home_fail_default as the fallback.
 */
public class BottomBarTab extends FrameLayout {

    /**
     * hintView is null-checked in every hint method, so a layout without info_hint_view turns
     * those calls into no-ops.
     */
    private ImageView iconView;
    private TextView titleView;
    private ImageView hintView;
    /**
     * Fallback title, shown whenever titleText is empty.
     */
    private int titleRes;
    private int normalIconRes, selectedIconRes;
    private String titleText;
    /**
     * A non-empty URL takes precedence over the matching resource id in setIconRes and
     * setSelected.
     */
    private String normalIconUrl,selectedIconUrl;
    /**
     * Stays -1 until setTabPosition runs; under flag 1, position 0 gets color_919191 whether
     * selected or not.
     */
    private int tabPosition = -1;
    /**
     * Read at construction and re-read on every setSelected call; refreshTheme reads the flag
     * itself instead.
     */
    private int themeMode;


    public BottomBarTab(Context context) {
        super(context);
        initView(context);
    }


    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        themeMode = UserManager.getInstance(context).getGrayFlag2();
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes the
        // only child of this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.bar_tab_layout, this, false);
        iconView = view.findViewById(R.id.img_icon);
        titleView = view.findViewById(R.id.tv_bar);
        hintView = view.findViewById(R.id.info_hint_view);
        addView(view);
    }

    /**
     * Re-reads the flag so a changed setting applies without recreating the tab. Flag 1 sets
     * saturation 0, which the colour filter turns into a grey icon; any other value uses
     * saturation 1, the identity matrix, which clears the effect. The title colour then follows
     * the same table as the selected branch of setSelected, whatever the tab's actual selection
     * state.
     */
    public void refreshTheme(){
        ColorMatrix matrix = new ColorMatrix();
        int flag = UserManager.getInstance(getContext()).getGrayFlag2();
        if(flag == 1){
            //实现灰度效果的核心语句
            matrix.setSaturation(0);
        }else{
            matrix.setSaturation(1);
        }
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        iconView.setColorFilter(filter);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_919191));
        if (flag == 1) {
            if (tabPosition == 0) {
                titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_919191));
            } else {
                titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_13b5b1));
            }

        }else if (flag == 3) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4f4f));
        }else {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_13b5b1));
        }
    }

    public void hideHint() {
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty titleText from an earlier setTitle call still wins, so the order of setTitle and
     * setTitleRes does not change what is shown.
     */
    public BottomBarTab setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        } else {
            titleView.setText(titleRes);
        }
        return this;
    }

    /**
     * Shows the icon right away unless normalIconUrl is already non-empty, in which case the URL
     * is loaded with the fail drawable as fallback. Any exception, such as an unknown resource id,
     * is rethrown as a RuntimeException carrying the confirm_icon_is_correct string.
     */
    public BottomBarTab setIconRes(int iconRes) {

        this.normalIconRes = iconRes;
        try {
            if (TextUtils.isEmpty(normalIconUrl)) {
                iconView.setImageResource(iconRes);
            } else {
                ImageLoader.INSTANCE.load(getContext(), normalIconUrl, R.mipmap.icon_home_fail_default, iconView);
            }
        } catch (Exception e) {
            throw new RuntimeException(getContext().getResources().getString(R.string.confirm_icon_is_correct));
        }
        return this;
    }

    /**
     * Only stored; nothing is redrawn until setIconRes or setSelected(false) runs.
     */
    public BottomBarTab setNormalIconUrl(String iconUrl) {
        this.normalIconUrl = iconUrl;
        return this;
    }

    public BottomBarTab setSelectedIconRes(int selectedIconRes) {
        this.selectedIconRes = selectedIconRes;
        return this;
    }

    /**
     * Only stored; the next setSelected(true) uses it.
     */
    public BottomBarTab setSelectedIconUrl(String selectedIconUrl){
        this.selectedIconUrl = selectedIconUrl;
        return this;
    }

    public BottomBarTab setHintVisible(boolean showHint) {
        if (hintView != null) {
            if (showHint) {
                hintView.setVisibility(View.VISIBLE);
            } else {
                hintView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * A null or empty title falls back to titleRes; titleText is kept, so a later setTitleRes call
     * does not replace it.
     */
    public BottomBarTab setTitle(String title) {
        this.titleText = title;
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText(titleRes);
        }
        return this;
    }

    public void showHint() {
        if (hintView != null) {
            hintView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Selected shows the selected icon (URL first, else selectedIconRes); unselected shows the
     * normal one. Under flag 1, positions other than 0 get color_13b5b1 when selected and
     * color_333333 otherwise; flag 3 differs only when selected (color_ff4f4f); other flags use
     * color_13b5b1 or color_333333. An unset selectedIconRes (0) with no URL makes getDrawable
     * throw, which is rethrown with the verify_icon_resource string.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        themeMode = UserManager.getInstance(getContext()).getGrayFlag2();
        LogUtils2.logDebugWithTag("BottomBarTab","position = "+tabPosition);
        try {
            if (selected) {
                if (TextUtils.isEmpty(selectedIconUrl)) {
                    iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), selectedIconRes));
                } else {
                    ImageLoader.INSTANCE.load(getContext(), selectedIconUrl, R.mipmap.icon_home_fail_default, iconView);
                }
                //选中
                if (themeMode == 1) {
                    if (tabPosition == 0) {
                        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_919191));
                    } else {
                        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_13b5b1));
                    }
                }else if (themeMode == 3) {
                    titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4f4f));
                }else {
                    titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_13b5b1));
                }
            } else {
                if (TextUtils.isEmpty(normalIconUrl)) {
                    iconView.setImageResource(normalIconRes);
                } else {
                    ImageLoader.INSTANCE.load(getContext(), normalIconUrl, R.mipmap.icon_home_fail_default, iconView);
                }
                if (themeMode == 1) {
                    if (tabPosition == 0) {
                        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_919191));
                    } else {
                        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                    }
                }else {
                    titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                }

            }
        } catch (Exception e) {
            throw new RuntimeException(getContext().getResources().getString(R.string.verify_icon_resource));
        }
    }

    /**
     * Position 0 starts selected; any other position only records the index and leaves selection
     * to the caller.
     */
    public void setTabPosition(int position) {
        this.tabPosition = position;
        if (tabPosition == 0) {
            setSelected(true);
        }
    }

    public int getTabPosition(){
        return tabPosition;
    }

}
