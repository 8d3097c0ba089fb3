/*
 * Holds one int, submitCanChooseCount, with a getter and setter. It reads as 0 until set, and no
 * range is enforced.
 */
package com.daltaza.fkb.saas.android.bean;

public class OtherConfig {
    public int getSubmitCanChooseCount() {
        return submitCanChooseCount;
    }

    public void setSubmitCanChooseCount(int submitCanChooseCount) {
        this.submitCanChooseCount = submitCanChooseCount;
    }

    private int submitCanChooseCount;
}
