package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DepCodeBean implements Serializable {
    private String value;
    private String label;
    private String componentId;
    private String hasCanClockInReim;
    private String costTypeDesc;
    private String costTypeCode;
    private String userName;
    private IdBean id;
    private String dateformat;
    private String placeholder;
    private DataBean data;
    private String optionsJsonObject;
    private String otherprop;
    private String type;
    private String deptName;
    private String name;
    private int code;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getHasCanClockInReim() {
        return hasCanClockInReim;
    }

    public String getCostTypeDesc() {
        return costTypeDesc;
    }

    public String getCostTypeCode() {
        return costTypeCode;
    }

    public String getUserName() {
        return userName;
    }

    public IdBean getId() {
        return id;
    }

    public String getDateformat() {
        return dateformat;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public DataBean getData() {
        return data;
    }

    public String getOptionsJsonObject() {
        return optionsJsonObject;
    }

    public String getOtherprop() {
        return otherprop;
    }

    public String getType() {
        return type;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public static class IdBean implements Serializable {

    }
    public static class DataBean implements Serializable {

    }
}
