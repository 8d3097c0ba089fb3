/*
 * Request body for a refund: the order number, the train info id, the personnel to refund and a
 * remark. Only setters exist, so the values leave the object only through serialization or
 * reflection.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RefundRequest implements Serializable {
    private String orderNum;
    private String trainInfoId;
    /**
     * The setter stores the caller's list itself, so later changes to that list show up here.
     */
    private List<String> personnelList;
    private String remark;

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setTrainInfoId(String trainInfoId) {
        this.trainInfoId = trainInfoId;
    }

    public void setPersonnelList(List<String> personnelList) {
        this.personnelList = personnelList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
