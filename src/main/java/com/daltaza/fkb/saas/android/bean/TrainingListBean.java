/*
 * Holds one page of a training list. DataBean carries paging counters alongside a list of ListBean
 * rows, and each row describes one training: name, number, city, location, course number, start
 * and end times, and type. ListBean implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, so a multi-type adapter asks each row for its item type
 * and picks a layout from it. Apart from that override, every member is a plain getter or setter
 * over the stored value.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TrainingListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * getList returns this reference as stored, so it is null when the payload had no list.
         * Callers must check before iterating or appending pages.
         */
        private List<ListBean> list;
        /**
         * pageIndex, pageSize, totalPage, totalSize and usePage are independent ints that default
         * to 0. Nothing here derives one from another, so a caller deciding whether more pages
         * remain must compare them itself.
         */
        private int pageIndex;
        private int pageSize;
        private int totalPage;
        private int totalSize;
        private int usePage;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public int getUsePage() {
            return usePage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public void setUsePage(int usePage) {
            this.usePage = usePage;
        }

        /**
         * One list row. Besides the MultiItemEntity override it has no logic, and its String
         * fields stay null when not set because no getter substitutes a default.
         */
        public static class ListBean implements MultiItemEntity {

            /**
             * associationStatus and associationStatusName are stored separately; setting one does
             * not update the other.
             */
            private int associationStatus;
            private String associationStatusName;
            private String otherSubmit;
            /**
             * personId and the two training times are longs, so values beyond the int range are
             * kept intact.
             */
            private long personId;
            private String trainName;
            private String trainNo;
            /**
             * The city is held both as a code and as a name, each set on its own.
             */
            private String trainingCityCode;
            private String trainingCityName;
            private String trainingCourseNumber;
            private long trainingEndTime;
            private String trainingLocation;
            private long trainingStartTime;
            private int trainingType;

            public int getAssociationStatus() {
                return associationStatus;
            }

            public String getAssociationStatusName() {
                return associationStatusName;
            }

            // 列表条目类型取培训类型
            @Override
            public int getItemType() {
                // Because the item type is the raw trainingType, a multi-type adapter must have a
                // layout for each trainingType value it will see. Calling setTrainingType also
                // changes which layout the row is given.
                return trainingType;
            }

            public String getOtherSubmit() {
                return otherSubmit;
            }

            public long getPersonId() {
                return personId;
            }

            public String getTrainName() {
                return trainName;
            }

            public String getTrainNo() {
                return trainNo;
            }

            public String getTrainingCityCode() {
                return trainingCityCode;
            }

            public String getTrainingCityName() {
                return trainingCityName;
            }

            public String getTrainingCourseNumber() {
                return trainingCourseNumber;
            }

            public long getTrainingEndTime() {
                return trainingEndTime;
            }

            public String getTrainingLocation() {
                return trainingLocation;
            }

            public long getTrainingStartTime() {
                return trainingStartTime;
            }

            public int getTrainingType() {
                return trainingType;
            }

            public void setAssociationStatus(int associationStatus) {
                this.associationStatus = associationStatus;
            }

            public void setAssociationStatusName(String associationStatusName) {
                this.associationStatusName = associationStatusName;
            }

            public void setOtherSubmit(String otherSubmit) {
                this.otherSubmit = otherSubmit;
            }

            public void setPersonId(long personId) {
                this.personId = personId;
            }

            public void setTrainName(String trainName) {
                this.trainName = trainName;
            }

            public void setTrainNo(String trainNo) {
                this.trainNo = trainNo;
            }

            public void setTrainingCityCode(String trainingCityCode) {
                this.trainingCityCode = trainingCityCode;
            }

            public void setTrainingCityName(String trainingCityName) {
                this.trainingCityName = trainingCityName;
            }

            public void setTrainingCourseNumber(String trainingCourseNumber) {
                this.trainingCourseNumber = trainingCourseNumber;
            }

            public void setTrainingEndTime(long trainingEndTime) {
                this.trainingEndTime = trainingEndTime;
            }

            public void setTrainingLocation(String trainingLocation) {
                this.trainingLocation = trainingLocation;
            }

            public void setTrainingStartTime(long trainingStartTime) {
                this.trainingStartTime = trainingStartTime;
            }

            public void setTrainingType(int trainingType) {
                this.trainingType = trainingType;
            }
        }
    }
}
