package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ExceedingStandardApplyBean implements Serializable {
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
    private int travelTime;
    private String startDate;
    private int endDate;
    private String overBookingReasonsJsonObject;
    private String reasonName;
    private String reasonId;
    private String otherReason;
    private String maxUploadNums;
    private ImageJsonObjectBean imageJsonObject;
    private DataBean data;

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

    public int getTravelTime() {
        return travelTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getEndDate() {
        return endDate;
    }

    public String getOverBookingReasonsJsonObject() {
        return overBookingReasonsJsonObject;
    }

    public String getReasonName() {
        return reasonName;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public String getMaxUploadNums() {
        return maxUploadNums;
    }

    public ImageJsonObjectBean getImageJsonObject() {
        return imageJsonObject;
    }

    public DataBean getData() {
        return data;
    }

    public static class ImageJsonObjectBean implements Serializable {
        private boolean empty;

        public boolean isEmpty() {
            return empty;
        }

    }
    public static class DataBean implements Serializable {
        private String supportTrafficToolMsg;
        private String obOrderNo;
        private String tripOrderNo;
        private boolean canCancel;
        private boolean canBook;
        private boolean canEdit;
        private List<Result> canBookVoList;
        private boolean showFlowHis;
        private String applicantName;
        private String applicantId;
        private String departureCityName;
        private String arrivalCityName;
        private String arrivalCityCode;
        private String trafficTool;
        private int travelTime;
        private String otherReason;
        private String reasonName;
        private String reasonId;
        private ImageJsonObjectBean imageJsonObject;
        private boolean flowIsOK;
        private List<NodeHisListBean> flowNodeHisVoList;
        private String flowUserInfo;

        public String getSupportTrafficToolMsg() {
            return supportTrafficToolMsg;
        }

        public String getObOrderNo() {
            return obOrderNo;
        }

        public String getTripOrderNo() {
            return tripOrderNo;
        }

        public boolean getCanCancel() {
            return canCancel;
        }

        public boolean getCanBook() {
            return canBook;
        }

        public boolean getCanEdit() {
            return canEdit;
        }

        public List<Result> getCanBookVoList() {
            return canBookVoList;
        }

        public boolean getShowFlowHis() {
            return showFlowHis;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public String getApplicantId() {
            return applicantId;
        }

        public String getDepartureCityName() {
            return departureCityName;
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

        public int getTravelTime() {
            return travelTime;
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

        public boolean isFlowIsOK() {
            return flowIsOK;
        }

        public List<NodeHisListBean> getFlowNodeHisVoList() {
            return flowNodeHisVoList;
        }

        public String getFlowUserInfo() {
            return flowUserInfo;
        }

        public static class ImageJsonObjectBean implements Serializable {
            private String url;
            private String fileInfoId;

            public String getUrl() {
                return url;
            }

            public String getFileInfoId() {
                return fileInfoId;
            }

        }
    }
}
