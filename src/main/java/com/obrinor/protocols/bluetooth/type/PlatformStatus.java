package com.obrinor.protocols.bluetooth.type;

import androidx.annotation.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 国测局平台连接状态码
 * 
 * <ul>
 * <li><a href="#STATE_NONE">未知</a> 0
 * <li><a href="#STATE_DISCONNECTED">连接断开</a> 1
 * <li><a href="#STATE_CONNECTED">连接建立</a> 2
 * <li><a href="#STATE_AUTH_FAILED">鉴权失败</a> 3
 * <li><a href="#STATE_AUTHED">鉴权成功</a> 4
 * <li><a href="#STATE_CONNECT_FAILED">连接失败</a> 5
 * </ul>
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
@Keep
public @interface PlatformStatus {

	/**
	 * 未知
	 */
	int STATE_NONE = 0;

	/**
	 * 连接断开
	 */
	int STATE_DISCONNECTED = 1;

	/**
	 * 连接建立
	 */
	int STATE_CONNECTED = 2;

	/**
	 * 鉴权失败
	 */
	int STATE_AUTH_FAILED = 3;

	/**
	 * 鉴权成功
	 */
	int STATE_AUTHED = 4;

	/**
	 * 连接失败
	 */
	int STATE_CONNECT_FAILED = 5;
}
