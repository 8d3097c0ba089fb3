package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ExceedingStandardApplyBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String applicantName;
        private String applicantId;
        private String applicantJsonObject;
        private String departureCityName;
        private String departureCityCode;
        private String cityJsonObject;
        private String arrivalCityName;
        private String arrivalCityCode;
        private String trafficTool;
        private String trafficToolJsonObject;
        private String travelTime;
        private String startDate;
        private String endDate;
        private String overBookingReasonsJsonObject;
        private String supportTrafficToolMsg;
        private String obOrderNo;
        private String tripOrderNo;
        private String canCancel;
        private String canBook;
        private String canEdit;
        private List canBookVoList;
        private String otherReason;
        private String reasonName;
        private String reasonId;
        private ImageJsonObjectBean imageJsonObject;
        private List flowNodeHisVoList;
        private String flowUserInfo;
        private String showFlowHis;
        private String maxUploadNums;
        private DataBean data;
        private boolean flowIsOK;

        public String getApplicantName() {
            return applicantName;
        }

        public String getApplicantId() {
            return applicantId;
        }

        public String getApplicantJsonObject() {
            return applicantJsonObject;
        }

        public String getDepartureCityName() {
            return departureCityName;
        }

        public String getDepartureCityCode() {
            return departureCityCode;
        }

        public String getCityJsonObject() {
            return cityJsonObject;
        }

        public String getArrivalCityName() {
            return arrivalCityName;
        }

        public String getArrivalCityCode() {
            return arrivalCityCode;
        }

        public String getTrafficTool() {
            return trafficTool;
        }

        public String getTrafficToolJsonObject() {
            return trafficToolJsonObject;
        }

        public String getTravelTime() {
            return travelTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getOverBookingReasonsJsonObject() {
            return overBookingReasonsJsonObject;
        }

        public String getSupportTrafficToolMsg() {
            return supportTrafficToolMsg;
        }

        public String getObOrderNo() {
            return obOrderNo;
        }

        public String getTripOrderNo() {
            return tripOrderNo;
        }

        public String getCanCancel() {
            return canCancel;
        }

        public String getCanBook() {
            return canBook;
        }

        public String getCanEdit() {
            return canEdit;
        }

        public List getCanBookVoList() {
            return canBookVoList;
        }

        public String getOtherReason() {
            return otherReason;
        }

        public String getReasonName() {
            return reasonName;
        }

        public String getReasonId() {
            return reasonId;
        }

        public ImageJsonObjectBean getImageJsonObject() {
            return imageJsonObject;
        }

        public List getFlowNodeHisVoList() {
            return flowNodeHisVoList;
        }

        public String getFlowUserInfo() {
            return flowUserInfo;
        }

        public String getShowFlowHis() {
            return showFlowHis;
        }

        public String isShowFlowHis() {
            return showFlowHis;
        }

        public String getMaxUploadNums() {
            return maxUploadNums;
        }

        public DataBean getData() {
            return data;
        }

        public boolean isFlowIsOK() {
            return flowIsOK;
        }

        public static class ImageJsonObjectBean implements Serializable {
            private String url;
            private String fileInfoId;
            private boolean empty;

            public String getUrl() {
                return url;
            }

            public String getFileInfoId() {
                return fileInfoId;
            }

            public boolean isEmpty() {
                return empty;
            }

        }
    }
}
