/*
 * Holds a refund progress timeline. The data field carries a ProgressBean whose list holds one
 * ProgressItemBean per step, each with a creation time, a status, status copy and a description.
 * Both nested levels implement Serializable with fixed serialVersionUID values. Only status turns
 * null into "", in both getter and setter; the other getters return whatever was stored, including
 * null.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 退款进度Bean
 */

public class HotelReimburseProgressBean extends BaseBean {

    private static final long serialVersionUID = 717124107272509625L;
    private ProgressBean data;

    public ProgressBean getData() {
        return data;
    }

    public void setData(ProgressBean data) {
        this.data = data;
    }

    public static class ProgressBean implements Serializable {

        private static final long serialVersionUID = 4848366843567611948L;

        /**
         * No default; getList returns null when nothing was set.
         */
        private List<ProgressItemBean> list;

        public List<ProgressItemBean> getList() {
            return list;
        }

        public void setList(List<ProgressItemBean> list) {
            this.list = list;
        }

        public static class ProgressItemBean implements Serializable {
            private static final long serialVersionUID = 803114472092506128L;

            /**
             * Kept as plain text. No date parsing or sorting happens here, so entries keep the
             * order in which the list was set.
             */
            private String createTime;
            private String status;
            private String statusCopywrite;
            private String statusDescribe;

            public String getCreateTime() {
                return createTime;
            }

            public String getStatus() {
                return status == null ? "" : status;
            }

            public String getStatusCopywrite() {
                return statusCopywrite;
            }

            public String getStatusDescribe() {
                return statusDescribe;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setStatus(String status) {
                this.status = status == null ? "" : status;
            }

            public void setStatusCopywrite(String statusCopywrite) {
                this.statusCopywrite = statusCopywrite;
            }

            public void setStatusDescribe(String statusDescribe) {
                this.statusDescribe = statusDescribe;
            }
        }
    }
}
