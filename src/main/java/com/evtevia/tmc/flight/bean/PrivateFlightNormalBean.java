package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PrivateFlightNormalBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

}
