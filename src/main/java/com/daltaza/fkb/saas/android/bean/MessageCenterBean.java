/*
 * Message centre response. A BaseBean holds a data object with three categories: business, order
 * and notice, each its own nested class. The three classes share the same shape, a name, an int id
 * and an int count. No common type joins them, so code handling them reads each one separately.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MessageCenterBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each category is a separate field and reads null when absent, so callers check it before
         * reading its count.
         */
        private BusinessInformBean businessInform;
        private OrderInformBean orderInform;
        private NoticeInformBean noticeInform;

        public BusinessInformBean getBusinessInform() {
            return businessInform;
        }

        public OrderInformBean getOrderInform() {
            return orderInform;
        }

        public NoticeInformBean getNoticeInform() {
            return noticeInform;
        }

        public static class BusinessInformBean implements Serializable {
            private String name;
            private int id;
            /**
             * The count is a primitive int that reads 0 when absent. Summing the three categories
             * is left to callers.
             */
            private int count;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public int getCount() {
                return count;
            }

        }
        public static class OrderInformBean implements Serializable {
            private String name;
            private int id;
            private int count;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public int getCount() {
                return count;
            }

        }
        public static class NoticeInformBean implements Serializable {
            private String name;
            private int id;
            private int count;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public int getCount() {
                return count;
            }

        }
    }
}
