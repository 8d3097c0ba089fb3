/*
 * Supplies one tab's title and its unselected and selected icon values.
 */
package tab;

public interface TabEntity {

    /**
     * 返回tab要显示的文字
     */
    String getTabTitle();

    /**
     * 未选中的图标
     */
    int getTabUnselectedIcon();

    /***
     * 选中的图片
     */
    int getTabSelectedIcon();
}
