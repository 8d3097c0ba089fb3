// Stand-in for the Xiaomi push SDK's StatsEvent: one stat event (chid, type, value, host, subvalue).
package com.xiaomi.push.thrift;

public class StatsEvent {
    public byte chid;
    public int type;
    public int value;
    public String host;
    public int subvalue;

    public StatsEvent setChid(byte chid) { this.chid = chid; return this; }
    public StatsEvent setType(int type) { this.type = type; return this; }
    public StatsEvent setValue(int value) { this.value = value; return this; }
    public StatsEvent setHost(String host) { this.host = host; return this; }
    public StatsEvent setSubvalue(int subvalue) { this.subvalue = subvalue; return this; }
}
