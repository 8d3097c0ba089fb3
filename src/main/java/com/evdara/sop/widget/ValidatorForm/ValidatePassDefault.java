/*
 * No-op pass callback that Validator.Builder uses when none is set.
 */
package com.evdara.sop.widget.ValidatorForm;

/**
 * 默认验证通过的实现类
 */

public class ValidatePassDefault implements ValidatePass {
    @Override
    public void call() {
        // NO IMPLE
    }
}
