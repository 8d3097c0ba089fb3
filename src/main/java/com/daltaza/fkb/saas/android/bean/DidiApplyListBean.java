/*
 * Carries a list of ride applications. Data holds the ResultBean rows and a separate totalSize
 * count. Each row gives an order number, a use date, a user, start and end names, mileage with a
 * tip, a use type, and a status with its display name and color, all through getters with no
 * setters.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DidiApplyListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ResultBean> result;
        /**
         * An int count kept apart from result, so it need not equal result.size(); it reads 0 when
         * unset.
         */
        private int totalSize;

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public static class ResultBean implements Serializable {
            private String status;
            private String orderNo;
            /**
             * Held as a long number rather than as text.
             */
            private long useDate;
            private String userName;
            private String fromName;
            private String toName;
            /**
             * Mileage is text, not a number, so callers convert it before any arithmetic.
             */
            private String mileage;
            private String mileageTip;
            private String useType;
            private String statusName;
            /**
             * Color comes as a String next to status and statusName, and each is read as given.
             */
            private String color;

            public String getStatus() {
                return status;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public long getUseDate() {
                return useDate;
            }

            public String getUserName() {
                return userName;
            }

            public String getFromName() {
                return fromName;
            }

            public String getToName() {
                return toName;
            }

            public String getMileage() {
                return mileage;
            }

            public String getMileageTip() {
                return mileageTip;
            }

            public String getUseType() {
                return useType;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getColor() {
                return color;
            }

        }
    }
}
