/*
 * Parameter object for a personnel query that is written through setters only: the personnel
 * number, card code, company name and parent company number. No getters exist, so the values are
 * read back only by serialization or reflection.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PersonnelParamBean implements Serializable {
    private String personnelNum;
    private String cardCode;
    /**
     * companyName and supCompanyNo are typed Object and accept any value, including null.
     */
    private Object companyName;
    private Object supCompanyNo;

    public void setPersonnelNum(String personnelNum) {
        this.personnelNum = personnelNum;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public void setSupCompanyNo(Object supCompanyNo) {
        this.supCompanyNo = supCompanyNo;
    }

}
