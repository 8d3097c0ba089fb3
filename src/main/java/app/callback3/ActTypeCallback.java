package app.callback3;

import com.daltaza.fkb.saas.android.bean.ActType;

/**
 * 单个审批类型选择回调
 */
public interface ActTypeCallback {
    /**
     * 选择审批类型时回调
     * @param actType 选中的审批类型
     */
    void onActTypeSelected(ActType actType);
}
