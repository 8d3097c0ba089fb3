/*
 * Holds the passenger details that arrive as the data part of a BaseBean. The nested DataBean
 * carries the card numbers, phone, name, country fields, birth and validity dates and a list of
 * card types. Most of its fields are read-only from outside, and it is Serializable as a whole.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PassengerDetailBean extends BaseBean {
    /**
     * This field has no setter, so it can only be filled by reflection or deserialization; until
     * then getData returns null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String encryptCardNum;
        private String cardNum;
        private String phone;
        private String vaildMsg;
        private String personnelName;
        private String countryCode;
        private String english;
        private String countryName;
        private String bornDate;
        private String validDateEnd;
        private List<CardTypeListBean> cardTypeList;
        /**
         * edit and isEdit are separate fields, read by isEdit() and isIsEdit() respectively, and
         * nothing in this class keeps them equal.
         */
        private boolean edit;
        private boolean isEdit;

        public String getEncryptCardNum() {
            return encryptCardNum;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getPhone() {
            return phone;
        }

        public String getVaildMsg() {
            return vaildMsg;
        }

        public String getPersonnelName() {
            return personnelName;
        }

        public String getCountryCode() {
            return countryCode;
        }

        /**
         * Only countryCode, english and countryName have setters, so they are the only DataBean
         * fields other code can change after the object is filled.
         */
        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getEnglish() {
            return english;
        }

        public void setEnglish(String english) {
            this.english = english;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getBornDate() {
            return bornDate;
        }

        public String getValidDateEnd() {
            return validDateEnd;
        }

        public List<CardTypeListBean> getCardTypeList() {
            return cardTypeList;
        }

        public boolean isEdit() {
            return edit;
        }

        public boolean isIsEdit() {
            return isEdit;
        }

        public static class EnglishBean implements Serializable {

        }
        public static class CountryNameBean implements Serializable {

        }
    }
}
