/*
 * Holds one paged response of records, each pairing a principal and an assignee with their
 * departments, a start and end date, and numeric type, status and mode codes. The outer bean
 * inherits from BaseBean and wraps a single DataBean. DataBean carries the page counters and the
 * list of ListBean rows. Only the two date getters change what they return: they cut the stored
 * text down to its part before the first space and swap dashes for slashes, so callers never see
 * the raw strings the setters stored.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a single DataBean. The field stays null until setData is called, so getData can return
 * null.
 */
public class AuthorizationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page-level counters for one response. None of the setters check that pageIndex lies within
     * totalPage or that the list size matches pageSize, so these values are taken as given.
     */
    public static class DataBean {

        private int usePage;
        private int totalSize;
        private int pageIndex;
        private int pageSize;
        private int totalPage;
        /**
         * Null when never set; callers that iterate it must check first.
         */
        private List<ListBean> list;

        public int getUsePage() {
            return usePage;
        }

        public void setUsePage(int usePage) {
            this.usePage = usePage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list. It implements Serializable so rows can go through Java object
         * serialization; the enclosing DataBean and the outer bean do not implement it.
         */
        public static class ListBean implements Serializable {

            private String companyId;
            private int assigneeId;
            private String assigneeName;
            private String endDateStr;
            private String assigneeDept;
            private int principalId;
            private String startDateStr;
            private String principalDept;
            private int id;
            private String principalName;
            private int assigneeDeptId;
            private int principalDeptId;
            /**
             * type, status, mode and isDel are plain int codes; this class gives them no meaning
             * and accepts any value.
             */
            private int type;
            private int status;
            /**
             * These paging fields sit on each row and are separate from DataBean's own counters;
             * nothing here keeps the two in step.
             */
            private int pageIndex;
            private int pageSize;
            private int start;
            private int usePage;
            private String companyName;
            private int mode;
            private int isDel;

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public int getAssigneeId() {
                return assigneeId;
            }

            public void setAssigneeId(int assigneeId) {
                this.assigneeId = assigneeId;
            }

            public String getAssigneeName() {
                return assigneeName;
            }

            public void setAssigneeName(String assigneeName) {
                this.assigneeName = assigneeName;
            }

            /**
             * Returns only the part before the first space, with every dash turned into a slash:
             * for "YYYY-MM-DD hh:mm" the split gives "YYYY-MM-DD" and the replace gives
             * "YYYY/MM/DD". A null field gives an empty string. So does an empty field or one that
             * starts with a space, because split then yields an empty first element.
             */
            public String getEndDateStr() {
                if (endDateStr != null) {
                    return endDateStr.split(" ")[0].replace("-", "/");
                }
                return "";
            }

            /**
             * Stores the text unchanged and reformats it only on read. A value that is set and
             * then read back therefore differs whenever it contains a space or a dash.
             */
            public void setEndDateStr(String endDateStr) {
                this.endDateStr = endDateStr;
            }

            public String getAssigneeDept() {
                return assigneeDept;
            }

            public void setAssigneeDept(String assigneeDept) {
                this.assigneeDept = assigneeDept;
            }

            public int getPrincipalId() {
                return principalId;
            }

            public void setPrincipalId(int principalId) {
                this.principalId = principalId;
            }

            /**
             * Same rule as getEndDateStr: null gives "", otherwise the text before the first space
             * with dashes swapped for slashes.
             */
            public String getStartDateStr() {
                if (startDateStr != null) {
                    return startDateStr.split(" ")[0].replace("-", "/");
                }
                return "";
            }

            public void setStartDateStr(String startDateStr) {
                this.startDateStr = startDateStr;
            }

            public String getPrincipalDept() {
                return principalDept;
            }

            public void setPrincipalDept(String principalDept) {
                this.principalDept = principalDept;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPrincipalName() {
                return principalName;
            }

            public void setPrincipalName(String principalName) {
                this.principalName = principalName;
            }

            public int getAssigneeDeptId() {
                return assigneeDeptId;
            }

            public void setAssigneeDeptId(int assigneeDeptId) {
                this.assigneeDeptId = assigneeDeptId;
            }


            public int getPrincipalDeptId() {
                return principalDeptId;
            }

            public void setPrincipalDeptId(int principalDeptId) {
                this.principalDeptId = principalDeptId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPageIndex() {
                return pageIndex;
            }

            public void setPageIndex(int pageIndex) {
                this.pageIndex = pageIndex;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getStart() {
                return start;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public int getUsePage() {
                return usePage;
            }

            public void setUsePage(int usePage) {
                this.usePage = usePage;
            }


            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public int getIsDel() {
                return isDel;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }
        }
    }
}
