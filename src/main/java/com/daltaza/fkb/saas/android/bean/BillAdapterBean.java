/*
 * Pairs an owner's user name, fixed at construction, with a count that setCount can change later;
 * the name has no setter.
 */
package com.daltaza.fkb.saas.android.bean;

public class BillAdapterBean {

    private String ownerUserName;
    private int count;

    public BillAdapterBean(String ownerUserName, int count) {
        this.ownerUserName = ownerUserName;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getOwnerUserName() {
        return ownerUserName;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
