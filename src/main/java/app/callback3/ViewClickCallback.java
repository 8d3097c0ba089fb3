package app.callback3;

import android.view.View;

/**
 * 视图点击回调
 */
public interface ViewClickCallback {
    /**
     * 视图被点击时回调
     * @param view 点击的视图
     * @param position 点击位置
     */
    void onViewClick(View view, int position);
}
