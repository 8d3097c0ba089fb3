/*
 * Decides whether a field takes part in the current validation run by matching its Validform group
 * names against the keys of validator.groupNameMap. With no active groups (a null or empty map)
 * every field passes. Otherwise a field passes only if at least one of its groups is an active
 * key, so a field that declares no groups is left out. A failed group check shows no tip.
 */
package com.evdara.sop.widget.ValidatorForm.vaildatorImp;

import android.widget.EditText;

import com.evdara.sop.widget.ValidatorForm.Tips;
import com.evdara.sop.widget.ValidatorForm.Validator;
import com.evdara.sop.widget.ValidatorForm.Validform;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * 验证分组
 */
public class validateGroup implements IValidatorRule {
    /**
     * 检验是否满足group验证
     */
    private boolean CheckGroup(Validator validator, Validform validform) {
        boolean isVail = false;
        Map<String, String> groupNameMap = validator.groupNameMap;
        // For example, an empty map gives true for any field. With a map whose only key is
        // "login", a field with groups {"register", "login"} gives true at the second name, and a
        // field with groups {} gives false.
        if (groupNameMap == null || groupNameMap.size() == 0)
            isVail = true;
        else {
            if (validform.group().length != 0) {
                //这里设置了验证组，检查是否在已经激活的validator列表里
                for (int i = 0; i < validform.group().length; i++) {
                    if (validator.groupNameMap.containsKey(validform.group()[i])) {
                        isVail = true;
                        break;
                    }
                }
            }
        }
        return isVail;
    }

    @Override
    public boolean isPassValidator(Validator validator, Field field, Object object, Tips iTip) {

        boolean isPass;
        try {
            field.setAccessible(true);
            EditText editText = (EditText) field.get(object);
            Validform validform = field.getAnnotation(Validform.class);
            // The validform value must be non-null here, since CheckGroup reads its group array
            // directly.
            isPass = CheckGroup(validator, validform);
        } catch (IllegalAccessException e) {
            iTip.showTip("验证异常" + e.getMessage());
            e.printStackTrace();
            return false;
        }

        if (isPass)
            return true;
        else
            return false;

    }
}
