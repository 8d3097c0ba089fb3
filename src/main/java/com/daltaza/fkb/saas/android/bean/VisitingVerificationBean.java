package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class VisitingVerificationBean implements Serializable {
    private String pop;
    private String visitingMsg;
    private String visitingType;
    private String data;

    public String getPop() {
        return pop;
    }

    public String getVisitingMsg() {
        return visitingMsg;
    }

    public String getVisitingType() {
        return visitingType;
    }

    public String getData() {
        return data;
    }

}
