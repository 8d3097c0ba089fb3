/*
 * Holds a document's detail: audit state, approval history nodes, a flag for showing that history,
 * template name, order number and a list of display components. Each component carries a label, a
 * data string, layout numbers, and optionally a nested list of DetailListBean cells plus extra
 * property objects whose type is borrowed from ApplyDetailBean. All classes are plain holders read
 * through getters and filled through setters; no method computes or checks anything, so every list
 * or string may be null until set.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.approvalflow.viewholder.bean.NodeHisListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Carries a string code beside data; nothing in this class reads or compares it.
 */
public class BusinessDetailBean extends BaseBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance, unlike the inner Data class
     * of BusinessNewDetailBean.
     */
    public static class DataBean {

        /**
         * Plain int with no range check; the meaning of each value is defined outside this class.
         */
        private int auditState;
        /**
         * Element type comes from the approval-flow package and is shared with
         * BusinessNewDetailBean.Data.
         */
        private List<NodeHisListBean> flowNodeHisVoList;
        private List<IndividDtComponent4AppListBean> individDtComponent4AppList;
        /**
         * Stored independently of flowNodeHisVoList; a true flag alongside a null or empty list is
         * not prevented here.
         */
        private boolean showHistory;
        private String tempName;
        private String xmlOrderNo;

        public int getAuditState() {
            return auditState;
        }

        public List<NodeHisListBean> getFlowNodeHisVoList() {
            return flowNodeHisVoList;
        }

        public List<IndividDtComponent4AppListBean> getIndividDtComponent4AppList() {
            return individDtComponent4AppList;
        }

        public String getTempName() {
            return tempName;
        }

        public String getXmlOrderNo() {
            return xmlOrderNo;
        }

        public boolean isShowHistory() {
            return showHistory;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public void setFlowNodeHisVoList(List<NodeHisListBean> flowNodeHisVoList) {
            this.flowNodeHisVoList = flowNodeHisVoList;
        }

        public void setIndividDtComponent4AppList(List<IndividDtComponent4AppListBean> individDtComponent4AppList) {
            this.individDtComponent4AppList = individDtComponent4AppList;
        }

        public void setShowHistory(boolean showHistory) {
            this.showHistory = showHistory;
        }

        public void setTempName(String tempName) {
            this.tempName = tempName;
        }

        public void setXmlOrderNo(String xmlOrderNo) {
            this.xmlOrderNo = xmlOrderNo;
        }

        /**
         * DetailListBean implements Serializable but this class does not, so only the cells can go
         * through Java serialization on their own.
         */
        public static class IndividDtComponent4AppListBean {

            private int columnType;
            private int columnsLenth;
            private int componentType;
            private int componentid;
            private String data;
            private String label;
            private String tempName;
            /**
             * Two levels: each inner list is one group of DetailListBean cells kept in order, and
             * either level may be null or empty.
             */
            private List<List<DetailListBean>> detailList;
            /**
             * The element type lives in ApplyDetailBean, so changes there change what this field
             * can hold.
             */
            private List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherpropJsonObject;

            public int getColumnType() {
                return columnType;
            }

            public int getColumnsLenth() {
                return columnsLenth;
            }

            public int getComponentType() {
                return componentType;
            }

            public int getComponentid() {
                return componentid;
            }

            public String getData() {
                return data;
            }

            public String getLabel() {
                return label;
            }

            public String getTempName() {
                return tempName;
            }

            /**
             * Returns the stored list itself, so a caller that modifies it changes this bean's
             * state.
             */
            public List<List<DetailListBean>> getDetailList() {
                return detailList;
            }

            public List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> getOtherpropJsonObject() {
                return otherpropJsonObject;
            }

            public void setColumnType(int columnType) {
                this.columnType = columnType;
            }

            public void setColumnsLenth(int columnsLenth) {
                this.columnsLenth = columnsLenth;
            }

            public void setComponentType(int componentType) {
                this.componentType = componentType;
            }

            public void setComponentid(int componentid) {
                this.componentid = componentid;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setTempName(String tempName) {
                this.tempName = tempName;
            }

            public void setDetailList(List<List<DetailListBean>> detailList) {
                this.detailList = detailList;
            }

            public void setOtherpropJsonObject(List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherpropJsonObject) {
                this.otherpropJsonObject = otherpropJsonObject;
            }

            /**
             * Implements Serializable without declaring serialVersionUID, so the JVM derives one
             * from the class shape and adding or removing a field stops older serialized data from
             * being read back.
             */
            public static class DetailListBean implements Serializable {

                private int columnType;
                private int componentType;
                private int componentid;
                private String data;
                private int showColumn;
                /**
                 * value sits beside data as a second string; nothing here relates the two.
                 */
                private String value;

                public int getColumnType() {
                    return columnType;
                }

                public int getComponentType() {
                    return componentType;
                }

                public int getComponentid() {
                    return componentid;
                }

                public String getData() {
                    return data;
                }

                public int getShowColumn() {
                    return showColumn;
                }

                public String getValue() {
                    return value;
                }

                public void setColumnType(int columnType) {
                    this.columnType = columnType;
                }

                public void setComponentType(int componentType) {
                    this.componentType = componentType;
                }

                public void setComponentid(int componentid) {
                    this.componentid = componentid;
                }

                public void setData(String data) {
                    this.data = data;
                }

                public void setShowColumn(int showColumn) {
                    this.showColumn = showColumn;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
