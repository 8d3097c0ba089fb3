package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class QueryCheckData implements Serializable {
    private String bizCode;
    private String message;
    private String ticketNum;
    private String orderNum;

    public String getBizCode() {
        return bizCode;
    }

    public String getMessage() {
        return message;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

}
