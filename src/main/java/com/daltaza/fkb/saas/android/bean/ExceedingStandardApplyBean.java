/*
 * Response for one over-booking application. BaseBean wraps a data object carrying the applicant,
 * the route between departure and arrival cities, the traffic tool, the trip times, the reason,
 * attached images and the approval flow state. Several fields come as a chosen value beside a list
 * of option beans from ApplyDetailBean, so a form can show both the current pick and its choices.
 * All access is through getters, and nothing here checks that a chosen value appears in its list.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import com.approvalflow.viewholder.bean.FlowUserInfoBean;
import com.approvalflow.viewholder.bean.NodeHisListBean;

public class ExceedingStandardApplyBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String applicantName;
        private String applicantId;
        /**
         * These are the applicant choices, typed as the option bean nested in ApplyDetailBean, not
         * the OptionsJsonObjectBean declared below. The picked applicant is held apart in
         * applicantName and applicantId.
         */
        private List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> applicantJsonObject;
        private String departureCityName;
        private String departureCityCode;
        /**
         * A single city option list sits beside two separate name and code pairs, one for
         * departure and one for arrival.
         */
        private List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> cityJsonObject;
        private String arrivalCityName;
        private String arrivalCityCode;
        private String trafficTool;
        private List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> trafficToolJsonObject;
        /**
         * The three times are plain longs with no unit stated here. An absent value reads as 0,
         * not null.
         */
        private long travelTime;
        private long startDate;
        private long endDate;
        /**
         * These are the reason choices. The picked reason is kept in reasonName and reasonId, with
         * free text in otherReason.
         */
        private List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> overBookingReasonsJsonObject;
        private String supportTrafficToolMsg;
        private String obOrderNo;
        private String tripOrderNo;
        /**
         * These are action permission flags. As primitives they read false when missing.
         */
        private boolean canCancel;
        private boolean canBook;
        private boolean canEdit;
        /**
         * These are the bookable entries, typed as TrafficIconListBean.Result rather than the
         * Result declared below.
         */
        private List<TrafficIconListBean.Result> canBookVoList;
        private String otherReason;
        private String reasonName;
        private String reasonId;
        /**
         * These are the attached images, each an ImageJsonObjectBean.
         */
        private List<ImageJsonObjectBean> imageJsonObject;
        private List<NodeHisListBean> flowNodeHisVoList;
        private FlowUserInfoBean flowUserInfo;
        /**
         * Both getShowFlowHis and isShowFlowHis return this same field.
         */
        private boolean showFlowHis;
        /**
         * This is the upload limit, which reads 0 when absent. Nothing here compares it with the
         * size of imageJsonObject.
         */
        private int maxUploadNums;
        /**
         * A DataBean of the same type nested inside, so a response can carry data.data. Its getter
         * returns it as is, without merging it with the outer fields.
         */
        private DataBean data;
        private boolean flowIsOK;

        public String getApplicantName() {
            return applicantName;
        }

        public String getApplicantId() {
            return applicantId;
        }

        public List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> getApplicantJsonObject() {
            return applicantJsonObject;
        }

        public String getDepartureCityName() {
            return departureCityName;
        }

        public String getDepartureCityCode() {
            return departureCityCode;
        }

        public List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> getCityJsonObject() {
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

        public List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> getTrafficToolJsonObject() {
            return trafficToolJsonObject;
        }

        public long getTravelTime() {
            return travelTime;
        }

        public long getStartDate() {
            return startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> getOverBookingReasonsJsonObject() {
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

        public boolean getCanCancel() {
            return canCancel;
        }

        public boolean getCanBook() {
            return canBook;
        }

        public boolean getCanEdit() {
            return canEdit;
        }

        public List<TrafficIconListBean.Result> getCanBookVoList() {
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

        public List<ImageJsonObjectBean> getImageJsonObject() {
            return imageJsonObject;
        }

        public List<NodeHisListBean> getFlowNodeHisVoList() {
            return flowNodeHisVoList;
        }

        public FlowUserInfoBean getFlowUserInfo() {
            return flowUserInfo;
        }

        public boolean getShowFlowHis() {
            return showFlowHis;
        }

        public boolean isShowFlowHis() {
            return showFlowHis;
        }

        public int getMaxUploadNums() {
            return maxUploadNums;
        }

        public DataBean getData() {
            return data;
        }

        public boolean isFlowIsOK() {
            return flowIsOK;
        }

        /**
         * One attached image, holding a url, a file info id and an empty flag.
         */
        public static class ImageJsonObjectBean implements Serializable {
            private String url;
            private String fileInfoId;
            /**
             * The empty flag is its own field and is not derived from url being blank.
             */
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
        public static class OptionsJsonObjectBean implements Serializable {

        }
        public static class Result implements Serializable {

        }
    }
}
