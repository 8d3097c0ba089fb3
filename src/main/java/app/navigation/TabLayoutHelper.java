/*
 * Builds and restyles Material TabLayout tabs that use a custom layout containing a title
 * TextView, giving the selected tab dark bold text and the others lighter normal text. Each tab
 * added with addTab carries its position as a tag, and refreshTabTexts compares that tag with a
 * given position to choose the selected style. adjustTabWidth sizes every tab view from the screen
 * width.
 */
package app.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;

import java.util.List;

import app.util.ScreenUtils;

public class TabLayoutHelper {

    public static TabLayout.Tab addTab(TabLayout tabLayout, int titleId, String description, int position, boolean setAsActive) {
        // The position stored as the tag is what refreshTabTexts later matches against, so it must
        // be an Integer.
        TabLayout.Tab tab = createTab(tabLayout, tabLayout.getContext().getResources().getString(titleId), setAsActive).setTag(position).setContentDescription(description);
        tabLayout.addTab(tab, setAsActive);
        return tab;
    }

    private static TabLayout.Tab createTab(TabLayout tabLayout, String title, boolean isSelected) {
        if (tabLayout == null) {
            return null;
        }
        TabLayout.Tab newTab = tabLayout.newTab();
        newTab.setCustomView(R.layout.layout_tab_item);
        updateTabView(newTab, title, isSelected);
        return newTab;
    }

    public static void refreshTabTexts(TabLayout tabLayout, List<Integer> list, int position) {
        // The list is indexed by tab order, so it needs at least getTabCount entries; tabs without
        // a tag are left unchanged.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getTag() != null) {
                updateTabView(tab, tabLayout.getContext().getResources().getString(list.get(i)), position == ((Integer) tab.getTag()));
            }
        }
    }


    public static void adjustTabWidth(TabLayout tabLayout, int size) {
        if (tabLayout == null) {
            return;
        }
        Context ctx = tabLayout.getContext();
        View childAt = tabLayout.getChildAt(0);
        // Width changes apply only when the first child is a ViewGroup holding the tab views;
        // otherwise only requestLayout runs.
        if (childAt instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) childAt;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View tabView = vg.getChildAt(i);
                ViewGroup.LayoutParams lp = tabView.getLayoutParams();
                if (size >= 5) {
                    // The integer division happens before the scaling: on a 1080 px screen, five
                    // or more tabs get 1080/5 = 216, then 216 × 0.93 = 200.88, truncated to 200,
                    // while fewer tabs get 270.
                    lp.width = (int) (ScreenUtils.getScreenWidth(ctx) / 5 * 0.93);
                } else {
                    lp.width = ScreenUtils.getScreenWidth(ctx) / 4;
                }
                tabView.setLayoutParams(lp);
            }
        }
        tabLayout.requestLayout();
    }

    private static void updateTabView(TabLayout.Tab tab, String str, boolean isSelected) {
        View customView = tab.getCustomView();
        // Tabs without a custom view are skipped, so a tab that was not built by createTab keeps
        // its own styling.
        if (customView != null) {
            TextView tx = customView.findViewById(R.id.title_tv);
            tx.setText(str);
            tx.setTextColor(Color.parseColor(isSelected ? "#313333" : "#636666"));
            tx.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
        }
    }
}
