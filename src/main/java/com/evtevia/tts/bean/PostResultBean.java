/*
 * Models the result of posting a chat message: BaseBean is extended with a single data field
 * holding a DataBean. DataBean groups the instance identifiers and status, the input and
 * highlighted text, the reply message, the scene code and creation time. It also holds three
 * nested shapes: PredictResultBean with three Double values, a list of TravelApplyListBean
 * entries, and a list of SlotListBean entries. Every class here only stores and returns what it is
 * given, with no parsing or validation. ChatBean reuses the nested slot and travel-apply types so
 * lists can move from a result to a chat entry unchanged.
 */
package com.evtevia.tts.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 聊天发送实体类
 */
public class PostResultBean extends BaseBean {


    /**
     * Null until setData is called. getData returns it as is, so callers reaching into nested
     * fields must check for null first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the result. Each getter returns the stored reference directly, so lists obtained
     * from it are the same objects held here.
     */
    public static class DataBean {

        /**
         * A boxed Long, so it can be null when unset, unlike a primitive long; unboxing a null
         * value into a long throws NullPointerException.
         */
        private Long createtime;
        /**
         * The name is kept as spelled; its accessors are getCurrentSolt and setCurrentSolt.
         */
        private String currentSolt;
        private String highLightContent;
        private String inputContent;
        /**
         * instanceCode, responseMessage and sceneCode share names and String type with fields on
         * ChatBean.
         */
        private String instanceCode;
        private String instanceId;
        private String instanceStatus;
        /**
         * A single object, not a list, holding three boxed Double values.
         */
        private PredictResultBean predictResult;
        private String responseMessage;
        private String sceneCode;
        /**
         * openFuntion, slotList and travelApplyList have the same element types as the matching
         * ChatBean setters, so each can be passed across without conversion.
         */
        private List<String> openFuntion;
        private List<SlotListBean> slotList;

        private List<TravelApplyListBean> travelApplyList;

        public Long getCreatetime() {
            return createtime;
        }

        public String getCurrentSolt() {
            return currentSolt;
        }

        public String getHighLightContent() {
            return highLightContent;
        }

        public String getInputContent() {
            return inputContent;
        }

        public String getInstanceCode() {
            return instanceCode;
        }

        public String getInstanceId() {
            return instanceId;
        }

        public String getInstanceStatus() {
            return instanceStatus;
        }

        public List<String> getOpenFuntion() {
            return openFuntion;
        }

        public PredictResultBean getPredictResult() {
            return predictResult;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public String getSceneCode() {
            return sceneCode;
        }

        public List<SlotListBean> getSlotList() {
            return slotList;
        }

        public List<TravelApplyListBean> getTravelApplyList() {
            return travelApplyList;
        }

        public void setCreatetime(Long createtime) {
            this.createtime = createtime;
        }

        public void setCurrentSolt(String currentSolt) {
            this.currentSolt = currentSolt;
        }

        public void setHighLightContent(String highLightContent) {
            this.highLightContent = highLightContent;
        }

        public void setInputContent(String inputContent) {
            this.inputContent = inputContent;
        }

        public void setInstanceCode(String instanceCode) {
            this.instanceCode = instanceCode;
        }

        public void setInstanceId(String instanceId) {
            this.instanceId = instanceId;
        }

        public void setInstanceStatus(String instanceStatus) {
            this.instanceStatus = instanceStatus;
        }

        public void setOpenFuntion(List<String> openFuntion) {
            this.openFuntion = openFuntion;
        }

        public void setPredictResult(PredictResultBean predictResult) {
            this.predictResult = predictResult;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public void setSceneCode(String sceneCode) {
            this.sceneCode = sceneCode;
        }

        public void setSlotList(List<SlotListBean> slotList) {
            this.slotList = slotList;
        }

        public void setTravelApplyList(List<TravelApplyListBean> travelApplyList) {
            this.travelApplyList = travelApplyList;
        }

        /**
         * Holds three independent Double fields. Nothing here relates them, checks their range or
         * picks one over another. Each value is boxed, so an unset one is null and unboxing it to
         * a double throws NullPointerException.
         */
        public static class PredictResultBean {

            private Double travelApply;
            private Double flightBook;
            private Double travelSearch;

            public Double getFlightBook() {
                return flightBook;
            }

            public Double getTravelApply() {
                return travelApply;
            }

            public Double getTravelSearch() {
                return travelSearch;
            }

            public void setFlightBook(Double flightBook) {
                this.flightBook = flightBook;
            }

            public void setTravelApply(Double travelApply) {
                this.travelApply = travelApply;
            }

            public void setTravelSearch(Double travelSearch) {
                this.travelSearch = travelSearch;
            }
        }

        /**
         * Fields have no access modifier, so classes in com.evtevia.tts.bean can read and write them
         * without the getters and setters.
         */
        public static class TravelApplyListBean {
            String proposerId;
            String proposerName;
            String orderNo;
            String travelCityName;
            /**
             * startDate and endDate are plain Strings, so no date format is checked here and
             * ordering between them is not enforced.
             */
            String startDate;
            String endDate;
            String tripTypeStr;
            String accompanyName;
            String createUser;

            public String getAccompanyName() {
                return accompanyName;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getProposerId() {
                return proposerId;
            }

            public String getProposerName() {
                return proposerName;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getTravelCityName() {
                return travelCityName;
            }

            public String getTripTypeStr() {
                return tripTypeStr;
            }

            public void setAccompanyName(String accompanyName) {
                this.accompanyName = accompanyName;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setProposerId(String proposerId) {
                this.proposerId = proposerId;
            }

            public void setProposerName(String proposerName) {
                this.proposerName = proposerName;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setTravelCityName(String travelCityName) {
                this.travelCityName = travelCityName;
            }

            public void setTripTypeStr(String tripTypeStr) {
                this.tripTypeStr = tripTypeStr;
            }
        }

        /**
         * One slot entry. Its name, text, code, val, fixed and hasInquiryTime fields match
         * ChatBean fields of the same names and type, while componentId has no counterpart there.
         * ChatBean keeps a whole list of these entries through setSlotList.
         */
        public static class SlotListBean {

            private String componentId;
            private String name;
            private String text;
            private String code;
            private String val;
            private String fixed;
            /**
             * Held as a String rather than a boolean, so any text value passes through unchecked.
             */
            private String hasInquiryTime;

            public String getCode() {
                return code;
            }

            public String getComponentId() {
                return componentId;
            }

            public String getFixed() {
                return fixed;
            }

            public String getHasInquiryTime() {
                return hasInquiryTime;
            }

            public String getName() {
                return name;
            }

            public String getText() {
                return text;
            }

            public String getVal() {
                return val;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setComponentId(String componentId) {
                this.componentId = componentId;
            }

            public void setFixed(String fixed) {
                this.fixed = fixed;
            }

            public void setHasInquiryTime(String hasInquiryTime) {
                this.hasInquiryTime = hasInquiryTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }
    }
}
