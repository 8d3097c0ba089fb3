/*
 * Response for a paged message list. DataBean carries a count and a PageVoBean, which holds
 * totalSize as a string and a list of MessageBean entries. Each MessageBean describes one message:
 * id, title, content, send time, read status, page size and the fields url, urlName and urlType.
 * The list getter and most string getters and setters turn null into an empty value, so code
 * reading a page can skip those checks. getData, getPageVo and getTrainNo have no such default.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MessageListBean extends BaseBean {
    /**
     * data : {"count":7,"pageVo":{"list":[{"id":49,"informContent":"待处理单号668808的单据","pageSize":3,"readStatus":0,"sendTime":1531925081000,"title":"审批通知","trainNo":null,"url":"zh","urlName":"湖南-长沙","urlType":0}],"totalSize":"7"}}
     */

    private DataBean data;

    /**
     * Null until set; unlike the nested getters, it supplies no empty default.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * count : 7
         * pageVo : {"list":[{"id":49,"informContent":"待处理单号668808的单据","pageSize":3,"readStatus":0,"sendTime":1531925081000,"title":"审批通知","trainNo":null,"url":"zh","urlName":"湖南-长沙","urlType":0}],"totalSize":"7"}
         */

        private int count;
        private PageVoBean pageVo;

        /**
         * count is an int and totalSize a String; the sample shows both as 7, but nothing here
         * ties them together.
         */
        public int getCount() {
            return count;
        }

        /**
         * May return null, so check it before calling getList on it.
         */
        public PageVoBean getPageVo() {
            return pageVo;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPageVo(PageVoBean pageVo) {
            this.pageVo = pageVo;
        }

        public static class PageVoBean {
            /**
             * list : [{"id":49,"informContent":"待处理单号668808的单据","pageSize":3,"readStatus":0,"sendTime":1531925081000,"title":"审批通知","trainNo":null,"url":"zh","urlName":"湖南-长沙","urlType":0}]
             * totalSize : 7
             */

            private String totalSize;
            private List<MessageBean> list;

            public List<MessageBean> getList() {
                // A null list yields a new empty ArrayList on each call, so adding to it changes
                // nothing stored; use setList to keep a list.
                return list==null?new ArrayList<>():list;
            }

            public String getTotalSize() {
                // Returns an empty string when null, so code that parses it as a number has to
                // handle that empty case.
                return totalSize==null?"":totalSize;
            }

            public void setList(List<MessageBean> list) {
                this.list = list;
            }

            public void setTotalSize(String totalSize) {
                // Null is stored as an empty string, so later reads never see null from this
                // field.
                this.totalSize = totalSize==null?"":totalSize;
            }

            public static class MessageBean {
                /**
                 * id : 49
                 * informContent : 待处理单号668808的单据
                 * pageSize : 3
                 * readStatus : 0
                 * sendTime : 1531925081000
                 * title : 审批通知
                 * trainNo : null
                 * url : zh
                 * urlName : 湖南-长沙
                 * urlType : 0
                 */

                private long id;
                private String informContent;
                /**
                 * pageSize sits on each message rather than on the page; in the sample it is 3
                 * while the list holds one entry.
                 */
                private int pageSize;
                private int readStatus;
                private long sendTime;
                private String title;
                private String trainNo;
                private String url;
                private String urlName;
                private int urlType;

                public long getId() {
                    return id;
                }

                public String getInformContent() {
                    return informContent ==null?"": informContent;
                }

                public int getPageSize() {
                    return pageSize;
                }

                public int getReadStatus() {
                    return readStatus;
                }

                public long getSendTime() {
                    return sendTime;
                }

                public String getTitle() {
                    return title==null?"":title;
                }

                public String getTrainNo() {
                    // The only string getter in this class without an empty default; trainNo is
                    // null in the sample, so callers must check it.
                    return trainNo;
                }

                /**
                 * url and urlName read as empty strings when null, and their setters store null as
                 * an empty string; urlType is an int that reads 0 when never set.
                 */
                public String getUrl() {
                    return url==null?"":url;
                }

                public String getUrlName() {
                    return urlName==null?"":urlName;
                }

                public int getUrlType() {
                    return urlType;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public void setInformContent(String informContent) {
                    this.informContent = informContent ==null?"": informContent;
                }

                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }

                public void setReadStatus(int readStatus) {
                    this.readStatus = readStatus;
                }

                public void setSendTime(long sendTime) {
                    this.sendTime = sendTime;
                }

                public void setTitle(String title) {
                    this.title = title==null?"":title;
                }

                public void setTrainNo(String trainNo) {
                    this.trainNo = trainNo;
                }

                public void setUrl(String url) {
                    this.url = url==null?"":url;
                }

                public void setUrlName(String urlName) {
                    this.urlName = urlName==null?"":urlName;
                }

                public void setUrlType(int urlType) {
                    this.urlType = urlType;
                }
            }
        }
    }
}
