/*
 * Ties a TravelType to a BaseFragment and an int index, as plain fields with getters and setters.
 * It has no base class and no logic, so nothing checks that the index matches the fragment's
 * position anywhere.
 */
package com.daltaza.fkb.saas.android.bean;

import ui.fragment.BaseFragment;

import app.config.TravelType;

public class OrderTypeBean {

    private TravelType orderType;
    /**
     * Holds the fragment reference itself, so the bean keeps that fragment reachable for as long
     * as the bean is held.
     */
    private BaseFragment baseFragment;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real first index.
     */
    private int index;

    public BaseFragment getBaseFragment() {
        return baseFragment;
    }

    public int getIndex() {
        return index;
    }

    public TravelType getOrderType() {
        return orderType;
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOrderType(TravelType orderType) {
        this.orderType = orderType;
    }
}
