/*
 * A set of authentication settings, each with a built-in default that the nested builder can
 * override. The constructor is private, so AuthConfigBuilder is the only way to get an instance.
 * Its setters are package-private, so only code in this package can change values, while other
 * callers only read through the getters. The builder fills in a single instance it creates up
 * front, and build hands back that same object. clone gives callers a separate copy.
 */
package sso.config;

public class AuthConfig implements Cloneable {
    /**
     * The default is 1, a short window that callers may need to raise with setTimeoutSeconds.
     */
    private int timeoutSeconds = 1;
    private int maxRetry = 3;
    private boolean enabled = true;
    private boolean debugMode = false;
    private boolean cacheEnabled = false;
    private boolean smsFallback = false;
    private boolean tokenCache = false;
    private boolean autoRetry = true;
    private boolean forceHttps = false;
    private boolean preferCellular = false;
    private boolean useSdkLog = false;
    private String configHost = "config.cmpassport.com";
    private String onekeyHost = "onekey.cmpassport.com";
    /**
     * Holds the same default host as onekeyHost with port 443 added. The two fields are set on
     * their own, so changing one leaves the other alone.
     */
    private String onekeyHostPort = "onekey.cmpassport.com:443";
    private String rcsHost = "rcs.cmpassport.com";
    private String logHost = "log1.cmpassport.com:9443";
    /**
     * Starts as an empty string rather than null, so getExtraInfo returns non-null unless a setter
     * stores null.
     */
    private String extraInfo = "";

    private AuthConfig() { }

    public int getTimeoutSeconds() { return timeoutSeconds; }
    public int getMaxRetry() { return maxRetry; }
    public boolean isEnabled() { return enabled; }
    public boolean isDebugMode() { return debugMode; }
    public boolean isCacheEnabled() { return cacheEnabled; }
    public boolean isSmsFallback() { return smsFallback; }
    public boolean isTokenCache() { return tokenCache; }
    public boolean isAutoRetry() { return autoRetry; }
    public boolean isForceHttps() { return forceHttps; }
    public boolean isPreferCellular() { return preferCellular; }
    public boolean isUseSdkLog() { return useSdkLog; }
    public String getConfigHost() { return configHost; }
    public String getOnekeyHost() { return onekeyHost; }
    public String getOnekeyHostPort() { return onekeyHostPort; }
    public String getRcsHost() { return rcsHost; }
    public String getLogHost() { return logHost; }
    public String getExtraInfo() { return extraInfo; }

    @Override
    public AuthConfig clone() throws CloneNotSupportedException {
        // Object.clone copies each field. Since every field is a primitive or an immutable String,
        // the copy shares no state that can change.
        return (AuthConfig) super.clone();
    }

    public static class AuthConfigBuilder {
        /**
         * Created along with the builder and filled in by each setter; build returns this very
         * object, not a copy.
         */
        private AuthConfig config = new AuthConfig();

        AuthConfigBuilder setTimeoutSeconds(int timeoutSeconds) {
            this.config.timeoutSeconds = timeoutSeconds;
            return this;
        }

        AuthConfigBuilder setConfigHost(String configHost) {
            this.config.configHost = configHost;
            return this;
        }

        AuthConfigBuilder setEnabled(boolean enabled) {
            this.config.enabled = enabled;
            return this;
        }

        public AuthConfig build() {
            // Calling build again returns the same instance, and any setter used after build still
            // changes the object already returned; use clone to get a fixed snapshot.
            return this.config;
        }

        AuthConfigBuilder setMaxRetry(int maxRetry) {
            this.config.maxRetry = maxRetry;
            return this;
        }

        AuthConfigBuilder setOnekeyHost(String onekeyHost) {
            this.config.onekeyHost = onekeyHost;
            return this;
        }

        AuthConfigBuilder setDebugMode(boolean debugMode) {
            this.config.debugMode = debugMode;
            return this;
        }

        AuthConfigBuilder setExtraInfo(String extraInfo) {
            this.config.extraInfo = extraInfo;
            return this;
        }

        AuthConfigBuilder setCacheEnabled(boolean cacheEnabled) {
            this.config.cacheEnabled = cacheEnabled;
            return this;
        }

        AuthConfigBuilder setRcsHost(String rcsHost) {
            this.config.rcsHost = rcsHost;
            return this;
        }

        AuthConfigBuilder setSmsFallback(boolean smsFallback) {
            this.config.smsFallback = smsFallback;
            return this;
        }

        AuthConfigBuilder setOnekeyHostPort(String onekeyHostPort) {
            this.config.onekeyHostPort = onekeyHostPort;
            return this;
        }

        AuthConfigBuilder setTokenCache(boolean tokenCache) {
            this.config.tokenCache = tokenCache;
            return this;
        }

        AuthConfigBuilder setLogHost(String logHost) {
            this.config.logHost = logHost;
            return this;
        }

        AuthConfigBuilder setAutoRetry(boolean autoRetry) {
            this.config.autoRetry = autoRetry;
            return this;
        }

        AuthConfigBuilder setForceHttps(boolean forceHttps) {
            this.config.forceHttps = forceHttps;
            return this;
        }

        AuthConfigBuilder setPreferCellular(boolean preferCellular) {
            this.config.preferCellular = preferCellular;
            return this;
        }

        AuthConfigBuilder setUseSdkLog(boolean useSdkLog) {
            this.config.useSdkLog = useSdkLog;
            return this;
        }
    }
}
