/*
 * Holds a save-opinion result. It declares its own msg and statusCode fields rather than extending
 * BaseBean, so code written against BaseBean cannot take it. data wraps a list of
 * ApprovalOpinionBean.DataBean.OpinionBean, reusing that nested type instead of declaring a new
 * one.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.util.List;

/**
 * Describ:保存审批意见数据提交后返回的数据
 *
 */

public class SaveApprovalOpinionBean {

    private DataBean data;
    private String msg;
    /**
     * statusCode defaults to 0 and msg to null until they are set. This class does not decide what
     * any status value means.
     */
    private int statusCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public static class DataBean {
        /**
         * Null until set. getOpinions returns the list itself, so edits through it change this
         * bean.
         */
        private List<ApprovalOpinionBean.DataBean.OpinionBean> opinions;

        public List<ApprovalOpinionBean.DataBean.OpinionBean> getOpinions() {
            return opinions;
        }

        public void setOpinions(List<ApprovalOpinionBean.DataBean.OpinionBean> opinions) {
            this.opinions = opinions;
        }

    }
}
