// Stand-in for the scan module's phone brand check: reports the system by manufacturer.
package cn.renrevan.api.location.zxing.util;

import android.os.Build;

public class BrandsUtils {
    public static class SystemInfo {
        private final String os;

        SystemInfo(String os) { this.os = os; }

        public String getOs() { return os; }
    }

    public static SystemInfo getSystemInfo() {
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (m.contains("xiaomi")) return new SystemInfo("sys_miui");
        if (m.contains("huawei") || m.contains("honor")) return new SystemInfo("sys_emui");
        if (m.contains("meizu")) return new SystemInfo("sys_flyme");
        return new SystemInfo("sys_other");
    }
}
