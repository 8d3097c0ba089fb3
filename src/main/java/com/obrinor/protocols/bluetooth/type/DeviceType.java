package com.obrinor.protocols.bluetooth.type;

import androidx.annotation.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 蓝牙芯片类型
 * 
 * <ul>
 * <li><a href="#TYPE_GENERAL">通用型</a> 255
 * <li><a href="#TYPE_LOCATOR">定位器</a> 1
 * <li><a href="#TYPE_WATCH">AEUpgrade兼容</a> 2
 * <li><a href="#TYPE_BRACKET">BRACKET兼容</a> 4
 * </ul>
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
@Keep
public @interface DeviceType {

	/**
	 * 通用型
	 */
	int TYPE_GENERAL = 0xff;

	/**
	 * 定位器
	 */
	int TYPE_LOCATOR = 1;

	/**
	 * AEUpgrade兼容
	 */
	int TYPE_WATCH = 2;

	/**
	 * BRACKET兼容
	 */
	int TYPE_BRACKET = 4;
}
