/*
 * Plain holder for an int bizCode and a String content, with no validation; bizCode reads 0 until
 * it is set.
 */
package com.daltaza.fkb.saas.android.bean;

public class FindUrgeData {

    private int bizCode;
    private String content;

    public int getBizCode() {
        return bizCode;
    }

    public String getContent() {
        return content;
    }

    public void setBizCode(int bizCode) {
        this.bizCode = bizCode;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
