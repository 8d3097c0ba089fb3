/*
 * Models a login result as a BaseBean subclass whose payload sits in a nested DataBean. DataBean
 * holds an int channel, a returnJourney flag and four nested holders: CtripLoginBean with several
 * String fields, TmcLoginBean and UserInfoTokenBean with one token each, and HwTokenRsBean with
 * one url. Every level uses plain getters and setters, so any nested bean stays null until it is
 * set.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class SingleLoginBean extends BaseBean {

    /**
     * Null until setData is called, so callers that reach into getData().getTmcLogin() and similar
     * paths must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SingleLoginBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without a SingleLoginBean instance.
     */
    public static class DataBean {

        /**
         * An int with no checks or named values here; it defaults to 0 when unset.
         */
        private int channel;
        private CtripLoginBean ctripLogin;
        private TmcLoginBean tmcLogin;
        private UserInfoTokenBean userInfoToken;
        /**
         * Read through isReturnJourney, the boolean getter form, and false when unset.
         */
        private boolean returnJourney;
        private HwTokenRsBean hwTokenRs;

        public int getChannel() {
            return channel;
        }

        public CtripLoginBean getCtripLogin() {
            return ctripLogin;
        }

        public HwTokenRsBean getHwTokenRs() {
            return hwTokenRs;
        }

        public TmcLoginBean getTmcLogin() {
            return tmcLogin;
        }

        public UserInfoTokenBean getUserInfoToken() {
            return userInfoToken;
        }

        public boolean isReturnJourney() {
            return returnJourney;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setCtripLogin(CtripLoginBean ctripLogin) {
            this.ctripLogin = ctripLogin;
        }

        public void setHwTokenRs(HwTokenRsBean hwTokenRs) {
            this.hwTokenRs = hwTokenRs;
        }

        public void setReturnJourney(boolean returnJourney) {
            this.returnJourney = returnJourney;
        }

        public void setTmcLogin(TmcLoginBean tmcLogin) {
            this.tmcLogin = tmcLogin;
        }

        public void setUserInfoToken(UserInfoTokenBean userInfoToken) {
            this.userInfoToken = userInfoToken;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "channel=" + channel +
                    ", returnJourney=" + returnJourney +
                    ", ctripLogin=" + ctripLogin +
                    ", tmcLogin=" + tmcLogin +
                    ", userInfoToken=" + userInfoToken +
                    '}';
        }

        /**
         * Holds eight Strings; all default to null, and none are checked or combined here.
         */
        public static class CtripLoginBean {

            private String appKey;
            private String token;
            private String approvalOrderNo;
            private String ctripUID;
            private String ctripPassword;
            private String card;

            /**
             * orderNo and sig have accessors but are left out of toString below, so printed output
             * never shows them.
             */
            private String orderNo;
            private String sig;

            public String getAppKey() {
                return appKey;
            }

            public String getApprovalOrderNo() {
                return approvalOrderNo;
            }

            public String getCard() {
                return card;
            }

            public String getCtripPassword() {
                return ctripPassword;
            }

            public String getCtripUID() {
                return ctripUID;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getSig() {
                return sig;
            }

            public String getToken() {
                return token;
            }

            public void setAppKey(String appKey) {
                this.appKey = appKey;
            }

            public void setApprovalOrderNo(String approvalOrderNo) {
                this.approvalOrderNo = approvalOrderNo;
            }

            public void setCard(String card) {
                this.card = card;
            }

            public void setCtripPassword(String ctripPassword) {
                this.ctripPassword = ctripPassword;
            }

            public void setCtripUID(String ctripUID) {
                this.ctripUID = ctripUID;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setSig(String sig) {
                this.sig = sig;
            }

            public void setToken(String token) {
                this.token = token;
            }

            @Override
            public String toString() {
                return "CtripLoginBean{" +
                        "appKey='" + appKey + '\'' +
                        ", token='" + token + '\'' +
                        ", approvalOrderNo='" + approvalOrderNo + '\'' +
                        ", ctripUID='" + ctripUID + '\'' +
                        ", ctripPassword='" + ctripPassword + '\'' +
                        ", card='" + card + '\'' +
                        '}';
            }
        }

        /**
         * Has the same single token field as UserInfoTokenBean, but the two are separate types, so
         * one cannot be passed where the other is expected.
         */
        public static class TmcLoginBean {

            private String token;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            @Override
            public String toString() {
                return "TmcLoginBean{" +
                        "token='" + token + '\'' +
                        '}';
            }
        }

        public static class UserInfoTokenBean {

            private String token;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            @Override
            public String toString() {
                return "UserInfoTokenBean{" +
                        "token='" + token + '\'' +
                        '}';
            }
        }

        /**
         * Has no toString, so printing it directly would show the default Object form of class
         * name and hash.
         */
        public static class HwTokenRsBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
