/*
 * Wraps a response whose data holds a pop number, a url and a user identification string, on top
 * of the fields BaseBean provides. Both classes override toString, the outer one embedding
 * DataBean's output.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class TourProduceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Concatenation calls data.toString() only when data is non-null and otherwise prints
        // data=null, so this never throws for a missing payload.
        return "TourProduceBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * pop is an int, so an absent value reads as 0.
         */
        private int pop;
        private String url;
        private String userIdentification;

        public int getPop() {
            return pop;
        }

        public void setPop(int pop) {
            this.pop = pop;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUserIdentification() {
            return userIdentification;
        }

        public void setUserIdentification(String userIdentification) {
            this.userIdentification = userIdentification;
        }

        @Override
        public String toString() {
            // url and userIdentification are wrapped in single quotes, so a null field prints as
            // 'null' inside the quotes rather than throwing.
            return "DataBean{" +
                    "pop=" + pop +
                    ", url='" + url + '\'' +
                    ", userIdentification='" + userIdentification + '\'' +
                    '}';
        }
    }
}
