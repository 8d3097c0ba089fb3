/*
 * Describes one cost type entry: its code, first-level cost code and name, icon, name, primary key
 * and whether it is marked as collected. The fields are plain storage with no checks, and every
 * String stays null until set.
 */
package com.jalbevia.trip.reimbursement.bean;

public class CollectListBean {
    private String code;
    private String firstCostCode;
    private String firstCostName;
    private String icon;
    private String name;//收类型 名称
    private String primaryKey;
    /**
     * Primitive boolean read through isCollectionMark; it defaults to false, so an entry counts as
     * not collected until setCollectionMark(true) is called.
     */
    private boolean collectionMark;//是否收藏

    public String getCode() {
        return code;
    }

    public String getFirstCostCode() {
        return firstCostCode;
    }

    public String getFirstCostName() {
        return firstCostName;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public boolean isCollectionMark() {
        return collectionMark;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCollectionMark(boolean collectionMark) {
        this.collectionMark = collectionMark;
    }

    public void setFirstCostCode(String firstCostCode) {
        this.firstCostCode = firstCostCode;
    }

    public void setFirstCostName(String firstCostName) {
        this.firstCostName = firstCostName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
