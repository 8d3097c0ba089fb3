package com.obrinor.protocols.bluetooth.type;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  位置推送的定位模式（wifi热点，GNSS定位)
 * 
 * <ul>
 * <li><a href="#TYPE_NONE">无</a> 0
 * <li><a href="#TYPE_GNSS">GNSS定位</a> 1
 * <li><a href="#TYPE_WIFI">wifi热点定位</a> 2
 * <li><a href="#TYPE_ALL">ALL（GNSS定位+Wifi热点)</a> 3
 * </ul>
 */
@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
@Keep
public @interface LocationMode {

	/**
	 * 无
	 */
	int TYPE_NONE = 0;

	/**
	 * GNSS定位
	 */
	int TYPE_GNSS = 1;

	/**
	 * wifi热点定位
	 */
	int TYPE_WIFI = 2;
	/**
	 * ALL（GNSS定位+Wifi热点)
	 */
	int TYPE_ALL = 3;
}
