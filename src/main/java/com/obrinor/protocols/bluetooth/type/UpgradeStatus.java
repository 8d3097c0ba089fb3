package com.obrinor.protocols.bluetooth.type;

import androidx.annotation.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 固件升级状态码
 * 
 * <ul>
 * <li><a href="#STATE_NONE">未知</a> 0
 * <li><a href="#STATE_UPGRADING">升级中</a> 1
 * <li><a href="#STATE_UPGRADED">升级成功</a> 2
 * <li><a href="#STATE_OTHER">失败</a> 3
 * </ul>
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
@Keep
public @interface UpgradeStatus {

    /**
     * 未知
     */
    int STATE_NONE = 0;

    /**
     * 升级中
     */
    int STATE_UPGRADING = 1;

    /**
     * 升级成功
     */
    int STATE_UPGRADED = 2;

    /**
     * 失败
     */
    int STATE_OTHER = 3;
}
