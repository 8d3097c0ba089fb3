// Stand-in for the Xiaomi push SDK's stat event: chid, type, value, connpt, annotation fields.
package com.xiaomi.push.thrift;

public class b_2 {
    public byte chid;
    public int type;
    public int value;
    public String connpt;
    public int annotation = -1;

    public b_2 a(byte chid) { this.chid = chid; return this; }
    public b_2 a(int type) { this.type = type; return this; }
    public b_2 b(int value) { this.value = value; return this; }
    public b_2 b(String connpt) { this.connpt = connpt; return this; }
    public b_2 c(int annotation) { this.annotation = annotation; return this; }
}
