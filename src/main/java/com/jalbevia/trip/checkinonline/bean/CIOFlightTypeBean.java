/*
 * Plain holder pairing a BaseFragment with an AccountType and an int index, with no validation and
 * no defaults beyond null and 0.
 */
package com.jalbevia.trip.checkinonline.bean;

import app.config5.AccountType;
import ui.fragment.BaseFragment;

public class CIOFlightTypeBean {

    private BaseFragment baseFragment;
    private AccountType cioFlightType;
    /**
     * Stays 0 until set; nothing here checks it against any range.
     */
    private int index;

    public BaseFragment getBaseFragment() {
        return baseFragment;
    }

    public AccountType getCioFlightType() {
        return cioFlightType;
    }

    public int getIndex() {
        return index;
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public void setCioFlightType(AccountType cioFlightType) {
        this.cioFlightType = cioFlightType;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
