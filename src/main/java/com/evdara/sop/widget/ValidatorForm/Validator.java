/*
 * Validates the annotated fields of an Activity or Fragment by reflection and runs a success
 * callback when every checked field passes. Valid reads the object's declared fields, keeps those
 * marked with Validform and sorts them by order. ValidField then runs each field through a group
 * filter and the shared rule list, and stops at the first failing rule. Error messages go through
 * the Tips strategy, and instances come only from Builder, which supplies default tips and pass
 * callbacks.
 */
package com.evdara.sop.widget.ValidatorForm;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evdara.sop.widget.ValidatorForm.vaildatorImp.IValidatorRule;
import com.evdara.sop.widget.ValidatorForm.vaildatorImp.validateCompare;
import com.evdara.sop.widget.ValidatorForm.vaildatorImp.validateEmpty;
import com.evdara.sop.widget.ValidatorForm.vaildatorImp.validateGroup;
import com.evdara.sop.widget.ValidatorForm.vaildatorImp.validateRegex;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 验证类;
 */
public class Validator {

    private Tips tips;
    private ValidatePass validatePass;
    /**
     * Group names given to Builder.Group, each stored as both key and value; the map is public and
     * reaches each rule through the Validator passed in.
     */
    public Map<String, String> groupNameMap;
    /**
     * Static, so the same rules in the same order (empty, regex, compare) serve every Validator
     * instance.
     */
    private static List<IValidatorRule> validatorRuleList;
    /**
     * Decides for each field whether it takes part in this run; it is kept outside the rule list.
     */
    private static IValidatorRule validateGroupd;

    static {
        validatorRuleList = new ArrayList<>();
        validateGroupd = new validateGroup();
        //将默认的验证规则加入验证规则集合
        validatorRuleList.add(new validateEmpty());
        validatorRuleList.add(new validateRegex());
        validatorRuleList.add(new validateCompare());
    }

    /**
     * 基础验证方法
     *
     * @param fields 要验证的字段
     * @param object 当前验证对象
     */
    private void ValidField(List<Field> fields, Object object) {
        // With no annotated fields, the user sees a tip and the pass callback does not run.
        if (fields == null || fields.size() == 0) {
            tips.showTip("没有需要验证的字段");
            return;
        }
        for (Field field : fields) {
            Validform validform = field.getAnnotation(Validform.class);
            if (validform == null) {
                continue;
            }
            // A field the group check refuses is skipped rather than failed, so fields outside the
            // chosen groups do not block success.
            if (!validateGroupd.isPassValidator(this, field, object, tips)) {
                continue;
            }
            // The first failing rule ends the whole run, so later rules and later fields go
            // unchecked and validatePass is not called.
            for (IValidatorRule rule : validatorRuleList) {
                if (!rule.isPassValidator(this, field, object, tips)) {
                    return;
                }
            }
        }
        validatePass.call();
    }

    /**
     * 获取排序后的Validform类的Field数组
     */
    private List<Field> getOrderedField(Field[] fields) {
        List<Field> needValidFields = new ArrayList<>();
        for (Field field : fields) {
            Validform validform = field.getAnnotation(Validform.class);
            if (validform != null) {
                needValidFields.add(field);
            }
        }

        // Sorts by order in ascending order. Collections.sort is stable, so fields with equal
        // order, such as the default 0, keep the order getDeclaredFields returned. For orders 3
        // and 1 the difference is 2, which gives 1, so the order-1 field comes first.
        Collections.sort(needValidFields, (Field f1, Field f2) -> {
            Validform v1 = f1.getAnnotation(Validform.class);
            Validform v2 = f2.getAnnotation(Validform.class);
            int order = v1.order() - v2.order();
            if (order > 0) {
                return 1;
            } else if (order < 0) {
                return -1;
            }
            return 0;

        });
        return needValidFields;
    }

    /**
     * 验证方法
     *
     * @param activity 要验证的activity
     */
    public void Valid(Activity activity) {
        // getDeclaredFields returns only fields declared on the object's own class, not fields
        // inherited from superclasses.
        Field[] declaredFields = activity.getClass().getDeclaredFields();
        List<Field> needValidFields = getOrderedField(declaredFields);
        ValidField(needValidFields, activity);
    }

    /**
     * 验证方法
     *
     * @param activity 要验证的activity
     */
    public void Valid(AppCompatActivity activity) {
        Field[] declaredFields = activity.getClass().getDeclaredFields();
        List<Field> needValidFields = getOrderedField(declaredFields);
        ValidField(needValidFields, activity);
    }

    /**
     * 验证方法
     *
     * @param fragment 要验证的fragment
     */
    public void Valid(Fragment fragment) {
        Field[] declaredFields = fragment.getClass().getDeclaredFields();
        List<Field> needValidFields = getOrderedField(declaredFields);
        ValidField(needValidFields, fragment);
    }


    /**
     * Reached only through Builder.build, which has already put defaults in place of a missing
     * tips or pass callback.
     */
    private Validator(Builder builder) {
        this.tips = builder.tips;
        this.validatePass = builder.validatePass;
        this.groupNameMap = builder.groupNameMap;
    }


    public static final class Builder {

        Tips tips;
        ValidatePass validatePass;
        Map<String, String> groupNameMap = new HashMap<>();

        /**
         * 解析form-group属性，存入groupNameMap，用于分组验证
         *
         * @param groupNames 字符串类型数组
         * @return 返回自身
         */
        public Builder Group(String... groupNames) {
            // An empty call adds nothing, and a repeated name overwrites the same entry.
            if (groupNames.length > 0) {
                for (int i = 0; i < groupNames.length; i++) {
                    this.groupNameMap.put(groupNames[i], groupNames[i]);
                }
            }
            return this;
        }

        /**
         * 通过自身的build方法构建完整的验证类
         *
         * @return Validator
         */
        public Validator build() {
            if (this.tips == null) {
                this.tips = new ToastTipDefault(); //没有设置策略即采用默认策略
            }
            if (this.validatePass == null) {
                this.validatePass = new ValidatePassDefault();
            }
            return new Validator(this);
        }

        /**
         * 构建错误提示的方式
         *
         * @param tips 错误提示的接口实现
         * @return 返回自身
         */
        public Builder TipsStrategy(Tips tips) {
            this.tips = tips;
            return this;
        }

        /**
         * 构建满足条件后要执行的操作
         *
         * @param method 满足条件后执行的方法
         * @return 返回自身
         */
        public Builder ValidatorPass(ValidatePass method) {
            this.validatePass = method;
            return this;
        }
    }
}
