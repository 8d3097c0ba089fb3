package app.swipe;

import com.yanzhenjie.recyclerview.f_2;

/**
 * <p>菜单点击监听</p>
 */
public interface OnSwipeMenuClickListener {

    /**
     * Called on a menu click with the f_2 instance and the position.
     */
    void onMenuClick(f_2 menuBridge, int position);
}
