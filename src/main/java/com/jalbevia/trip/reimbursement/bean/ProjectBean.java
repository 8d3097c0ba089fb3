package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ProjectBean implements Serializable {
    private String value;
    private String subjectCode;
    private String subjectName;
    private String wbsHeader;
    private String label;
    private String type;

    public ProjectBean() {
    }

    /** A kind and a code without a name (an empty pick of that kind). */
    public ProjectBean(String type, String value) {
        this.type = type;
        this.value = value;
    }

    /** type: the kind ("1", "2") or its name ("WBS", "内部订单"); value: the code; label: the name. */
    public ProjectBean(String type, String value, String label) {
        this.type = type;
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setWbsHeader(String wbsHeader) {
        this.wbsHeader = wbsHeader;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

}
