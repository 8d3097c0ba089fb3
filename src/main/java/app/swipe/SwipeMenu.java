/*
 * Holds an ordered list of swipe menu items tied to one SwipeMenuLayout, plus a position. Items
 * are appended in call order, and getMenuItems returns the stored list itself rather than a copy.
 * The position starts at 0, and no method here changes it.
 */
package app.swipe;

import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>菜单类</p>
 *
 */

public class SwipeMenu {

    private SwipeMenuLayout layout;
    private List<SwipeMenuItem> menuItems;
    private int position;

    public SwipeMenu(SwipeMenuLayout layout) {
        this.layout = layout;
        this.position = 0;
        // Capacity 2 is only the starting size; the list grows as more items are added.
        this.menuItems = new ArrayList<>(2);
    }

    /**
     * <p>添加菜单选项对象</p>
     *
     * @param menuItem 菜单选项对象
     */
    public void addMenuItem(SwipeMenuItem menuItem) {
        menuItems.add(menuItem);
    }

    /**
     * <p>获取菜单选项</p>
     *
     * @return 菜单选项
     */
    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    /**
     * <p>获取菜单位置</p>
     *
     * @return 菜单位置
     */
    public int getPosition() {
        return position;
    }

    /**
     * <p>是否有菜单选项</p>
     *
     * @return 如果有菜单选项返回true，false表示没有
     */
    public boolean hasMenuItems() {
        return !menuItems.isEmpty();
    }

}
