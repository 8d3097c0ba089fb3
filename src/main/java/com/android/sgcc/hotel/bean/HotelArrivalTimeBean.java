/*
 * Wraps an arrival-time response. Its data holds a bizCode, a message and a list of time strings,
 * and the list getter never returns null.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HotelArrivalTimeBean extends BaseBean {
    private static final long serialVersionUID = -8799657613186935138L;

    private TimeBean data;

    public TimeBean getData() {
        return data;
    }

    public void setData(TimeBean data) {
        this.data = data;
    }

    public static class TimeBean {

        private String bizCode;
        private String message;
        private List<String> list;

        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<String> getList() {
            // When no list was set, each call returns a fresh empty ArrayList, so items added to
            // that result are not kept. A list that was set is returned as is.
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
