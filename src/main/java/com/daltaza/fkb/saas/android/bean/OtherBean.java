/*
 * Holds a single boolean, zeroFlag, that starts false and is read and written through plain
 * accessors.
 */
package com.daltaza.fkb.saas.android.bean;

public class OtherBean {
    private boolean zeroFlag = false;

    public boolean isZeroFlag() {
        return zeroFlag;
    }

    public void setZeroFlag(boolean zeroFlag) {
        this.zeroFlag = zeroFlag;
    }
}
