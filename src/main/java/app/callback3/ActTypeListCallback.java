package app.callback3;

import com.daltaza.fkb.saas.android.bean.ActType;

import java.util.List;

/**
 * 审批类型列表回调
 */
public interface ActTypeListCallback {
    /**
     * 审批类型列表更新时回调
     * @param actTypes 审批类型列表
     */
    void onActTypesLoaded(List<ActType> actTypes);
}
