/*
 * Holds one page of a list result: the BaseBean subclass wraps a DataBean with the page index, the
 * total page count and a list of ListBean rows. Each row is a flat record of text fields plus a
 * numeric userId. Access goes through getDataBean and getList, both of which return null until the
 * matching setter runs. No method here fetches, pages or filters.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * @Description:差旅闭环管理 - 差旅报告
 */

public class ClosureListBean extends BaseBean{

    /**
     * Read and written through getDataBean and setDataBean rather than getData and setData.
     */
    private DataBean data;

    public DataBean getDataBean() {
        return data;
    }

    public void setDataBean(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * No method relates pageIndex to totalPage; both are plain ints that default to 0.
         */
        private int pageIndex;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Declared below its accessors; field order has no effect in Java, so it behaves like the
         * other fields.
         */
        private int totalPage;

        /**
         * Stored and returned as the same reference, so changes made through getList are seen by
         * the bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }


        /**
         * One row of the list. Every field is a String except userId, which is a long and defaults
         * to 0 when never set.
         */
        public static class ListBean {

            private String costCenter;
            private String createTimeStr;
            private String depMarkTypeStr;
            private String department;
            private String orgName;
            private long userId;
            private String userMaskMobile;
            private String userName;

            public String getCostCenter() {
                return costCenter;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public String getDepMarkTypeStr() {
                return depMarkTypeStr;
            }

            public String getDepartment() {
                return department;
            }

            public String getOrgName() {
                return orgName;
            }

            public long getUserId() {
                return userId;
            }

            public String getUserMaskMobile() {
                return userMaskMobile;
            }

            public String getUserName() {
                return userName;
            }

            public void setCostCenter(String costCenter) {
                this.costCenter = costCenter;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public void setDepMarkTypeStr(String depMarkTypeStr) {
                this.depMarkTypeStr = depMarkTypeStr;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public void setUserMaskMobile(String userMaskMobile) {
                this.userMaskMobile = userMaskMobile;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
