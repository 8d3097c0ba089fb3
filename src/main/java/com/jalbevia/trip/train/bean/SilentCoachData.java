package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SilentCoachData implements Serializable {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean implements Serializable {

    }
}
