/*
 * Builds push-channel statistics events and hands them to the StatsManager singleton. Some events
 * are reported at once: counters, generic events, and GSLB, error and failure codes turned into
 * type and code by ErrorMapper. Others are timings. recordStart stores a start time under a packed
 * key in a shared static table, and a later recordEnd with the same type and id reports the
 * elapsed milliseconds and removes the entry. startPing and endPing are one such pair, and
 * getSerializedStats returns the pending events in Thrift-encoded form.
 */
package push.stats;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.PushClientsManager;
import com.xiaomi.push.thrift.StatsEvent;
import com.xiaomi.push.thrift.StatsEvents;

import push.util.ThriftSerializer;

import gg.AppLogger;

import java.util.Hashtable;

public class StatsHelper {
    /**
     * The PING_RTT stats-type value, used as the timing id for ping, paired with stats type 0.
     */
    private static final int pingKey = com.xiaomi.push.thrift.ChannelStatsType.PING_RTT.getValue();

    // 上报频道统计计数
    public static void reportChannelCounter(int channelId) {
        StatsEvent statEvent = StatsManager.getInstance().newEvent();
        statEvent.setType(com.xiaomi.push.thrift.ChannelStatsType.CHANNEL_STATS_COUNTER.getValue());
        statEvent.setSubvalue(channelId);
        StatsManager.getInstance().report(statEvent);
    }

    // 开始 ping 计时
    public static void startPing() {
        recordStart(0, pingKey);
    }

    // 标记计时开始
    public static synchronized void recordStart(int statType, int id) {
        // The key keeps the type in the high 8 bits and the id in the low 24. For example, type 0
        // with id 5 gives key 5, and type 1 with id 5 gives 16777221. An id of 16777215 or more is
        // rejected and only logged.
        if (id < 16777215) { // 键的高8位为类型，低24位为id
            // A second start for the same key replaces the earlier time.
            StartTimes.times.put((statType << 24) | id, System.currentTimeMillis());
        } else {
            AppLogger.error("stats key should less than 16777215");
        }
    }

    // 上报一条统计事件
    public static void reportStatsEvent(int stats, int event, int type, String message, int code) {
        StatsEvent statEvent = StatsManager.getInstance().newEvent();
        // The cast to byte wraps values above 127; 200, for example, becomes -56.
        statEvent.setChid((byte) stats);
        statEvent.setType(event);
        statEvent.setValue(type);
        statEvent.setHost(message);
        statEvent.setSubvalue(code);
        StatsManager.getInstance().report(statEvent);
    }

    // 标记计时结束并上报耗时
    public static synchronized void recordEnd(int statType, int id, String extra, int code) {
        long time = System.currentTimeMillis();
        // An end with no matching start logs an error and reports nothing.
        if (StartTimes.times.containsKey((statType << 24) | id)) {
            StatsEvent statEvent = StatsManager.getInstance().newEvent();
            // The event type is set to the id, not to statType.
            statEvent.setType(id);
            // The elapsed milliseconds are narrowed to int. For example, a start at 1000 and an
            // end at 1350 report 350.
            statEvent.setValue((int) (time - StartTimes.times.get((statType << 24) | id)));
            statEvent.setHost(extra);
            // A negative code, such as the -1 that endPing passes, leaves the subvalue unset.
            if (code > -1) {
                statEvent.setSubvalue(code);
            }
            StatsManager.getInstance().report(statEvent);
            // Removing the entry means a second recordEnd for the same key logs "not found"
            // instead of reporting again.
            StartTimes.times.remove((statType << 24) | id);
        } else {
            AppLogger.error("stats key not found");
        }
    }

    public static void executeTask(XMPushService service, PushClientsManager.ClientLoginInfo msg) {
        new PushServiceTask(service, msg).execute();
    }

    // gslb请求码搜集
    public static void reportGslbRequest(String ConfigUrl, int recvSize, Exception exception) {
        StatsEvent statEvent = StatsManager.getInstance().newEvent();
        // Any received size above zero counts as success and is reported as the value. Zero or
        // less is treated as a failure and the exception is mapped to an error type and code.
        if (recvSize > 0) {
            statEvent.setType(com.xiaomi.push.thrift.ChannelStatsType.GSLB_REQUEST_SUCCESS.getValue());
            statEvent.setHost(ConfigUrl);
            statEvent.setValue(recvSize);
            StatsManager.getInstance().report(statEvent);
        } else {
            try {
                ErrorMapper.ErrorInfo errorInfo = ErrorMapper.mapGslb(exception);
                statEvent.setType(errorInfo.type.getValue());
                statEvent.setSubvalue(errorInfo.code);
                statEvent.setHost(ConfigUrl);
                StatsManager.getInstance().report(statEvent);
            } catch (NullPointerException e2) {
                // ignored
            }
        }
    }

    // 错误码搜集
    public static void reportErrorCode(String ConfigUrl, Exception exception) {
        try {
            ErrorMapper.ErrorInfo info = ErrorMapper.mapError(exception);
            StatsEvent statEvent = StatsManager.getInstance().newEvent();
            statEvent.setType(info.type.getValue());
            statEvent.setSubvalue(info.code);
            statEvent.setHost(ConfigUrl);
            StatsManager.getInstance().report(statEvent);
        } catch (NullPointerException e2) {
            // ignored
        }
    }

    // 结束测量
    public static void endPing() {
        // Ends the timing that startPing began, using the same key (type 0, pingKey).
        recordEnd(0, pingKey, null, -1);
    }

    // 失败码搜集
    public static void reportFailureCode(String item, Exception exception) {
        try {
            ErrorMapper.ErrorInfo errorInfo = ErrorMapper.mapFailure(exception);
            StatsEvent statEvent = StatsManager.getInstance().newEvent();
            statEvent.setType(errorInfo.type.getValue());
            statEvent.setSubvalue(errorInfo.code);
            statEvent.setHost(item);
            StatsManager.getInstance().report(statEvent);
        } catch (NullPointerException e2) {
            // ignored
        }
    }

    /**
     * Returns null when the manager has no pending stats.
     */
    public static byte[] getSerializedStats() {
        StatsEvents collector = StatsManager.getInstance().getPendingStats();
        if (collector != null) {
            return ThriftSerializer.serialize(collector);
        } else {
            return null;
        }
    }

    /**
     * One table shared by all callers. recordStart and recordEnd are synchronized, so the check,
     * read and remove in recordEnd happen as one step.
     */
    static class StartTimes {
        static Hashtable<Integer, Long> times = new Hashtable<Integer, Long>();
    }
}
