/*
 * Wraps a DataBean payload in a BaseBean response. The payload holds an int bizCode, a message, a
 * query key, prompt and extra message lists, and a list of DetailSeatsBean seats. Two of its list
 * getters substitute empty lists for null and one does not, so callers must handle them
 * differently.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 火车票预定
 */
public class TrainDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int bizCode;
        private String message;
        private String queryTrainKey;// 代表一次查询 下单都使用这个key
        private List<String> promptList= null;// 提示
        private List<String> extendMessageList=null;
        private List<DetailSeatsBean> seatList;// 座位列表

        public int getBizCode() {
            return bizCode;
        }

        public void setBizCode(int bizCode) {
            this.bizCode = bizCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getQueryTrainKey() {
            return queryTrainKey;
        }

        public void setQueryTrainKey(String queryTrainKey) {
            this.queryTrainKey = queryTrainKey;
        }

        /**
         * Unlike the other two list getters, this returns the field as stored, so it can be null.
         */
        public List<String> getPromptList() {
            return promptList;
        }

        public void setPromptList(List<String> promptList) {
            this.promptList = promptList;
        }

        /**
         * Returns a new empty ArrayList when the field is null. Adding to that result leaves the
         * field unchanged, so changes need setExtendMessageList.
         */
        public List<String> getExtendMessageList() {
            return extendMessageList ==null?new ArrayList<String>():this.extendMessageList;
        }

        public void setExtendMessageList(List<String> extendMessageList) {
            this.extendMessageList = extendMessageList;
        }

        /**
         * Follows the same null rule as getExtendMessageList, with setSeatList needed to keep
         * changes.
         */
        public List<DetailSeatsBean> getSeatList() {
            return seatList==null?new ArrayList<DetailSeatsBean>():seatList;
        }

        public void setSeatList(List<DetailSeatsBean> seatList) {
            this.seatList = seatList;
        }
    }
}
