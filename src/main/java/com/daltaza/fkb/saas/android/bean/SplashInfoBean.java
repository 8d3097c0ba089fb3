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
        private String state;
        private String picture;
        private String title;
        private String duration;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getState() {
            return state;
        }

        public String getPicture() {
            return picture;
        }

        public String getTitle() {
            return title;
        }

        public String getDuration() {
            return duration;
        }

    }
}
