/*
 * Carries a single count held as a string, returned unchanged by its getter.
 */
package com.daltaza.fkb.saas.android.bean;

public class WaitBillCountData {
    private String waitBillCount;

    public String getWaitBillCount() {
        return waitBillCount;
    }

    public void setWaitBillCount(String waitBillCount) {
        this.waitBillCount = waitBillCount;
    }
}
