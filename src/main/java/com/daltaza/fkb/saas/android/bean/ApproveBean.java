/*
 * Response whose payload has a message string and a boolean status.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ApproveBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Gson's SerializedName fills msgX from the JSON key "msg", so the field name differs from
         * the wire name.
         */
        @SerializedName("msg")
        private String msgX;
        private boolean status;

        public String getMsgX() {
            return msgX;
        }

        public boolean isStatus() {
            return status;
        }

    }
}
