// Stand-in for the Xiaomi push SDK's stat container: a list of stat events with a host and upload time.
package com.xiaomi.push.thrift;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public String host;
    public long uploadTime;
    public final List<b_2> events = new ArrayList<>();

    public c_2 a(b_2 event) { events.add(event); return this; }
    public int a() { return events.size(); }
}
