/*
 * BaseBean envelope whose data is a business code and a message. Here bizCode is an int, unlike
 * the String in QueryCheckData, so a missing value reads as 0 rather than null.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SimpleBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int bizCode;
        private String message;

        public int getBizCode() {
            return bizCode;
        }

        public String getMessage() {
            return message;
        }

    }
}
