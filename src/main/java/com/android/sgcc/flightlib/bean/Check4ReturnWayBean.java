/*
 * Wraps a reply whose payload carries two integers, resultFlag and tpm, beside the status fields
 * inherited from BaseBean. Both have plain accessors, and a field the reply leaves out reads as 0,
 * which cannot be told apart from a sent 0.
 */
package com.android.sgcc.flightlib.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class Check4ReturnWayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int resultFlag;
        private int tpm;

        public int getResultFlag() {
            return resultFlag;
        }

        public void setResultFlag(int resultFlag) {
            this.resultFlag = resultFlag;
        }

        public int getTpm() {
            return tpm;
        }

        public void setTpm(int tpm) {
            this.tpm = tpm;
        }
    }
}
