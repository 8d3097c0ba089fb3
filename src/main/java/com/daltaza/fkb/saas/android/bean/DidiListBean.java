/*
 * Carries a ride order list. Data pairs an OrderInfo holding a url and a message with a list of
 * ListBean rows. Each row gives an order number, a use date, start and end names, a use type, and
 * a status with its display name and color.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DidiListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * orderInfo sits beside the list, not inside any row, so it holds one url and message for
         * the whole data part.
         */
        private OrderInfo orderInfo;
        private List<ListBean> list;

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String orderNo;
            /**
             * Held as a long number, not as text.
             */
            private long useDate;
            private String fromName;
            private String toName;
            private String useType;
            private String status;
            private String statusName;
            /**
             * Color comes as a String next to status and statusName.
             */
            private String color;

            public String getOrderNo() {
                return orderNo;
            }

            public long getUseDate() {
                return useDate;
            }

            public String getFromName() {
                return fromName;
            }

            public String getToName() {
                return toName;
            }

            public String getUseType() {
                return useType;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getColor() {
                return color;
            }

            public void size() { /*TODO*/  }

        }
        public static class OrderInfo implements Serializable {
            /**
             * Kept as a String; this class does not check or parse it.
             */
            private String url;
            private String message;

            public String getUrl() {
                return url;
            }

            public String getMessage() {
                return message;
            }

        }
    }
}
