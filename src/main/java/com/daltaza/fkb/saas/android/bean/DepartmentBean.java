/*
 * Wraps a list of departments in which each department can hold child departments of the same
 * type, forming a tree that callers walk with getData at every level. The outer class adds only
 * the top-level list on top of BaseBean; the nested DataBean carries per-department identity,
 * ordering and paging-style fields. parentId and the child list are stored independently, so
 * nothing here keeps a child's parentId in line with where it sits in the tree.
 */
package com.daltaza.fkb.saas.android.bean;

import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DepartmentBean extends BaseBean {


    /**
     * Top-level departments; null until setData runs, so callers must null-check before walking
     * the tree.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Under Java serialization a DataBean writes its whole child list too, so the List object
     * passed to setData, and every child in it, must itself be serializable.
     */
    public static class DataBean implements Serializable {

        private int pageSize;
        private int pageIndex;
        private int usePage;
        private int start;
        private int isDel;
        private int id;
        private int companyId;
        private String deptName;
        /**
         * Holds child departments, but is exposed as getData/setData, the same accessor names as
         * the outer DepartmentBean; tools that bind by accessor name see a property called data,
         * not list.
         */
        private List<DataBean> list;
        private int parentId;
        private long createTime;
        private long updateTime;
        private int showId;
        private int deptSort;
        private int deptType;

        public int getPageSize() {
            return pageSize;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getUsePage() {
            return usePage;
        }

        public int getStart() {
            return start;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getId() {
            return id;
        }

        public int getCompanyId() {
            return companyId;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so this never returns null: a missing
         * name and an empty name both give "".
         */
        public String getDeptName() {
            return TextUtils.isEmpty(deptName)?"":deptName;
        }

        /**
         * Returns the stored child list itself, or null for a leaf that was never given one;
         * changes made through it change this node.
         */
        public List<DataBean> getData() {
            return list;
        }

        public int getParentId() {
            return parentId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getShowId() {
            return showId;
        }

        public int getDeptSort() {
            return deptSort;
        }

        public int getDeptType() {
            return deptType;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setUsePage(int usePage) {
            this.usePage = usePage;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setData(List<DataBean> list) {
            this.list = list;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setShowId(int showId) {
            this.showId = showId;
        }

        public void setDeptSort(int deptSort) {
            this.deptSort = deptSort;
        }

        public void setDeptType(int deptType) {
            this.deptType = deptType;
        }

        /**
         * deptName is printed raw, so a null name shows as 'null' although getDeptName returns "".
         */
        @Override
        public String toString() {
            // Printing list calls each child's toString, which prints its own children, so the
            // output grows with the whole subtree; a node reachable from its own child list would
            // recurse until StackOverflowError.
            return "DataBean{" +
                    "pageSize=" + pageSize +
                    ", pageIndex=" + pageIndex +
                    ", usePage=" + usePage +
                    ", start=" + start +
                    ", isDel=" + isDel +
                    ", id=" + id +
                    ", companyId=" + companyId +
                    ", deptName='" + deptName + '\'' +
                    ", list=" + list +
                    ", parentId=" + parentId +
                    ", createTime=" + createTime +
                    ", updateTime=" + updateTime +
                    ", showId=" + showId +
                    ", deptSort=" + deptSort +
                    ", deptType=" + deptType +
                    '}';
        }
    }
}
