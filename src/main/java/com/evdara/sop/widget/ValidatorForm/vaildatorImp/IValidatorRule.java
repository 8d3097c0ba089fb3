/*
 * Contract for one form check: given the validator, an annotated field and the object holding that
 * field, report whether the check passes.
 */
package com.evdara.sop.widget.ValidatorForm.vaildatorImp;

import com.evdara.sop.widget.ValidatorForm.Tips;
import com.evdara.sop.widget.ValidatorForm.Validator;

import java.lang.reflect.Field;

public interface IValidatorRule {
    public boolean isPassValidator(Validator validator, Field field, Object object, Tips iTip);
}
