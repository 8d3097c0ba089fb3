package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FamilyBean implements Serializable {
    private ListBean list;
    private String data;

    public ListBean getList() {
        return list;
    }

    public String getData() {
        return data;
    }

    public static class ListBean implements Serializable {

    }
}
