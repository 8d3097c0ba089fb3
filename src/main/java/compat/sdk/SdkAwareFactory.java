/*
 * Chooses which Implementation to build from the platform SDK level. It returns
 * ModernImplementation when the level is 34 or higher, or when the level cannot be found, and the
 * BaseFactory default otherwise.
 */
package compat.sdk;

import factory.BaseFactory;
import modern.ModernImplementation;
import platform.Implementation;

/**
 * SDK版本不低于34(或无法获取SDK版本)时创建另一种实现
 */
public class SdkAwareFactory extends BaseFactory {

    @Override
    public Implementation create() {
        if (isSdkAtLeast(34)) {
            return new ModernImplementation();
        }
        return super.create();
    }

    private boolean isSdkAtLeast(int level) {
        Integer sdkInt = SdkVersion.sdkInt;
        // A null level, from a failed lookup or a non-positive value, counts as new enough, so an
        // unknown environment takes the modern path.
        return sdkInt == null || sdkInt >= level;
    }

    /**
     * 通过反射获取SDK_INT静态属性，获取失败或不大于0时为null
     */
    private static final class SdkVersion {
        public static final SdkVersion instance = new SdkVersion();
        public static final Integer sdkInt;

        static {
            Integer value;
            try {
                // The lookup goes through reflection, so no direct reference to android.os.Build
                // is needed; any Throwable, such as ClassNotFoundException, leaves the value null.
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                java.lang.reflect.Field field = versionClass.getField("SDK_INT");
                Object sdkValue = field.get(null);
                value = sdkValue instanceof Integer ? (Integer) sdkValue : null;
            } catch (Throwable e) {
                value = null;
            }

            sdkInt = value != null && value > 0 ? value : null;
        }
    }
}
