package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MsgManagerBean extends BaseBean implements Serializable {
    private List<MsgBean> data;

    public List<MsgBean> getData() {
        return data;
    }

    public static class MsgBean implements Serializable {
        private String contentType;

        public String getContentType() {
            return contentType;
        }

    }
    public static class DataBean implements Serializable {

    }
}
