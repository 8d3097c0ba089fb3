/*
 * Matches the field's EditText text against the regular expression in the Validform datatype
 * value, showing errormsg and failing on no match. An empty datatype turns the check off.
 */
package com.evdara.sop.widget.ValidatorForm.vaildatorImp;

import android.text.TextUtils;
import android.widget.EditText;

import com.evdara.sop.widget.ValidatorForm.Tips;
import com.evdara.sop.widget.ValidatorForm.Validator;
import com.evdara.sop.widget.ValidatorForm.Validform;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则
 */
public class validateRegex implements IValidatorRule {

    /**
     * 正则表达式验证
     */
    private boolean patternValidate(String regex, String str) {
        // The pattern is compiled on every call. An invalid expression throws
        // PatternSyntaxException, which the IllegalAccessException handler does not catch.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        // matches() needs the whole text to match, so "\\d+" rejects "12a" even though "12" would
        // match as a prefix.
        return matcher.matches();
    }

    @Override
    public boolean isPassValidator(Validator validator, Field field, Object object, Tips iTip) {
        try {
            field.setAccessible(true);
            EditText editText = (EditText) field.get(object);
            Validform validform = field.getAnnotation(Validform.class);

            boolean isEmptyRegex = TextUtils.isEmpty(validform.datatype());
            if (!isEmptyRegex) {
                // Empty text is matched too, so "\\d+" rejects an empty field while "\\d*" accepts
                // it.
                if (!patternValidate(validform.datatype(), editText.getText().toString())) {
                    iTip.showTip(validform.errormsg());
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
