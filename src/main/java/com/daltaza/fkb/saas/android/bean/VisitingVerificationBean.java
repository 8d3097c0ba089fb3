package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * Answer of ctrip/ticketInfo/visitingVerification: the shared response fields come from BaseBean,
 * the notice is in data.
 */
public class VisitingVerificationBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String visitingMsg;
        /**
         * 1 and 3 only inform, 2 and 4 let booking continue.
         */
        private int visitingType;

        public String getVisitingMsg() {
            return visitingMsg;
        }

        public void setVisitingMsg(String visitingMsg) {
            this.visitingMsg = visitingMsg;
        }

        public int getVisitingType() {
            return visitingType;
        }

        public void setVisitingType(int visitingType) {
            this.visitingType = visitingType;
        }
    }
}
