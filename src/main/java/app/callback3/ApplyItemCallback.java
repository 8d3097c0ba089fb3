package app.callback3;

import com.daltaza.fkb.saas.android.bean.ApplyListBean;

/**
 * 申请条目回调
 */
public interface ApplyItemCallback {
    /**
     * 申请条目被选中时回调
     * @param position 条目位置
     * @param selectedItem 选中的申请条目
     */
    void onApplyItemSelected(int position, ApplyListBean.DataBean.ResultBean selectedItem);
}
