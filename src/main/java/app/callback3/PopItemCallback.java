package app.callback3;

import com.daltaza.fkb.saas.android.bean.PopWindowItemBean;

/**
 * 弹出窗口条目回调
 */
public interface PopItemCallback {
    /**
     * 条目被选中时回调
     * @param data 被选中的条目数据
     */
    void onPopItemSelected(PopWindowItemBean data);
}
