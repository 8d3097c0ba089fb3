/*
 * Holds one order's data in a tree shape for JSON exchange. Flat order fields such as
 * ORDER_AMOUNT, ORDER_ID and REDIRECT_URL sit at the top, and GROUP_LIST holds groups. Each group
 * carries its own PAYMENT_LIST and may hold a further GROUP_LIST of the same group type, to any
 * depth. Each @JSONField annotation gives the upper-case JSON key for its field, and the accessors
 * reuse that spelling. No method checks or links values: each setter only stores its argument, and
 * each getter returns the stored reference or value. All three classes are Serializable, so a
 * whole tree can go through Java serialization when the objects it holds allow it.
 */
package com.evdara.sop.http.httpImp.Entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.evdara.sop.sopPay;

import java.io.Serializable;
import java.util.List;

public class CounterModelEntity2 implements Serializable {

    @JSONField(name = "ACCESS_NO")
    private String accessNo;
    @JSONField(name = "BUSS_PATTERN")
    private String bussPattern;
    @JSONField(name = "GOODS_DES")
    private String goodsDes;
    @JSONField(name = "MERCHANT_NAME")
    private String merchantName;
    /**
     * Declared as a primitive float with an explicit 0, so an instance whose amount was never set
     * reports 0 rather than null, and an unset amount cannot be told apart from a zero one.
     */
    @JSONField(name = "ORDER_AMOUNT")
    private float orderAmount = 0;
    @JSONField(name = "ORDER_ID")
    private String orderId;
    @JSONField(name = "PAY_RESULT")
    private String payResult;
    @JSONField(name = "PRODUCT_NAME")
    private String productName;
    @JSONField(name = "REDIRECT_URL")
    private String redirectUrl;
    @JSONField(name = "SESSIONID")
    private String sessionid;
    @JSONField(name = "USER_NAME")
    private String userName;
    /**
     * Root of the group tree; it stays null until set, so callers must check it before iterating.
     */
    @JSONField(name = "GROUP_LIST")
    private List<GROUPLISTBean> groupList;
    private sopPay.Req req;

    public String getACCESS_NO() {
        return accessNo;
    }

    public String getBUSS_PATTERN() {
        return bussPattern;
    }

    public String getGOODS_DES() {
        return goodsDes;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's tree.
     */
    public List<GROUPLISTBean> getGROUP_LIST() {
        return groupList;
    }

    public String getMERCHANT_NAME() {
        return merchantName;
    }

    public float getORDER_AMOUNT() {
        return orderAmount;
    }

    public String getORDER_ID() {
        return orderId;
    }

    public String getPAY_RESULT() {
        return payResult;
    }

    public String getPRODUCT_NAME() {
        return productName;
    }

    public String getREDIRECT_URL() {
        return redirectUrl;
    }

    public sopPay.Req getReq() {
        return req;
    }

    public String getSESSIONID() {
        return sessionid;
    }

    public String getUSER_NAME() {
        return userName;
    }

    public void setACCESS_NO(String accessNo) {
        this.accessNo = accessNo;
    }

    public void setBUSS_PATTERN(String bussPattern) {
        this.bussPattern = bussPattern;
    }

    public void setGOODS_DES(String goodsDes) {
        this.goodsDes = goodsDes;
    }

    public void setGROUP_LIST(List<GROUPLISTBean> groupList) {
        this.groupList = groupList;
    }

    public void setMERCHANT_NAME(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setORDER_AMOUNT(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setORDER_ID(String orderId) {
        this.orderId = orderId;
    }

    public void setPAY_RESULT(String payResult) {
        this.payResult = payResult;
    }

    public void setPRODUCT_NAME(String productName) {
        this.productName = productName;
    }

    public void setREDIRECT_URL(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setReq(sopPay.Req req) {
        this.req = req;
    }

    public void setSESSIONID(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setUSER_NAME(String userName) {
        this.userName = userName;
    }

    /**
     * One node of the group tree: PAYMENT_LIST holds this group's own payment entries and
     * GROUP_LIST holds child groups of this same type, so a walk over the whole tree has to
     * recurse through GROUP_LIST at each level.
     */
    public static class GROUPLISTBean implements Serializable {
        /**
         * The field name is upper case unlike its siblings, but the annotation sets the JSON key,
         * so the key is DESCRIPTION whatever the field is called.
         */
        @JSONField(name = "DESCRIPTION")
        private String DESCRIPTION;
        @JSONField(name = "DIVIDE_MODE")
        private String divideMode;
        /**
         * A boxed Boolean, so it is null when never set, and unboxing it straight into a boolean
         * then throws NullPointerException.
         */
        @JSONField(name = "DIVISIBLE")
        private Boolean divisible;
        @JSONField(name = "GROUP_ICON")
        private String groupIcon;
        @JSONField(name = "GROUP_ID")
        private String groupId;
        @JSONField(name = "GROUP_NAME")
        private String groupName;
        /**
         * Maps to the key STATUS at the group level; PAYMENTLISTBean has its own STATUS field, so
         * a group and each of its payments carry separate status values.
         */
        @JSONField(name = "STATUS")
        private String status;
        @JSONField(name = "PAYMENT_LIST")
        private List<PAYMENTLISTBean> paymentList;
        /**
         * When this is null or empty the group has no child groups, which is where a recursive
         * walk of the tree ends.
         */
        @JSONField(name = "GROUP_LIST")
        private List<GROUPLISTBean> groupList;

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public String getDIVIDE_MODE() {
            return divideMode;
        }

        public Boolean getDIVISIBLE() {
            return divisible;
        }

        public String getGROUP_ICON() {
            return groupIcon;
        }

        public String getGROUP_ID() {
            return groupId;
        }

        public List<GROUPLISTBean> getGROUP_LIST() {
            return groupList;
        }

        public String getGROUP_NAME() {
            return groupName;
        }

        /**
         * Returns the stored list reference, so changes made through it show in this group.
         */
        public List<PAYMENTLISTBean> getPAYMENT_LIST() {
            return paymentList;
        }

        public String getSTATUS() {
            return status;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public void setDIVIDE_MODE(String divideMode) {
            this.divideMode = divideMode;
        }

        public void setDIVISIBLE(Boolean divisible) {
            this.divisible = divisible;
        }

        public void setGROUP_ICON(String groupIcon) {
            this.groupIcon = groupIcon;
        }

        public void setGROUP_ID(String groupId) {
            this.groupId = groupId;
        }

        public void setGROUP_LIST(List<GROUPLISTBean> groupList) {
            this.groupList = groupList;
        }

        public void setGROUP_NAME(String groupName) {
            this.groupName = groupName;
        }


        public void setPAYMENT_LIST(List<PAYMENTLISTBean> paymentList) {
            this.paymentList = paymentList;
        }

        public void setSTATUS(String status) {
            this.status = status;
        }

        /**
         * Leaf entry of the tree: it holds only string fields and no lists, so nesting ends here.
         */
        public static class PAYMENTLISTBean implements Serializable {
            @JSONField(name = "BANK_CODE")
            private String bankCode;
            @JSONField(name = "BIND_ID")
            private String bindId;
            @JSONField(name = "PAYMENT_ICON")
            private String paymentIcon;
            @JSONField(name = "PAYMENT_ID")
            private String paymentId;
            @JSONField(name = "PAYMENT_NAME")
            private String paymentName;
            @JSONField(name = "PAY_TYPE")
            private String payType;
            @JSONField(name = "STATUS")
            private String status;

            public String getBANK_CODE() {
                return bankCode;
            }

            public String getBIND_ID() {
                return bindId;
            }

            public String getPAYMENT_ICON() {
                return paymentIcon;
            }

            public String getPAYMENT_ID() {
                return paymentId;
            }

            public String getPAYMENT_NAME() {
                return paymentName;
            }

            public String getPAY_TYPE() {
                return payType;
            }

            public String getSTATUS() {
                return status;
            }

            public void setBANK_CODE(String bankCode) {
                this.bankCode = bankCode;
            }

            public void setBIND_ID(String bindId) {
                this.bindId = bindId;
            }

            public void setPAYMENT_ICON(String paymentIcon) {
                this.paymentIcon = paymentIcon;
            }

            public void setPAYMENT_ID(String paymentId) {
                this.paymentId = paymentId;
            }

            public void setPAYMENT_NAME(String paymentName) {
                this.paymentName = paymentName;
            }

            public void setPAY_TYPE(String payType) {
                this.payType = payType;
            }

            public void setSTATUS(String status) {
                this.status = status;
            }
        }
    }
}
