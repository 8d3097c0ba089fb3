package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SearchDept implements Serializable {
    private String content;
    private IdBean id;

    public String getContent() {
        return content;
    }

    public IdBean getId() {
        return id;
    }

    public static class IdBean implements Serializable {

    }
}
