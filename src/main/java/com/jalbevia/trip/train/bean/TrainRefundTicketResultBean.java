/*
 * Adds a refund payload field, data, to BaseBean; data is null until set or filled, so callers
 * should check it before reading bizCode or message.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class TrainRefundTicketResultBean extends BaseBean {

    /**
     * success : true
     * code : 200
     * message : xxxx
     * data : {"bizCode":"100010","message":"尊敬的用户，你的退票申请已提交，请耐心等待"}
     */

    private TrainRefundTicketDataBean data = null;


    public TrainRefundTicketDataBean getData() {
        return data;
    }

    public void setData(TrainRefundTicketDataBean data) {
        this.data = data;
    }
}
