package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MessageCenterBean extends BaseBean {
    private DataBean data;
    private String textColor;
    private String textSize;
    private String typeface;
    private String customView;
    private String eventId;
    private String eventName;

    public DataBean getData() {
        return data;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }

    public String getCustomView() {
        return customView;
    }

    public void setCustomView(String customView) {
        this.customView = customView;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public static class DataBean implements Serializable {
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
