package app.callback3;

import android.view.View;

/**
 * 子条目点击回调
 */
public interface SubItemClickCallback {
    /**
     * 子条目被点击时回调
     * @param view 点击的视图
     * @param parentPosition 父条目位置
     * @param subItemData 子条目数据
     */
    void onSubItemClick(View view, int parentPosition, String subItemData);
}
