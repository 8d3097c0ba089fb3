/*
 * Wraps the list of arrival time strings the server offers for a booking, together with a business
 * code and a message. The getters map null to an empty list or an empty string, but the setters
 * store whatever they get.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HotelArrivalTimeBean extends BaseBean {

    private static final long serialVersionUID = -8799657613186935138L;
    /**
     * Stays null until set; getData does not normalize it.
     */
    private TimeBean data;

    public TimeBean getData() {
        return data;
    }

    public void setData(TimeBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so it needs an enclosing HotelArrivalTimeBean instance.
     */
    public class TimeBean {
        private List<String> list;
        private String bizCode;
        private String message;

        public List<String> getList() {
            // When the list is null this returns a new empty list on each call, so adding to it
            // does not store anything.
            return list == null ? new ArrayList<>() : list;
        }

        public String getBizCode() {
            return bizCode == null ? "" : bizCode;
        }

        public String getMessage() {
            return message == null ? "" : message;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }


}
