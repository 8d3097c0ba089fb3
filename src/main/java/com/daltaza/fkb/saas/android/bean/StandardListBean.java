/*
 * Holds three Strings, standard, standardDate and standardUserName, behind plain accessors with no
 * checks.
 */
package com.daltaza.fkb.saas.android.bean;

public class StandardListBean {
    private String standard;
    /**
     * standardDate is a String rather than a long, unlike the long dates elsewhere in this
     * package, so no parsing or formatting happens here.
     */
    private String standardDate;
    private String standardUserName;

    public String getStandard() {
        return standard;
    }

    public String getStandardDate() {
        return standardDate;
    }

    public String getStandardUserName() {
        return standardUserName;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setStandardDate(String standardDate) {
        this.standardDate = standardDate;
    }

    public void setStandardUserName(String standardUserName) {
        this.standardUserName = standardUserName;
    }
}
