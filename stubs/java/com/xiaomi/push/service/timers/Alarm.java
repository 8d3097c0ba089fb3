// Stand-in for the Xiaomi push SDK's Alarm: IAlarm is one ping timer (stop, start/reschedule, running).
package com.xiaomi.push.service.timers;

public class Alarm {
    public interface IAlarm {
        void stop();

        void registerPing(boolean force);

        boolean isAlive();
    }
}
