/*
 * Response to creating a reimbursement. Its data holds ids and the reimbursement number, template
 * entries, content entries, and the first cost type with the profit center.
 */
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
        /**
         * A boxed Integer, so it stays null when the answer has no companyId, unlike id, which
         * becomes 0.
         */
        private Integer companyId;
        private int id;
        private String reimbNo;
        private List<Template> templateDate;
        private List<FromBody> content;
        private String firstCostTypeCode;
        private String profitCenter;
        private String firstCostTypeName;

        public Integer getCompanyId() {
            return companyId;
        }

        public int getId() {
            return id;
        }

        public String getReimbNo() {
            return reimbNo;
        }

        public List<Template> getTemplateDate() {
            return templateDate;
        }

        public List<FromBody> getContent() {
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

        /**
         * The only setter, so firstCostTypeName is the one value callers can replace after
         * loading.
         */
        public void setFirstCostTypeName(String firstCostTypeName) {
            this.firstCostTypeName = firstCostTypeName;
        }

    }
}
