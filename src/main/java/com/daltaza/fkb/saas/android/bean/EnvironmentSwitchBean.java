/*
 * Immutable menu entry pairing a display name with a ServerEnvironment, and fitting the
 * BaseSelectBean contract through its two overrides.
 */
package com.daltaza.fkb.saas.android.bean;

import app.config.ServerEnvironment;

/**
 * A server environment offered in the environment switch menu.
 */
public class EnvironmentSwitchBean extends BaseSelectBean {
    private final String showName;
    private final ServerEnvironment mode;

    public EnvironmentSwitchBean(String showName, ServerEnvironment mode) {
        this.showName = showName;
        this.mode = mode;
    }

    public String getShowName() {
        return showName;
    }

    public ServerEnvironment getMode() {
        return mode;
    }

    @Override
    public String getShowContent() {
        return showName;
    }

    /**
     * Turns the environment's code into text, so a code of 2 yields "2". A null mode throws
     * NullPointerException here, not in the constructor.
     */
    @Override
    public String getContentValue() {
        return String.valueOf(mode.getCode());
    }
}
