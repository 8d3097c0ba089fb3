/*
 * Describes an uploaded file. Its data part gives an image URL, an HTTP URL, a file info id and a
 * nested IdBean, each read through a getter with no setter.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ColokInFileUpdateBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String imageUrl;
        /**
         * This id is an IdBean object, not a number.
         */
        private IdBean id;
        private String httpUrl;
        /**
         * fileInfoId is kept as a String, apart from the id object.
         */
        private String fileInfoId;

        public String getImageUrl() {
            return imageUrl;
        }

        public IdBean getId() {
            return id;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public String getFileInfoId() {
            return fileInfoId;
        }

        public static class IdBean implements Serializable {

        }
    }
}
