package app.invoice;

import android.view.View;

/**
 * 列表项视图绑定接口
 */
public interface ItemBinder {
    /**
     * 绑定视图
     *
     * @param view      列表项视图
     * @param position  数据项在列表中的位置索引
     */
    void bindView(View view, int position);
}
