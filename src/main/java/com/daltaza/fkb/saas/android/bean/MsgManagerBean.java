/*
 * BaseBean response, also declared Serializable, whose data is a list of MsgBean entries, each
 * with a content type, a content name and an int status.
 */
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
        private String contentName;
        /**
         * The status is a plain int with no values defined here. It reads 0 when absent.
         */
        private int status;

        public String getContentType() {
            return contentType;
        }

        public String getContentName() {
            return contentName;
        }

        public int getStatus() {
            return status;
        }

    }
    public static class DataBean implements Serializable {

    }
}
