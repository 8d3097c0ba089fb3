package app.callback3;

import android.view.View;

/**
 * 条目操作回调
 */
public interface ItemActionCallback {
    /**
     * 操作完成时回调
     * @param view 操作的视图
     * @param position 位置
     * @param text 操作结果文本
     * @param type 操作类型
     * @param actionCode 操作状态码
     */
    void onItemAction(View view, int position, String text, String type, int actionCode);
}
