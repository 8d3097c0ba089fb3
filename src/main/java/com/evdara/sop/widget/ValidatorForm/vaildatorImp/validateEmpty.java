/*
 * Fails the field with nullmsg when its EditText text is empty. This happens only when nullmsg is
 * non-empty, so an annotation without a null message turns the check off.
 */
package com.evdara.sop.widget.ValidatorForm.vaildatorImp;

import android.text.TextUtils;
import android.widget.EditText;

import com.evdara.sop.widget.ValidatorForm.Tips;
import com.evdara.sop.widget.ValidatorForm.Validator;
import com.evdara.sop.widget.ValidatorForm.Validform;

import java.lang.reflect.Field;

/**
 * 空验证
 */
public class validateEmpty implements IValidatorRule {
    @Override
    public boolean isPassValidator(Validator validator, Field field, Object object, Tips iTip) {
        try {
            field.setAccessible(true);
            EditText editText = (EditText) field.get(object);
            Validform validform = field.getAnnotation(Validform.class);
            boolean isEmptyNull = TextUtils.isEmpty(validform.nullmsg());
            if (!isEmptyNull) {
                // Only zero-length text counts as empty, so a field holding a single space passes.
                boolean isTextEmpty = TextUtils.isEmpty(editText.getText().toString());
                if (isTextEmpty) {
                    iTip.showTip(validform.nullmsg());
                    return false;
                }
            }

            return true;
        } catch (IllegalAccessException e) {
            iTip.showTip("验证异常" + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }
}
