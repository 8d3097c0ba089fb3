/*
 * Holds one reason component's name, default value, component id and index. getName and
 * getDefalutValue turn null into an empty string, so callers never receive null from them, while
 * the setters store whatever they are given, null included.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class ReimburseReasonBean extends BaseBean{


    private String defaultValue;
    private String name;
    private int componentid;
    private int index;

    public String getDefalutValue() {
        return defaultValue == null ? "" : defaultValue;
    }

    public void setDefalutValue(String defalutValue) {
        this.defaultValue = defalutValue;
    }

    public String getName() {
        return name ==null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getComponentid() {
        return componentid;
    }

    public void setComponentid(int componentid) {
        this.componentid = componentid;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
