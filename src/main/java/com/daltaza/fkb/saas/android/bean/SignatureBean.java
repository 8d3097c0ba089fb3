/*
 * Response whose data pairs a file id object with a formalUrl string.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SignatureBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private IdBean id;
        private String formalUrl;

        public IdBean getId() {
            return id;
        }

        public String getFormalUrl() {
            return formalUrl;
        }

        public static class IdBean implements Serializable {
            private String fileInfoId;

            /**
             * Makes the id object usable as text: concatenating an IdBean yields fileInfoId, or
             * the text null when that field is unset.
             */
            @Override
            public String toString() {
                return fileInfoId;
            }
        }
    }
}
