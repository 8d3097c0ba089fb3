/*
 * Response for business message categories. DataBean holds an overall count and a list of
 * BusinessItemBean entries. Each entry has its own count, id, image url, event key, event name and
 * name. The list getter and several item getters and setters replace null with an empty list or an
 * empty string, so their callers can skip null checks, while informEvent and informEventName are
 * returned as stored.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MessageBusinessBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int count;
        private List<BusinessItemBean> informBusinessList;

        public List<BusinessItemBean> getInformBusinessList() {
            // Returns a new empty ArrayList each time the field is null, so items added to that
            // list are not kept in the bean; call setInformBusinessList to store a list.
            return informBusinessList==null?new ArrayList<>():informBusinessList;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setInformBusinessList(List<BusinessItemBean> informBusinessList) {
            this.informBusinessList = informBusinessList;
        }

        public static class BusinessItemBean {
            /**
             * count : 1
             * id : 3
             * informEvent : workflow
             * informEventName : 审批通知
             * name : 待提交
             */

            private String count;
            private long id;
            private String imageUrl;
            private String informEvent;
            private String informEventName;
            private String name;

            /**
             * The item count is a String here, unlike the int count on DataBean, and reads as an
             * empty string when null.
             */
            public String getCount() {
                return count==null?"":count;
            }

            public long getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl==null?"":imageUrl;
            }

            public String getInformEvent() {
                return informEvent;
            }

            public String getInformEventName() {
                return informEventName;
            }

            public String getName() {
                return name==null?"":name;
            }

            public void setCount(String count) {
                this.count = count==null?"":count;
            }

            /**
             * Takes an int though id is a long; the value widens, so setId(3) stores 3L, and ids
             * beyond the int range cannot be set this way.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl==null?"":imageUrl;
            }

            public void setInformEvent(String informEvent) {
                this.informEvent = informEvent;
            }

            public void setInformEventName(String informEventName) {
                this.informEventName = informEventName;
            }

            public void setName(String name) {
                this.name = name==null?"":name;
            }
        }
    }
}
