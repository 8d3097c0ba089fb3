package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SeatBean implements Serializable {
    private String name;
    private int postition;
    private boolean choose;
    private int row;

    public SeatBean() {
    }

    /**
     * A seat of the picker: its label (e.g. "1A"), whether it starts chosen, its letter position
     * (0-4 for A, B, C, D, F) and its row (1 or 2).
     */
    public SeatBean(String name, boolean choose, int postition, int row) {
        this.name = name;
        this.choose = choose;
        this.postition = postition;
        this.row = row;
    }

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
