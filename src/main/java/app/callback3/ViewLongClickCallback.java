package app.callback3;

import android.view.View;

/**
 * 视图长按回调
 */
public interface ViewLongClickCallback {
    /**
     * 视图被长按时回调
     * @param view 视图
     * @param position 位置
     * @param someId 额外参数ID
     */
    void onViewLongClick(View view, int position, int someId);
}
