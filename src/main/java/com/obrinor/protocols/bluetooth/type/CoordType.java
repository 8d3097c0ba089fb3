package com.obrinor.protocols.bluetooth.type;

import androidx.annotation.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Location中的坐标类型
 * 
 * <ul>
 * <li><a href="#TYPE_UNKNOWN">未知</a> 255
 * <li><a href="#TYPE_WGS84">WGS84，国际大地坐标系，未加密</a> 1
 * <li><a href="#TYPE_GCJ02">GCJ02，国测局坐标系，已加密</a> 2
 * <li><a href="#TYPE_SG">SG，新加坡地图坐标系，已加密</a> 3
 * </ul>
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
@Keep
public @interface CoordType {

	/**
	 * 未知
	 */
	int TYPE_UNKNOWN = 0xff;

	/**
	 * WGS84，国际大地坐标系，未加密
	 */
	int TYPE_WGS84 = 1;

	/**
	 * GCJ02，国测局坐标系，已加密
	 */
	int TYPE_GCJ02 = 2;

	/**
	 * SG，新加坡地图坐标系，已加密
	 */
	int TYPE_SG = 3;
}
