// Stand-in for the Xiaomi push SDK's stat type enum: each type carries its int code.
package com.xiaomi.push.thrift;

public enum a_2 {
    PING_RTT(1),
    CHANNEL_STATS_COUNTER(2),
    GSLB_REQUEST_SUCCESS(3),
    GSLB_ERR(4),
    CONN_FAILURE(5),
    SEND_FAILURE(6);

    private final int value;

    a_2(int value) {
        this.value = value;
    }

    public int a() {
        return value;
    }
}
