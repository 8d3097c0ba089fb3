/*
 * Holds the response for a trip time-overlap check: a remind flag, a message and a list of time
 * cards, all read and written through plain getters and setters.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * @desction: App板块行程时间交叉弹框
 */
public class TripCrossBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Held as a String, so callers compare it by string equality; it is null when absent.
         */
        private String intersectRemindFlag;
        private String message;
        private List<TripCrossCardBean> timeCardList;

        public String getIntersectRemindFlag() {
            return intersectRemindFlag;
        }

        public String getMessage() {
            return message;
        }

        public List<TripCrossCardBean> getTimeCardList() {
            // Returned as stored, so it is null when the payload had no list.
            return timeCardList;
        }

        public void setIntersectRemindFlag(String intersectRemindFlag) {
            this.intersectRemindFlag = intersectRemindFlag;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTimeCardList(List<TripCrossCardBean> timeCardList) {
            this.timeCardList = timeCardList;
        }
    }


}
