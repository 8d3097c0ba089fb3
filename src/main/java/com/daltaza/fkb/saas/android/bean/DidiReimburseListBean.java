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
        private List list;
        private String totalPage;
        private String totalSize;

        public List getList() {
            return list;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public String getTotalSize() {
            return totalSize;
        }

        public static class ListBean implements Serializable {
            private String amount;
            private String reimPlateStartDate;
            private String reimPlateEndDate;
            private String plateSize;
            private String reimbursementName;
            private String costTypeName;
            private String totalAmount;
            private String orderNo;
            private String costType;
            private String costTypeAddInfo;
            private String statusDesc;
            private String statusDescColour;
            private boolean canCheck;
            private String costWbs;
            private String useStartDate;
            private String startAddressName;
            private String endAddressName;
            private String useDidiCarSceneName;
            private boolean checkStatus;
            private String passengerName;
            private String normal_distance;
            private String settlementType;
            private String begin_charge_time;
            private String finish_time;
            private String bussJson;
            private String status;
            private String statusColor;
            private String statusName;
            private String readStatus;

            public String getAmount() {
                return amount;
            }

            public String getReimPlateStartDate() {
                return reimPlateStartDate;
            }

            public String getReimPlateEndDate() {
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

            public String getUseStartDate() {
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

        }
    }
}
