/*
 * Holds one payment's working data as eleven string fields, shared through getInstance as a lazily
 * created single instance. The constructor and resetContext set every field to the empty string,
 * so getters return "" rather than null until a setter runs. Callers fill the fields with setters
 * and call resetContext to clear them before the next payment. The public constructor can also
 * make separate instances, which share no state with the one from getInstance.
 */
package com.evdara.sop.http.httpImp.Entity;

public class PayContext {

    /**
     * Stays null until the first getInstance call creates the object.
     */
    private static PayContext instance = null;

    public PayContext() {
        super();
        // The field declarations have no initializers, so without this call every field would
        // start as null.
        resetContext();
    }

    /**
     * Checks for null once outside the lock and again inside it, so only the first callers pay for
     * the lock and only one instance is built even if two threads arrive together.
     */
    public static PayContext getInstance() {
        if (instance == null) {
            synchronized (PayContext.class) {
                if (instance == null) {
                    instance = new PayContext();
                }
            }
        }
        return instance;
    }

    /**
     * Overwrites all eleven fields, including any a setter left as null, so after this every
     * getter returns "".
     */
    public void resetContext() {
        ORDERID = "";
        SESSIONID = "";
        paymentID = "";
        paymentNAME = "";//支付方式名字
        AMOUNT = "";
        BANK_CODE = "";
        HAS_QUICK_PAY = "";
        PAY_NONCE = "";
        BUSS_PATTERN = "";
        BIND_ID = "";
        PAY_TYPE = "";
    }


    private String ORDERID;

    private String SESSIONID;

    private String paymentID;

    private String paymentNAME;

    private String BIND_ID;

    private String AMOUNT;

    private String BANK_CODE;

    private String HAS_QUICK_PAY;

    private String PAY_NONCE;

    private String BUSS_PATTERN;

    private String PAY_TYPE;

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getBANK_CODE() {
        return BANK_CODE;
    }

    public String getBIND_ID() {
        return BIND_ID;
    }

    public String getBUSS_PATTERN() {
        return BUSS_PATTERN;
    }

    public String getHAS_QUICK_PAY() {
        return HAS_QUICK_PAY;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public String getPAY_NONCE() {
        return PAY_NONCE;
    }

    public String getPAY_TYPE() {
        return PAY_TYPE;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public String getPaymentNAME() {
        return paymentNAME;
    }

    public String getSESSIONID() {
        return SESSIONID;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setBANK_CODE(String BANK_CODE) {
        this.BANK_CODE = BANK_CODE;
    }

    public void setBIND_ID(String BIND_ID) {
        this.BIND_ID = BIND_ID;
    }

    public void setBUSS_PATTERN(String BUSS_PATTERN) {
        this.BUSS_PATTERN = BUSS_PATTERN;
    }

    public void setHAS_QUICK_PAY(String HAS_QUICK_PAY) {
        this.HAS_QUICK_PAY = HAS_QUICK_PAY;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public void setPAY_NONCE(String PAY_NONCE) {
        this.PAY_NONCE = PAY_NONCE;
    }

    public void setPAY_TYPE(String PAY_TYPE) {
        this.PAY_TYPE = PAY_TYPE;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }

    public void setPaymentNAME(String paymentNAME) {
        this.paymentNAME = paymentNAME;
    }

    public void setSESSIONID(String SESSIONID) {
        this.SESSIONID = SESSIONID;
    }
}
