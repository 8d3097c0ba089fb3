/*
 * Stores three int selectors and a list of description strings, with getters and setters only. No
 * value is checked here or mapped to a meaning, and unset ints read as 0.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.ArrayList;

/**
 * 拒绝原因列表配置
 */
public class OrgRemiRefuseConfig {


    private int orderType;
    /**
     * The field, the getter and the setter all use the ArrayList type, so callers must supply an
     * ArrayList. The getter returns that stored list itself, or null when none was set.
     */
    private ArrayList<String> refuseTypeDesc;
    private int reqType;
    private int showType;

    public int getOrderType() {
        return orderType;
    }

    public ArrayList<String> getRefuseTypeDesc() {
        return refuseTypeDesc;
    }

    public int getReqType() {
        return reqType;
    }

    public int getShowType() {
        return showType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRefuseTypeDesc(ArrayList<String> refuseTypeDesc) {
        this.refuseTypeDesc = refuseTypeDesc;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
