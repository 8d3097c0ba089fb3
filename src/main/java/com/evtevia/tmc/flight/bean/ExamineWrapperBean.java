/*
 * Holds an order number alongside a list of string pairs, both null until their setters run; the
 * getters hand back the stored references unchanged.
 */
package com.evtevia.tmc.flight.bean;

import java.util.List;

import app.model2.Pair2;

public class ExamineWrapperBean {


    private List<Pair2<String, String>> list;
    private String orderNum;

    public List<Pair2<String, String>> getList() {
        return list;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setList(List<Pair2<String, String>> list) {
        this.list = list;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
