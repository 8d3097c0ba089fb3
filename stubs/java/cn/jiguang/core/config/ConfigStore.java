// Stand-in for JCore's ConfigStore: the SDK's clock (seconds).
package cn.jiguang.core.config;

public class ConfigStore {
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }
}
