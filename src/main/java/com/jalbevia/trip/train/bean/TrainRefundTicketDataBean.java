/*
 * Holds the payload of a refund request's answer, a business code string and a user-facing
 * message, both kept as received and unchecked.
 */
package com.jalbevia.trip.train.bean;

public class TrainRefundTicketDataBean  {

    /**
     * bizCode : "100010"
     * message : "尊敬的用户，你的退票申请已提交，请耐心等待"
     */

    private String bizCode;
    private String message;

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
}
