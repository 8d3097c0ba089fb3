/*
 * Generic holder of one server answer: a status code, a message and a payload of type T. Values
 * come only through the three-argument constructor and are read back by getters; the no-argument
 * constructor leaves all three null.
 */
package com.evtevia.trip.net.bean;

/**
 * Answer envelope of the server: {"statusCode": 200, "msg": "...", "data": {...}}.
 */
public class KBaseBean<T> {
    private Integer statusCode;
    private String msg;
    private T data;

    public KBaseBean() {
    }

    public KBaseBean(Integer statusCode, String msg, T data) {
        this.statusCode = statusCode;
        this.msg = msg;
        this.data = data;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
