// Stand-in for the Xiaomi push SDK's SmackConfiguration: the connection's ping interval in milliseconds.
package com.xiaomi.smack;

public class SmackConfiguration {
    private static int pingInterval = 300000;

    public static int getPingInteval() {
        return pingInterval;
    }
}
