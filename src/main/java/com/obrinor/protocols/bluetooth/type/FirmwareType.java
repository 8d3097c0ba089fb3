package com.obrinor.protocols.bluetooth.type;

import androidx.annotation.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 设备固件类型
 * 
 * <ul>
 * <li><a href="#TYPE_MCU">MCU</a> 1
 * <li><a href="#TYPE_GNSS">GNSS</a> 2
 * <li><a href="#TYPE_OTHER">OTHER</a> 3
 * </ul>
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
@Keep
public @interface FirmwareType {

	/**
	 * MCU
	 */
	int TYPE_MCU = 1;

	/**
	 * GNSS
	 */
	int TYPE_GNSS = 2;
	/**
	 * OTHER
	 */
	int TYPE_OTHER = 3;
}
