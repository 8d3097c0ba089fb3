// Stand-in for the map/location SDK's version info.
package cn.renrevan.commons;

public class VersionManager {
    public static final String SDK_VERSION = "1.0.0";

    public static String getAllVersion() {
        return "sdk:" + SDK_VERSION;
    }
}
