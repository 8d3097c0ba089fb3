package app.callback3;

import com.daltaza.fkb.saas.android.bean.BaseSelectBean;

import java.util.List;

/**
 * 选择列表回调
 */
public interface SelectListCallback {
    /**
     * 选择列表准备就绪时回调
     * @param selectListBeans 选择的项目列表
     */
    void onSelectListReady(List<BaseSelectBean> selectListBeans);
}
