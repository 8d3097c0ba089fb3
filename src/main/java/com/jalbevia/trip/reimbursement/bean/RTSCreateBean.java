package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RTSCreateBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private Integer companyId;
        private IdBean id;
        private String reimbNo;
        private TemplateDateBean templateDate;
        private String firstCostTypeCode;
        private String profitCenter;
        private String firstCostTypeName;
        private String content;
        private String groupName;
        private String fileName;
        private String imageUrl;

        public Integer getCompanyId() {
            return companyId;
        }

        public IdBean getId() {
            return id;
        }

        public String getReimbNo() {
            return reimbNo;
        }

        public TemplateDateBean getTemplateDate() {
            return templateDate;
        }

        public String getFirstCostTypeCode() {
            return firstCostTypeCode;
        }

        public String getProfitCenter() {
            return profitCenter;
        }

        public String getFirstCostTypeName() {
            return firstCostTypeName;
        }

        public void setFirstCostTypeName(String firstCostTypeName) {
            this.firstCostTypeName = firstCostTypeName;
        }

        public String getContent() {
            return content;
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

        public static class IdBean implements Serializable {

        }
        public static class TemplateDateBean implements Serializable {

        }
    }
}
