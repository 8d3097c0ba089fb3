package com.evtevia.trip.cio.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class KCIOSeatItemBean implements Serializable {
    private String allowed;

    public String getAllowed() {
        return allowed;
    }

}
