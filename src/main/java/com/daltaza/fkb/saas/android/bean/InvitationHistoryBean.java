/*
 * Response bean for invitation history. data holds a bizCode, a message and a message title,
 * together with a BodyBean. BodyBean carries page counters as Strings and a list of ResultBean
 * groups. Each group pairs one forward time with the list of people listed under it. All nested
 * classes are static plain holders, and no getter replaces null.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class InvitationHistoryBean extends BaseBean {

    /**
     * Null until it is set, so check it before reading body or the status fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries its own bizCode, message and messageTitle inside data, next to the body.
     */
    public static class DataBean {
        /**
         * bizCode : 2018070611
         * message : 数据查询成功
         * messageTitle :
         */

        private long bizCode;
        private String message;
        private String messageTitle;
        private BodyBean body;

        public long getBizCode() {
            return bizCode;
        }

        public String getMessage() {
            return message;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public BodyBean getBody() {
            return body;
        }

        public void setBizCode(long bizCode) {
            this.bizCode = bizCode;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        /**
         * Page counters and usePage are Strings stored as given, and none is derived from another;
         * a caller that wants numbers must parse them.
         */
        public static class BodyBean {
            /**
             * pageIndex : 1
             * pageSize : 6
             * totalSize : 1
             * totalPage : 1
             * usePage : 2000
             */

            private String pageIndex;
            private String pageSize;
            private String totalSize;
            private String totalPage;
            /**
             * An extra counter alongside the usual four page fields; this class gives it no
             * meaning.
             */
            private String usePage;
            /**
             * Null until set; getResult returns this reference directly.
             */
            private List<ResultBean> result;

            public String getPageIndex() {
                return pageIndex;
            }

            public String getPageSize() {
                return pageSize;
            }

            public String getTotalSize() {
                return totalSize;
            }

            public String getTotalPage() {
                return totalPage;
            }

            public String getUsePage() {
                return usePage;
            }

            public List<ResultBean> getResult() {
                return result;
            }

            public void setPageIndex(String pageIndex) {
                this.pageIndex = pageIndex;
            }

            public void setPageSize(String pageSize) {
                this.pageSize = pageSize;
            }

            public void setTotalSize(String totalSize) {
                this.totalSize = totalSize;
            }

            public void setTotalPage(String totalPage) {
                this.totalPage = totalPage;
            }

            public void setUsePage(String usePage) {
                this.usePage = usePage;
            }

            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            /**
             * One forward event: its time as unparsed text, plus the people listed for it.
             */
            public static class ResultBean {
                /**
                 * forwardTime : 2019-11-21 20:54:25
                 */

                private String forwardTime;
                /**
                 * Null until it is set; an event may hold any number of people, including none.
                 */
                private List<PersonListBean> personList;

                public String getForwardTime() {
                    return forwardTime;
                }

                public List<PersonListBean> getPersonList() {
                    return personList;
                }

                public void setForwardTime(String forwardTime) {
                    this.forwardTime = forwardTime;
                }

                public void setPersonList(List<PersonListBean> personList) {
                    this.personList = personList;
                }

                /**
                 * A name, a department name and a phone number for one person, each as a raw
                 * String.
                 */
                public static class PersonListBean {

                    private String name;
                    private String deptName;
                    private String phone;

                    public String getName() {
                        return name;
                    }

                    public String getDeptName() {
                        return deptName;
                    }

                    /**
                     * Returns the stored text unchanged, with no formatting or validation.
                     */
                    public String getPhone() {
                        return phone;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setDeptName(String deptName) {
                        this.deptName = deptName;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }
                }
            }
        }
    }
}
