package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TripMoveBean implements Serializable {
    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean implements Serializable {

    }
}
