package app.callback3;

import ch.ielse.view.SwitchView;

/**
 * 开关状态回调
 */
public interface SwitchCallback {
    /**
     * 开关状态变化时回调
     * @param view 开关视图
     * @param isChecked 是否选中
     * @param nodeType 节点类型
     */
    void onSwitchChanged(SwitchView view, boolean isChecked, int nodeType);
}
