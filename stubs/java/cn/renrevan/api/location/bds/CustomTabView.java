// Stand-in for the location device SDK's bottom tab bar: a row of text tabs that reports the checked one.
package cn.renrevan.api.location.bds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CustomTabView extends LinearLayout {
    public interface OnTabCheckListener {
        void onTabSelected(View v, int index);
    }

    public static class Tab {
        String text;
        int color;
        int checkedColor;
        int normalIcon;
        int pressedIcon;

        public Tab setText(String text) { this.text = text; return this; }
        public Tab setColor(int color) { this.color = color; return this; }
        public Tab setCheckedColor(int color) { this.checkedColor = color; return this; }
        public Tab setNormalIcon(int res) { this.normalIcon = res; return this; }
        public Tab setPressedIcon(int res) { this.pressedIcon = res; return this; }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<TextView> views = new ArrayList<>();
    private OnTabCheckListener listener;

    public CustomTabView(Context context) { this(context, null); }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(Tab tab) {
        final int index = tabs.size();
        tabs.add(tab);
        TextView tv = new TextView(getContext());
        tv.setText(tab.text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(tab.color);
        if (tab.normalIcon != 0) tv.setCompoundDrawablesWithIntrinsicBounds(0, tab.normalIcon, 0, 0);
        tv.setOnClickListener(v -> setCurrentItem(index));
        views.add(tv);
        addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnTabCheckListener(OnTabCheckListener listener) { this.listener = listener; }

    public void setCurrentItem(int index) {
        if (index < 0 || index >= views.size()) return;
        for (int i = 0; i < views.size(); i++) {
            Tab t = tabs.get(i);
            boolean checked = i == index;
            views.get(i).setTextColor(checked ? t.checkedColor : t.color);
            int icon = checked ? t.pressedIcon : t.normalIcon;
            if (icon != 0) views.get(i).setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        if (listener != null) listener.onTabSelected(views.get(index), index);
    }
}
