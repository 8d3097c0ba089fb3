// Stand-in for the cashier SDK's settings: its server is the app's own server root (app.config.ServerConfig), its WeChat app id the app's.
package com.evdara.sop;

import app.config.ServerConfig;
import hotel.common.EnvironmentConfig;

public class payConfig {
    private static final payConfig INSTANCE = new payConfig();

    public static payConfig getInstance() {
        return INSTANCE;
    }

    public String getHttpDomain() {
        return ServerConfig.staticBaseUrl;
    }

    public String getWxAppId() {
        return EnvironmentConfig.wxAppId;
    }
}
