// Stand-in for the Xiaomi push SDK's StatsEvents: the pending stat events, uploaded together.
package com.xiaomi.push.thrift;

import java.util.ArrayList;
import java.util.List;

public class StatsEvents {
    public List<StatsEvent> events = new ArrayList<>();
}
