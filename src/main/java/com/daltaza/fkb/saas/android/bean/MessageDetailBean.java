/*
 * Response for message detail: data is a list of DataBean groups, each pairing a time value with a
 * list of ListBean messages. A ListBean carries the message id, name and content, an optional
 * activity page and url name, the int flags isActivity and isRead, and receive and send times as
 * longs. No getter here supplies a default, so lists and strings may come back null, as
 * activityPage and urlName are in the sample.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class MessageDetailBean extends BaseBean {
    /**
     * Null until set; callers must null-check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A group of messages sharing one time value; in the sample, the group time equals the time of
     * its single message.
     */
    public static class DataBean {
        /**
         * list : [{"activityPage":null,"id":10,"informContext":"你的到游号：*戳9999999到闹到9，审批通过申请通过了","informName":"到付审批通过","isActivity":0,"isRead":0,"receiveTime":1530694429000,"time":1530694429000,"urlName":null}]
         * time : 1530694429000
         */

        private long time;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public long getTime() {
            return time;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public static class ListBean {
            /**
             * activityPage : null
             * id : 10
             * informContext : 你的到游号：*戳9999999到闹到9，审批通过申请通过了
             * informName : 到付审批通过
             * isActivity : 0
             * isRead : 0
             * receiveTime : 1530694429000
             * time : 1530694429000
             * urlName : null
             */

            private String activityPage;
            private int id;
            private String informContext;
            private String informName;
            /**
             * isActivity and isRead are ints rather than booleans; each reads 0 when never set,
             * and both are 0 in the sample.
             */
            private int isActivity;
            private int isRead;
            /**
             * receiveTime and time are separate longs; in the sample both hold the same value, but
             * nothing here keeps them equal.
             */
            private long receiveTime;
            private long time;
            /**
             * A nullable string, null in the sample, and returned without a default.
             */
            private String urlName;

            public String getActivityPage() {
                return activityPage;
            }

            public int getId() {
                return id;
            }

            public String getInformContext() {
                return informContext;
            }

            public String getInformName() {
                return informName;
            }

            public int getIsActivity() {
                return isActivity;
            }

            public int getIsRead() {
                return isRead;
            }

            public long getReceiveTime() {
                return receiveTime;
            }

            public long getTime() {
                return time;
            }

            public String getUrlName() {
                return urlName;
            }

            public void setActivityPage(String activityPage) {
                this.activityPage = activityPage;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInformContext(String informContext) {
                this.informContext = informContext;
            }

            public void setInformName(String informName) {
                this.informName = informName;
            }

            public void setIsActivity(int isActivity) {
                this.isActivity = isActivity;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public void setReceiveTime(long receiveTime) {
                this.receiveTime = receiveTime;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public void setUrlName(String urlName) {
                this.urlName = urlName;
            }
        }
    }
}
