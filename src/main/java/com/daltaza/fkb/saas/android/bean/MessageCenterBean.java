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
        private String businessInform;
        private String orderInform;
        private String noticeInform;

        public String getBusinessInform() {
            return businessInform;
        }

        public String getOrderInform() {
            return orderInform;
        }

        public String getNoticeInform() {
            return noticeInform;
        }

        public static class BusinessInformBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

        }
        public static class OrderInformBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

        }
        public static class NoticeInformBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

        }
    }
}
