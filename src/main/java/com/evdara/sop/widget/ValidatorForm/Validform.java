package com.evdara.sop.widget.ValidatorForm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * form验证
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Validform {

    /**
     * 验证的顺序
     *
     * @return int
     */
    int order() default 0;

    /**
     * 当要验证的字段为null时显示的错误信息
     *
     * @return String
     */
    String nullmsg() default "";

    /**
     * 要验证的字段的正则
     *
     * @return String
     */
    String datatype() default "";

    /**
     * 当要验证的字段不匹配正则时显示的错误信息
     *
     * @return String
     */
    String errormsg() default "";

    /**
     * 与当前验证字段比较的目标字段(即当前验证字段值需要与目标字段值相等)
     *
     * @return String
     */
    String compare() default "";

    /**
     * 当compare比较不相等时显示的错误信息
     *
     * @return String
     */
    String comparemsg() default "";

    /**
     * 当要验证的分组
     *
     * @return String[]
     */
    String[] group() default {};
}
