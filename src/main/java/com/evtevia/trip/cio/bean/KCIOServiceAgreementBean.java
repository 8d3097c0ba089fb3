package com.evtevia.trip.cio.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class KCIOServiceAgreementBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String agreeStatus;
        private String title;
        private String agreementContent;
        private String countdown;

        public String getAgreeStatus() {
            return agreeStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getAgreementContent() {
            return agreementContent;
        }

        public String getCountdown() {
            return countdown;
        }

    }
}
