/*
 * Response to a picture request. Its data names the file, its group and its image URL, plus an id;
 * all are read-only.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RTSPicBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String groupName;
        private String fileName;
        private String imageUrl;
        /**
         * 0 when the answer gives no id.
         */
        private int id;

        public String getGroupName() {
            return groupName;
        }

        public String getFileName() {
            return fileName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getId() {
            return id;
        }

    }
}
