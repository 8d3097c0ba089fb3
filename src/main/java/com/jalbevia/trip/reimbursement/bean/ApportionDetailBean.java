/*
 * Wraps a payload describing how a cost, identified by costId, is shared. The payload holds a list
 * of share items, numeric share rule and share type codes each paired with a text description, an
 * auto-share value and the amount still waiting to be shared. All of it is plain storage reached
 * through getData(), with no checks or computation between fields.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class ApportionDetailBean extends BaseBean {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String autoShare;
        private String costId;
        /**
         * Stored as passed, without copying; null until set, so callers check it before iterating.
         */
        private List<ShareItemBean> shareList;
        /**
         * Numeric code held next to shareRuleDesc; the class does not check that the two agree.
         */
        private int shareRule;
        private String shareRuleDesc;
        /**
         * Numeric code paired with shareTypeDesc in the same way, with no consistency check.
         */
        private int shareType;
        private String shareTypeDesc;
        /**
         * Primitive double, so it reads 0.0 when never set.
         */
        private double waitShareAmount;

        public String getAutoShare() {
            return autoShare;
        }

        public String getCostId() {
            return costId;
        }

        public List<ShareItemBean> getShareList() {
            return shareList;
        }

        public int getShareRule() {
            return shareRule;
        }

        public String getShareRuleDesc() {
            return shareRuleDesc;
        }

        public int getShareType() {
            return shareType;
        }

        public String getShareTypeDesc() {
            return shareTypeDesc;
        }

        public double getWaitShareAmount() {
            return waitShareAmount;
        }

        public void setAutoShare(String autoShare) {
            this.autoShare = autoShare;
        }

        public void setCostId(String costId) {
            this.costId = costId;
        }

        public void setShareList(List<ShareItemBean> shareList) {
            this.shareList = shareList;
        }

        public void setShareRule(int shareRule) {
            this.shareRule = shareRule;
        }

        public void setShareRuleDesc(String shareRuleDesc) {
            this.shareRuleDesc = shareRuleDesc;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setShareTypeDesc(String shareTypeDesc) {
            this.shareTypeDesc = shareTypeDesc;
        }

        public void setWaitShareAmount(double waitShareAmount) {
            this.waitShareAmount = waitShareAmount;
        }
    }
}
