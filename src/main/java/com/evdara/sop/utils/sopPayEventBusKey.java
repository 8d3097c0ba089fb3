/*
 * Holds the string key used for payment events on the event bus.
 */
package com.evdara.sop.utils;

//事件总线key接口
public interface sopPayEventBusKey {
    final String ON_PAY = "ON_PAY";
}
