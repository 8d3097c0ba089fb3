/*
 * Receives the tab position for select and reselect events.
 */
package tab;

/**
 * Tab点击事件
 */

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
