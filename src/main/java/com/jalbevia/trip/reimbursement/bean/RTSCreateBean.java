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
        private String companyId;
        private String id;
        private String reimbNo;
        private String templateDate;
        private String content;
        private String firstCostTypeCode;
        private String profitCenter;
        private String firstCostTypeName;

        public String getCompanyId() {
            return companyId;
        }

        public String getId() {
            return id;
        }

        public String getReimbNo() {
            return reimbNo;
        }

        public String getTemplateDate() {
            return templateDate;
        }

        public String getContent() {
            return content;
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

    }
}
