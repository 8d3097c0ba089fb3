/*
 * Callback that runs once a form passes validation.
 */
package com.evdara.sop.widget.ValidatorForm;

/**
 * 验证通过的方法接口
 */

public interface ValidatePass {
    void call();
}
