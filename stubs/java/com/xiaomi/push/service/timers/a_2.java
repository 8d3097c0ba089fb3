// Stand-in for the Xiaomi push SDK's alarm timer holder: a_3 is one timer (stop, start/reschedule, running).
package com.xiaomi.push.service.timers;

public class a_2 {
    public interface a_3 {
        void a();

        void a(boolean force);

        boolean b();
    }
}
