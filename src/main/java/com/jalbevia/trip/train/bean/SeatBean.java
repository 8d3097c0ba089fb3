package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SeatBean implements Serializable {
    private String name;
    private boolean empty;
    private boolean choose;
    private int postition;

    public String getName() {
        return name;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getPostition() {
        return postition;
    }

}
