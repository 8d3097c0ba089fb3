/*
 * Extends BaseBean with one FamilyInfoBean payload, which stays null until setData is called and
 * is returned by reference.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * @Description: 单一常旅客bean
 */

public class FamilySingleBean extends BaseBean {

    private FamilyInfoBean data;

    public FamilyInfoBean getData() {
        return data;
    }

    public void setData(FamilyInfoBean data) {
        this.data = data;
    }
}
