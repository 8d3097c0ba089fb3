// Stand-in for AutoLayout AutoLayoutConfig: the shared screen and design sizes (they stay 0: init, which reads them, is not stood in).
package com.zhy.autolayout.config;

public class AutoLayoutConfig {
    private static final AutoLayoutConfig INSTANCE = new AutoLayoutConfig();

    private int screenWidth;
    private int screenHeight;
    private int designWidth;
    private int designHeight;

    public static AutoLayoutConfig getInstance() {
        return INSTANCE;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getDesignWidth() {
        return designWidth;
    }

    public int getDesignHeight() {
        return designHeight;
    }
}
