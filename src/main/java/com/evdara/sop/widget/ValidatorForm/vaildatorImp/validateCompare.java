/*
 * Requires the text of the EditText held in an annotated field to equal the text of the EditText
 * in another field of the same object, named by the Validform compare value. An empty compare
 * value turns the check off. A mismatch shows comparemsg and fails. A null compared view shows the
 * field name with a fixed suffix and fails.
 */
package com.evdara.sop.widget.ValidatorForm.vaildatorImp;

import android.text.TextUtils;
import android.widget.EditText;

import com.evdara.sop.widget.ValidatorForm.Tips;
import com.evdara.sop.widget.ValidatorForm.Validator;
import com.evdara.sop.widget.ValidatorForm.Validform;

import java.lang.reflect.Field;

/**
 * 比较
 */
public class validateCompare implements IValidatorRule {

    @Override
    public boolean isPassValidator(Validator validator, Field field, Object object, Tips iTip) {
        try {
            field.setAccessible(true);
            EditText editText = (EditText) field.get(object);
            // The field must carry Validform; otherwise validform is null and the next line
            // throws, which the IllegalAccessException handler does not catch.
            Validform validform = field.getAnnotation(Validform.class);
            boolean isEmptyCompare = TextUtils.isEmpty(validform.compare());
            if (!isEmptyCompare) {
                try {
                    // getDeclaredField searches only the object's own class. A missing field or a
                    // non-EditText value lands in the inner catch, and the rule then returns true.
                    Field compareField = object.getClass().getDeclaredField(validform.compare());
                    compareField.setAccessible(true);
                    EditText msgView = (EditText) compareField.get(object);
                    if (msgView != null) {
                        String strSecond = msgView.getText().toString();
                        String strOne = editText.getText().toString();
                        // The comparison is exact, with no trimming or case folding, so "abc"
                        // against "abc " fails.
                        if (!strSecond.equals(strOne)) {
                            iTip.showTip(validform.comparemsg());
                            return false;
                        }
                    } else {
                        // After this message the rule fails.
                        iTip.showTip(validform.compare() + "不存在");
                        return false;
                    }

                } catch (Exception e) {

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
