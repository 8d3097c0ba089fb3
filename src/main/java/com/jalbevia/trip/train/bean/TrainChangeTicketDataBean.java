/*
 * Carries a serializable ticket-change result: bizCode, message, an order number and a list of
 * silent-coach message strings. TrainModifyBean reuses this same payload type.
 */
package com.jalbevia.trip.train.bean;

import java.io.Serializable;
import java.util.List;

public class TrainChangeTicketDataBean implements Serializable {

    /**
     * No default list is supplied, so getSilentCoachMsg returns null when the field was never set.
     */
    private List<String> silentCoachMsg;
    private String bizCode;
    private String message;
    private String orderNum;

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public List<String> getSilentCoachMsg() {
        return silentCoachMsg;
    }

    public void setSilentCoachMsg(List<String> silentCoachMsg) {
        this.silentCoachMsg = silentCoachMsg;
    }
}
