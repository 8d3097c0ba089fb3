/*
 * Read-only payer record with a type, a name and bank details. No setters exist, so the values can
 * only be filled reflectively, as by deserialization.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PayerValueData implements Serializable {
    private String type;
    private String name;
    private String bankAccount;
    private String bankName;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

}
