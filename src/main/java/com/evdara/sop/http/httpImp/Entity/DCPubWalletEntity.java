/*
 * Holds three strings, ORDER_ID, TRADE_STATUS and TRADE_MESSAGE, each null until its setter runs;
 * TRADE_STATUS is plain text, so callers compare it as a string rather than test a flag or enum.
 */
package com.evdara.sop.http.httpImp.Entity;

/**
 * 钱包支付结果实体类
 */

public class DCPubWalletEntity {

    private String ORDER_ID;
    private String TRADE_MESSAGE;
    private String TRADE_STATUS;

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public String getTRADE_MESSAGE() {
        return TRADE_MESSAGE;
    }

    public String getTRADE_STATUS() {
        return TRADE_STATUS;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public void setTRADE_MESSAGE(String TRADE_MESSAGE) {
        this.TRADE_MESSAGE = TRADE_MESSAGE;
    }

    public void setTRADE_STATUS(String TRADE_STATUS) {
        this.TRADE_STATUS = TRADE_STATUS;
    }
}
