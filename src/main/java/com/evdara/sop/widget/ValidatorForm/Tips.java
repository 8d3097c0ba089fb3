package com.evdara.sop.widget.ValidatorForm;

/**
 * form验证错误提示接口
 */

public interface Tips {
    /**
     * 执行验证错误提示的方法
     *
     * @param msg 错误提示信息
     */
    void showTip(String msg);
}
