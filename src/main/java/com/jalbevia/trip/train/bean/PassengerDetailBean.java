package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PassengerDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean edit;
        private String encryptCardNum;
        private String cardNum;
        private String phone;
        private String countryCode;
        private EnglishBean english;
        private CountryNameBean countryName;
        private String bornDate;
        private String validDateEnd;
        private List<CardTypeListBean> cardTypeList;
        private boolean isEdit;
        private String vaildMsg;
        private String personnelName;

        public boolean isEdit() {
            return edit;
        }

        public String getEncryptCardNum() {
            return encryptCardNum;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getPhone() {
            return phone;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public EnglishBean getEnglish() {
            return english;
        }

        public void setEnglish(EnglishBean english) {
            this.english = english;
        }

        public CountryNameBean getCountryName() {
            return countryName;
        }

        public void setCountryName(CountryNameBean countryName) {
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

        public boolean isIsEdit() {
            return isEdit;
        }

        public String getVaildMsg() {
            return vaildMsg;
        }

        public String getPersonnelName() {
            return personnelName;
        }

        public static class CountryNameBean implements Serializable {

        }
        public static class EnglishBean implements Serializable {

        }
    }
}
