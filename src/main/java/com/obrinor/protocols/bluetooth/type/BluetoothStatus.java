package com.obrinor.protocols.bluetooth.type;

import androidx.annotation.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 蓝牙连接状态码
 * 
 * <ul>
 * <li><a href="#STATE_NONE">无</a> 0
 * <li><a href="#STATE_FOUND">发现蓝牙</a> 1
 * <li><a href="#STATE_CONNECTED">连接</a> 2
 * <li><a href="#STATE_SERVICE_NOT_READY">服务不可用</a> 3
 * <li><a href="#STATE_SERVICE_READY">服务可用</a> 4
 * <li><a href="#STATE_DISCONNECTED">连接断开</a> 5
 * <li><a href="#STATE_CONNECT_FAILED">连接失败</a> 6
 * <li><a href="#STATE_UNKNOWN">未知</a> 255
 * </ul>
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
@Keep
public @interface BluetoothStatus {

    /** 未知 */
    int STATE_UNKNOWN = 0xff;

    /** 无 */
    int STATE_NONE = 0;

    /** 发现蓝牙 */
    int STATE_FOUND = 1;

    /** 连接 */
    int STATE_CONNECTED = 2;

    /** 服务不可用 */
    int STATE_SERVICE_NOT_READY = 3;

    /** 服务可用 */
    int STATE_SERVICE_READY = 4;

    /** 连接断开 */
    int STATE_DISCONNECTED = 5;

    /** 连接失败 */
    int STATE_CONNECT_FAILED = 6;
}
