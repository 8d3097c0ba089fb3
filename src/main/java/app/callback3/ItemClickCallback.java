package app.callback3;

import android.view.View;

import com.daltaza.fkb.saas.android.bean.QuickBean;

/**
 * 列表条目点击回调
 * 点击触发时调用
 */
public interface ItemClickCallback {
    /**
     * 条目被点击时回调
     * @param view 点击的视图
     * @param position 点击位置
     * @param bean 对应的条目数据
     */
    void onItemClick(View view, int position, QuickBean bean);
}
