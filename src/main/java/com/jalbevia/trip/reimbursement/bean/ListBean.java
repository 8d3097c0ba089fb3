/*
 * Describes one fee type in a selectable list, with display and code text, first-level cost code
 * and name, a primary key, a collected mark, a list of tab strings, a heading-row flag and an add
 * flag carrying @GsonExclude; the accessors only store and return values.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.util.List;

import app.gson.GsonExclude;

/**
 * Shares its simple name with FirstFeeTypeBean.DataBean.ListBean, a smaller class holding name,
 * code, icon and select and add flags, so code that uses both must qualify one of them.
 */
public class ListBean {

    private String name;
    private String code;
    private String icon;
    private String costDescribe;
    private String joinErp;
    private String firstCostCode;
    private String firstCostName;
    private String primaryKey;
    private boolean collectionMark;

    /**
     * Holds a list of strings and stays null until set.
     */
    private List<String> costTabsJson;
    @GsonExclude
    private boolean isAdd;
    /**
     * A heading row of the collected list rather than a fee type.
     */
    private boolean headerFlag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getCostDescribe() {
        return costDescribe;
    }

    public void setCostDescribe(String costDescribe) {
        this.costDescribe = costDescribe;
    }

    public String getJoinErp() {
        return joinErp;
    }

    public void setJoinErp(String joinErp) {
        this.joinErp = joinErp;
    }

    public String getFirstCostCode() {
        return firstCostCode;
    }

    public void setFirstCostCode(String firstCostCode) {
        this.firstCostCode = firstCostCode;
    }

    public String getFirstCostName() {
        return firstCostName;
    }

    public void setFirstCostName(String firstCostName) {
        this.firstCostName = firstCostName;
    }

    public List<String> getCostTabsJson() {
        return costTabsJson;
    }

    public void setCostTabsJson(List<String> costTabsJson) {
        this.costTabsJson = costTabsJson;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public boolean isCollectionMark() {
        return collectionMark;
    }

    public void setCollectionMark(boolean collectionMark) {
        this.collectionMark = collectionMark;
    }

    public boolean isHeaderFlag() {
        return headerFlag;
    }

    public void setHeaderFlag(boolean headerFlag) {
        this.headerFlag = headerFlag;
    }
}
