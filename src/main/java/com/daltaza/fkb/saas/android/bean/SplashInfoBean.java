/*
 * Response describing one splash item: its picture, title, jump URL, an int state and a duration.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SplashInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String jumpUrl;
        /**
         * Primitive int, so a missing state reads as 0 rather than null.
         */
        private int state;
        private String picture;
        private String title;
        /**
         * A double, so fractional values are kept; it reads 0.0 when absent.
         */
        private double duration;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getState() {
            return state;
        }

        public String getPicture() {
            return picture;
        }

        public String getTitle() {
            return title;
        }

        public double getDuration() {
            return duration;
        }

    }
}
