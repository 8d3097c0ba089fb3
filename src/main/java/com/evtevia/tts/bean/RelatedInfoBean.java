/*
 * Holds sixteen String fields, each with a getter and setter that read or write it unchanged. The
 * fields have no access modifier, so other classes in com.evtevia.tts.bean can use them directly.
 * RelatedInfoDataBean wraps an instance of this class together with an int type. No value is
 * parsed, validated or defaulted, so unset fields stay null.
 */
package com.evtevia.tts.bean;

/**
 * 关联信息
 */

public class RelatedInfoBean {
    /**
     * Every value, including codes, status and fields with time-like comments, is a raw String, so
     * comparing or sorting them works on text rather than on dates or numbers.
     */
    String mdd;
    String cfd;
    String cfsj;
    String rzsj;
    String cxfs;
    String jtgj;
    String cclb;//舱等
    String status;//订单状态
    String orderNum;//订单号
    String fhsj;//返回时间
    /**
     * glsqd and glsdqVal, like mdd and mmdCode, differ in letter order; each accessor uses its own
     * field's spelling as written.
     */
    String glsqd;
    String glsdqVal;
    String cfdCode;
    String mmdCode;
    String ccsy;
    String ldsj;

    public String getCclb() {
        return cclb;
    }

    public String getCcsy() {
        return ccsy;
    }

    public String getCfd() {
        return cfd;
    }

    public String getCfdCode() {
        return cfdCode;
    }

    public String getCfsj() {
        return cfsj;
    }

    public String getCxfs() {
        return cxfs;
    }

    public String getFhsj() {
        return fhsj;
    }

    public String getGlsdqVal() {
        return glsdqVal;
    }

    public String getGlsqd() {
        return glsqd;
    }

    public String getJtgj() {
        return jtgj;
    }

    public String getLdsj() {
        return ldsj;
    }

    public String getMdd() {
        return mdd;
    }

    public String getMmdCode() {
        return mmdCode;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getRzsj() {
        return rzsj;
    }

    public String getStatus() {
        return status;
    }

    public void setCclb(String cclb) {
        this.cclb = cclb;
    }

    public void setCcsy(String ccsy) {
        this.ccsy = ccsy;
    }

    public void setCfd(String cfd) {
        this.cfd = cfd;
    }

    public void setCfdCode(String cfdCode) {
        this.cfdCode = cfdCode;
    }

    public void setCfsj(String cfsj) {
        this.cfsj = cfsj;
    }

    public void setCxfs(String cxfs) {
        this.cxfs = cxfs;
    }

    public void setFhsj(String fhsj) {
        this.fhsj = fhsj;
    }

    public void setGlsdqVal(String glsdqVal) {
        this.glsdqVal = glsdqVal;
    }

    public void setGlsqd(String glsqd) {
        this.glsqd = glsqd;
    }

    public void setJtgj(String jtgj) {
        this.jtgj = jtgj;
    }

    public void setLdsj(String ldsj) {
        this.ldsj = ldsj;
    }

    public void setMdd(String mdd) {
        this.mdd = mdd;
    }

    public void setMmdCode(String mmdCode) {
        this.mmdCode = mmdCode;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setRzsj(String rzsj) {
        this.rzsj = rzsj;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
