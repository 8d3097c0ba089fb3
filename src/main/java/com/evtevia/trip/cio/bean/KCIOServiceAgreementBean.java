/*
 * Holds a service agreement response: agreeStatus, a title, the agreement text as a list of
 * strings, and a countdown.
 */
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
        private List<String> agreementContent;
        /**
         * Integer rather than int, so a missing countdown reads as null instead of 0, and unboxing
         * it unchecked would throw.
         */
        private Integer countdown;

        public String getAgreeStatus() {
            return agreeStatus;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getAgreementContent() {
            return agreementContent;
        }

        public Integer getCountdown() {
            return countdown;
        }

    }
}
