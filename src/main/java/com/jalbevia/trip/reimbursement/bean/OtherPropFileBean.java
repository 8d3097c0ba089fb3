/*
 * Holds attachment options for grouping and renaming, read through getters. Only hasGroupFlag has
 * a setter; the other fields can only be filled reflectively, as during deserialization.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OtherPropFileBean implements Serializable {
    private boolean hasGroupFlag;
    /**
     * Each group carries its own rename rule and required flag; null when nothing was supplied.
     */
    private List<OtherPropFileGroups> groups;
    private String defaultValue;
    /**
     * 0 when absent, since an int field defaults to 0.
     */
    private int renameMaxLen;
    private boolean showTaxAmount;

    public boolean isHasGroupFlag() {
        return hasGroupFlag;
    }

    public void setHasGroupFlag(boolean hasGroupFlag) {
        this.hasGroupFlag = hasGroupFlag;
    }

    public List<OtherPropFileGroups> getGroups() {
        return groups;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public int getRenameMaxLen() {
        return renameMaxLen;
    }

    public boolean isShowTaxAmount() {
        return showTaxAmount;
    }

}
