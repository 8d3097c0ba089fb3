/*
 * Response that keeps its payload in a result field rather than data, holding a report record
 * string and a report time string.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TrainingCheckInBean extends BaseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String reportRecord;
        /**
         * The time is kept as text, so comparing or sorting by it needs parsing first.
         */
        private String reportTime;

        public String getReportRecord() {
            return reportRecord;
        }

        public String getReportTime() {
            return reportTime;
        }

    }
    public static class ResultBean implements Serializable {

    }
}
