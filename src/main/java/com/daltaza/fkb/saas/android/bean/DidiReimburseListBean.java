/*
 * Carries one page of ride reimbursement rows: data holds the ListBean list plus totalPage and
 * totalSize counts. Each row carries amounts, cost type details, trip times and places, passenger
 * and distance text, a raw JSON string, and several status, color and audit fields. Only canCheck
 * and checkStatus have setters, so a list screen can flip a row's check state in place and leave
 * the rest as built.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DidiReimburseListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;
        /**
         * Both counts are ints that read 0 when unset, and neither is worked out from list.size().
         */
        private int totalPage;
        private int totalSize;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public static class ListBean implements Serializable {
            /**
             * amount and totalAmount are Strings, so parse them before adding; compared as text,
             * "10" sorts before "9".
             */
            private String amount;
            /**
             * reimPlateStartDate and reimPlateEndDate are ints, unlike the long useStartDate
             * below, and read 0 when unset.
             */
            private int reimPlateStartDate;
            private int reimPlateEndDate;
            private String plateSize;
            private String reimbursementName;
            private String costTypeName;
            private String totalAmount;
            private String orderNo;
            private String costType;
            private String costTypeAddInfo;
            private String statusDesc;
            /**
             * statusDescColour sits next to statusDesc, and statusColor next to status further
             * down; each is its own String.
             */
            private String statusDescColour;
            /**
             * Starts false when unset; setCanCheck changes it on this row object only.
             */
            private boolean canCheck;
            private String costWbs;
            private long useStartDate;
            private String startAddressName;
            private String endAddressName;
            private String useDidiCarSceneName;
            /**
             * Starts false; setCheckStatus changes it on its own, and nothing in this class ties
             * it to canCheck.
             */
            private boolean checkStatus;
            private String passengerName;
            /**
             * Underscore names keep the same form in their getters, such as getNormal_distance and
             * getBegin_charge_time.
             */
            private String normal_distance;
            private String settlementType;
            /**
             * begin_charge_time and finish_time are text, not numbers like useStartDate.
             */
            private String begin_charge_time;
            private String finish_time;
            /**
             * A raw JSON string; callers parse it themselves.
             */
            private String bussJson;
            private String status;
            private String statusColor;
            private String statusName;
            /**
             * readStatus and auditState are Strings, so callers compare their text.
             */
            private String readStatus;
            private String auditState;

            public String getAmount() {
                return amount;
            }

            public int getReimPlateStartDate() {
                return reimPlateStartDate;
            }

            public int getReimPlateEndDate() {
                return reimPlateEndDate;
            }

            public String getPlateSize() {
                return plateSize;
            }

            public String getReimbursementName() {
                return reimbursementName;
            }

            public String getCostTypeName() {
                return costTypeName;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getCostType() {
                return costType;
            }

            public String getCostTypeAddInfo() {
                return costTypeAddInfo;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public String getStatusDescColour() {
                return statusDescColour;
            }

            public boolean isCanCheck() {
                return canCheck;
            }

            public void setCanCheck(boolean canCheck) {
                this.canCheck = canCheck;
            }

            public String getCostWbs() {
                return costWbs;
            }

            public long getUseStartDate() {
                return useStartDate;
            }

            public String getStartAddressName() {
                return startAddressName;
            }

            public String getEndAddressName() {
                return endAddressName;
            }

            public String getUseDidiCarSceneName() {
                return useDidiCarSceneName;
            }

            public boolean isCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(boolean checkStatus) {
                this.checkStatus = checkStatus;
            }

            public String getPassengerName() {
                return passengerName;
            }

            public String getNormal_distance() {
                return normal_distance;
            }

            public String getSettlementType() {
                return settlementType;
            }

            public String getBegin_charge_time() {
                return begin_charge_time;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public String getBussJson() {
                return bussJson;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusColor() {
                return statusColor;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getReadStatus() {
                return readStatus;
            }

            public String getAuditState() {
                return auditState;
            }

        }
    }
}
