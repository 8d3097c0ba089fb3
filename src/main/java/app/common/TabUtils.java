/*
 * Creates and restyles TabLayout tabs that use a custom layout containing a title TextView. addTab
 * builds a tab through createTab, which sets the custom view and styles its text, and then
 * attaches an Integer tag and a description. updateTabTexts later compares those tags with the
 * current index to decide which tab gets the selected style. setTabText is the one place where
 * selected and unselected colour and weight are applied, while adjustTabWidth resizes the tab
 * views directly.
 */
package app.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;

import app.util.ScreenUtils;

import java.util.List;

/**
 * Tab 工具类
 *
 */

public class TabUtils {

    /**
     * 添加一个自定义样式的tab
     */
    public static TabLayout.Tab addTab(TabLayout tabLayout, int titleId, String description, int tag, boolean isSelect) {
        String text = tabLayout.getContext().getResources().getString(titleId);
        TabLayout.Tab tab = createTab(tabLayout, text, isSelect)
                .setTag(tag)
                .setContentDescription(description);
        // Passing isSelect here also makes the new tab the selected one, matching the styling that
        // createTab already applied.
        tabLayout.addTab(tab, isSelect);

        return tab;
    }

    private static TabLayout.Tab createTab(TabLayout tabLayout, String text, boolean selectedTab) {
        if (null == tabLayout) {
            return null;
        }
        TabLayout.Tab tab = tabLayout.newTab().setCustomView(R.layout.layout_tab_item);
        setTabText(tab, text, selectedTab);
        return tab;
    }

    /**
     * stringId is indexed by tab position, so it needs at least getTabCount() entries. A tab is
     * styled as selected when its Integer tag equals currentTabIndex, and tabs without a tag are
     * skipped.
     */
    public static void updateTabTexts(TabLayout tabLayout, List<Integer> stringId, int currentTabIndex) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (null != tab) {
                Object tag = tab.getTag();
                if (null != tag) {
                    setTabText(tab, tabLayout.getContext().getResources().getString(stringId.get(i)), currentTabIndex == (Integer) tag);
                }
            }
        }
    }

    /**
     * 设置TabLayout上面的标题项，均匀分布
     * <p>
     * selectTabs不少于5时每一项的宽度为：屏幕宽度/5*0.93，否则为：屏幕宽度/4
     *
     * @param tabLayout：顶部标题工具栏
     */
    public static void adjustTabWidth(TabLayout tabLayout, int selectTabs) {
        if (tabLayout == null) {
            return;
        }

        Context context = tabLayout.getContext();
        // The first child of a TabLayout is the container that holds one view per tab, and those
        // views are resized here.
        View tabs = tabLayout.getChildAt(0);
        if (tabs instanceof ViewGroup) {
            ViewGroup tabsGroup = (ViewGroup) tabs;
            for (int i = 0; i < tabsGroup.getChildCount(); i++) {
                View view = tabsGroup.getChildAt(i);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (selectTabs >= 5) {
                    // The integer division happens before the scaling: on a 1080-pixel screen 1080
                    // / 5 = 216, then 216 * 0.93 = 200.88, which truncates to 200. With fewer than
                    // five tabs each one gets 1080 / 4 = 270.
                    layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) / 5 * 0.93);

                } else {
                    layoutParams.width = ScreenUtils.getScreenWidth(context) / 4;
                }
                view.setLayoutParams(layoutParams);
            }
        }

        // Asks for a new layout pass so the changed widths take effect.
        tabLayout.requestLayout();
    }

    /**
     * 设置选中时tab的title的颜色以及是否为粗体
     *
     * @param tab        当前这个Tab
     * @param title      tab的title内容
     * @param isSelected 当前这个Tab是否被选中
     */
    private static void setTabText(TabLayout.Tab tab, String title, boolean isSelected) {
        // A tab without a custom view is left unchanged, so this only styles tabs built by
        // createTab.
        View view = tab.getCustomView();
        if (view != null) {
            TextView tv = view.findViewById(R.id.title_tv);
            tv.setText(title);
            // The selected and unselected states get different hard-coded colours, and the
            // selected title is also made bold.
            tv.setTextColor(Color.parseColor(isSelected ? "#313333" : "#636666"));
            tv.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
        }
    }
}
