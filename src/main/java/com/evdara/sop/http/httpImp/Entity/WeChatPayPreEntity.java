/*
 * Stores an order's amount, order id and payment info as plain strings. PAY_PARAM is kept unparsed
 * and the amount unconverted, and each field is null until its setter runs.
 */
package com.evdara.sop.http.httpImp.Entity;

public class WeChatPayPreEntity {

    private String ORDER_AMOUNT; //订单金额

    private String ORDER_ID; //sop订单号

    private String PAY_PARAM;   //支付信息

    public String getORDER_AMOUNT() {
        return ORDER_AMOUNT;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public String getPAY_PARAM() {
        return PAY_PARAM;
    }

    public void setORDER_AMOUNT(String ORDER_AMOUNT) {
        this.ORDER_AMOUNT = ORDER_AMOUNT;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public void setPAY_PARAM(String PAY_PARAM) {
        this.PAY_PARAM = PAY_PARAM;
    }
}
