// Stand-in for the Xiaomi push SDK's ChannelStatsType: the stat type enum; each type carries its int code.
package com.xiaomi.push.thrift;

public enum ChannelStatsType {
    PING_RTT(1),
    CHANNEL_STATS_COUNTER(2),
    GSLB_REQUEST_SUCCESS(3);

    private final int value;

    ChannelStatsType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
