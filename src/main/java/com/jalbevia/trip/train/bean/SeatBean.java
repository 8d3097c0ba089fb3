package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SeatBean implements Serializable {
    private String name;
    private int postition;
    private boolean choose;

    public String getName() {
        return name;
    }

    public int getPostition() {
        return postition;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

}
