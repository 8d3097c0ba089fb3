package app.swipe;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;

/**
 * <p>菜单点击监听</p>
 */
public interface OnSwipeMenuClickListener {

    /**
     * Called on a menu click with the SwipeMenuBridge instance and the position.
     */
    void onMenuClick(SwipeMenuBridge menuBridge, int position);
}
