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
        private TemplateDateBean templateDate;
        private List content;
        private IdBean id;
        private String groupName;
        private String fileName;
        private String imageUrl;
        private String reimbNo;

        public TemplateDateBean getTemplateDate() {
            return templateDate;
        }

        public List getContent() {
            return content;
        }

        public IdBean getId() {
            return id;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getFileName() {
            return fileName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getReimbNo() {
            return reimbNo;
        }

        public static class IdBean implements Serializable {

        }
        public static class TemplateDateBean implements Serializable {

        }
    }
}
