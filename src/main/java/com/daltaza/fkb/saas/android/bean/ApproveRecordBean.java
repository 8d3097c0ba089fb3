/*
 * Holds an approval record response as a list of groups. Each group is a
 * FlowTaskNodeAndHisListBean carrying two batch numbers, a section title, a show-detail flag and
 * its own list of NodeHisListBean history entries. Accessors only read and write fields, and lists
 * are stored as given, not copied.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.approvalflow.viewholder.bean.NodeHisListBean;

import java.util.List;

public class ApproveRecordBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<FlowTaskNodeAndHisListBean> list;



        public List<FlowTaskNodeAndHisListBean> getList() {
            return list;
        }

        public void setList(List<FlowTaskNodeAndHisListBean> list) {
            this.list = list;
        }

        public static class FlowTaskNodeAndHisListBean{
            /**
             * batchInddex and batchNo are both primitive ints and read as 0 when unset, so an
             * explicit 0 cannot be told from an absent value.
             */
            private int batchInddex;

            private int batchNo;

            private List<NodeHisListBean> flowtaskhisAndActorDTOList;

            /**
             * sectionTitle is null until setSectionTitle runs.
             */
            private String sectionTitle;

            /**
             * showDetail is false until set. Because the group object is shared by reference,
             * calling setShowDetail changes it for every holder of that object.
             */
            private boolean showDetail;

            public String getSectionTitle() {
                return sectionTitle;
            }

            public void setSectionTitle(String sectionTitle) {
                this.sectionTitle = sectionTitle;
            }

            public boolean isShowDetail() {
                return showDetail;
            }

            public void setShowDetail(boolean showDetail) {
                this.showDetail = showDetail;
            }

            public int getBatchInddex() {
                return batchInddex;
            }

            public void setBatchInddex(int batchInddex) {
                this.batchInddex = batchInddex;
            }

            public int getBatchNo() {
                return batchNo;
            }

            public void setBatchNo(int batchNo) {
                this.batchNo = batchNo;
            }

            public List<NodeHisListBean> getFlowtaskhisAndActorDTOList() {
                return flowtaskhisAndActorDTOList;
            }

            public void setFlowtaskhisAndActorDTOList(List<NodeHisListBean> flowtaskhisAndActorDTOList) {
                this.flowtaskhisAndActorDTOList = flowtaskhisAndActorDTOList;
            }


        }


    }
}
