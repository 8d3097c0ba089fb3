/*
 * Holds one response page of travel application list entries in three levels: the outer object
 * carries a code and a DataBean, the DataBean carries paging counters and a list of ResultBean
 * rows, and each row may carry a PageControl. Apart from a few getters that replace null with a
 * default, the classes only store and return what is set on them, and nothing checks the paging
 * numbers against the list size. ResultBean also implements Android's Checkable, so a list screen
 * can mark rows selected through isChecked, setChecked and toggle. ResultBean and its PageControl
 * are both Serializable.
 */
package com.daltaza.fkb.saas.android.bean;

import android.widget.Checkable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response: the code string and the DataBean are independent fields, and nothing here
 * ties the code to whether data is present, so callers must check data for null themselves.
 */
public class ApplyListBean extends BaseBean {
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
     * Paging envelope around the rows; the counters are stored as given, so for example a page
     * with pageIndex 2 and pageSize 10 is not checked to hold at most 10 entries.
     */
    public static class DataBean {
        /**
         * Null until setList is called; getList returns this same reference, so changes made to
         * the returned list change this DataBean.
         */
        private List<ResultBean> list;
        private int pageIndex;
        private int pageSize;
        private int start;
        private int totalPage;
        private int totalSize;
        private int usePage;

        public List<ResultBean> getList() {
            return list;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getStart() {
            return start;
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

        public void setList(List<ResultBean> list) {
            this.list = list;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setStart(int start) {
            this.start = start;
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
         * One travel application row. Besides the fields filled from data it keeps isSelect, a
         * selection flag that defaults to false and is written only through setChecked, which
         * toggle calls. Three getters replace null with a default (getCanShowCancel,
         * getPageControl, getAuditState); every other getter returns the raw value, so String,
         * List and Boolean-free reference fields can come back null.
         */
        public static class ResultBean implements Checkable, Serializable {
            private String orderNo;
            private int createUser;// 出差申请人id
            private String deptCity;// 部门城市
            private String colorStr;// 颜色标记
            private long createTime;// 申请时间
            /**
             * Starts as the empty string rather than null, so getHasCanClockInReim returns "" on a
             * row built by either constructor until setHasCanClockInReim overwrites it, possibly
             * with null.
             */
            private String hasCanClockInReim = "";// 是否能打卡核报
            private String applicantName;// 申请单人名
            private String travelCityName;// 目的地名
            private String departureCityName;// 出发地点
            private String reason;// 出差事由
            private String trainingCourseNumber;// 培训课号
            private String serviceType;// 服务类型
            private String accompanyId;// 陪同人id
            private String travelType;// 行程类型
            private String trafficTool;// 交通工具
            private String tripTypeStr;// 主要业务目的
            private int companyId;// 所属公司
            /**
             * Boxed so that an absent value can stay null; getCanShowCancel maps that null to
             * false.
             */
            private Boolean canShowCancel;// 是否可取消
            /**
             * Nullable; read it through getPageControl, which substitutes an empty PageControl
             * when this is null.
             */
            private PageControl pageControl;// 下单页面控制
            private String costCenter;// 成本中心
            private String profitCenter;// 利润中心
            private String id;// 出差单id
            /**
             * startDate and endDate are plain long values with no check that endDate is not before
             * startDate.
             */
            private long startDate;// 出发时间
            private long endDate;// 结束时间
            private String auditStateStr;// 审核状态
            private int reasonId;// 原因id
            private int proposerId;// 申请人id
            private String auditState;// 审批状态
            /**
             * Its only accessors are getUnread and setUnread, not getRead and setRead.
             */
            private String read;
            private int readStatus;
            private String relationStatus;// 关联状态
            private String erpStatus;// 对应付款通知状态
            private String erpStatusDesc;// 对应付款通知状态 描述
            private String obOrderNo;// 对应本次出差单的打卡信息
            /**
             * Not transient, so it is written with the rest of the row when the row is serialized,
             * and a deserialized copy keeps its selection.
             */
            private boolean isSelect = false;//是否选中
            private String reasonName;// 自定义出差理由
            private int isRelation;//是否关联审核通过后所有可订出差单
            private int isFullReimbursement;//是否全额核销
            private int jumpCtrip;// 是否跳转订单
            private String relationMsg;// 打卡消息
            private String travelStatus;
            private String erpApprovalComments;
            /**
             * Held by reference; serializing the row also needs the list instance set here to be
             * serializable.
             */
            private List<String> travelCityList;// 目的地
            private String travelCity;// 出差地
            private String otherReason;// 其他原因
            private boolean canBookAir;// 可订机票
            private boolean canBookTrain;// 可订火车票
            private boolean canBook;//是否可以预定
            private boolean canReimbursement;// 是否可报销
            private boolean showReimbursement;// 是否显示报销
            private boolean noReimbursement;// 是否暂无报销
            private int supplySubmitType;


            /**
             * Leaves numbers at 0, booleans false and references null, except hasCanClockInReim,
             * which is "".
             */
            public ResultBean() {
            }

            /**
             * Fills only the seven fields passed in; all others keep their defaults, so for
             * example id, auditState and pageControl stay null, although auditState still reads as
             * "" through getAuditState.
             */
            public ResultBean(String orderNo, String travelCityName, long startDate, long endDate, String proposerName,String accompanyName,String reason) {
                this.orderNo = orderNo;
                this.travelCityName = travelCityName;
                this.startDate = startDate;
                this.endDate = endDate;
                this.proposerName = proposerName;
                this.accompanyName = accompanyName;
                this.reason = reason;
            }

            public String getAccompanyId() {
                return accompanyId;
            }

            public String getAccompanyName() {
                return accompanyName;
            }

            /**
             * Declared after the constructor that assigns it; because neither this field nor
             * proposerName has an initializer, its position has no effect on what the constructor
             * stores.
             */
            private String accompanyName;// 陪同人名称

            public String getProposerName() {
                return proposerName;
            }

            private String proposerName;// 申请人

            /**
             * Returns the read field, the same value setUnread stores.
             */
            public String getUnread() {
                return read;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public int getSupplySubmitType() {
                return supplySubmitType;
            }

            public boolean isCanBook() {
                return canBook;
            }

            public boolean isCanReimbursement() {
                return canReimbursement;
            }

            public boolean isShowReimbursement() {
                return showReimbursement;
            }

            public boolean isNoReimbursement() {
                return noReimbursement;
            }

            public int getCompanyId() {
                return companyId;
            }

            /**
             * Never returns null: a missing canShowCancel yields false, otherwise the stored value
             * is returned, so callers can unbox the result directly.
             */
            public Boolean getCanShowCancel() {
                if (canShowCancel == null) {
                    return false;
                }
                return canShowCancel;
            }

            /**
             * When no PageControl is set, this builds a fresh empty one on every call and does not
             * keep it, so changes made to that returned object are lost; call setPageControl to
             * keep one. The empty PageControl has all five int codes at 0 and all messages null.
             */
            public PageControl getPageControl() {
                return pageControl == null ? new PageControl() : pageControl;
            }

            public String getCostCenter() {
                return costCenter;
            }

            public String getProfitCenter() {
                return profitCenter;
            }

            public String getTravelType() {
                return travelType;
            }

            public String getTrafficTool() {
                return trafficTool;
            }

            public List<String> getTravelCityList() {
                return travelCityList;
            }

            public String getOtherReason() {
                return otherReason;
            }

            public String getTravelCity() {
                return travelCity;
            }

            public int getProposerId() {
                return proposerId;
            }


            public String getColorStr() {
                return colorStr;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setPageControl(PageControl pageControl) {
                this.pageControl = pageControl;
            }

            public void setCostCenter(String costCenter) {
                this.costCenter = costCenter;
            }

            public void setProfitCenter(String profitCenter) {
                this.profitCenter = profitCenter;
            }

            public void setTravelStatus(String travelStatus) {
                this.travelStatus = travelStatus;
            }

            public String getTravelStatus() {
                return travelStatus;
            }

            public void setRelationMsg(String relationMsg) {
                this.relationMsg = relationMsg;
            }

            public String getRelationMsg() {
                return relationMsg;
            }


            public int getJumpCtrip() {
                return jumpCtrip;
            }

            /**
             * Returns the raw int; unlike ApplyOrderDetailBean.ResultBean.getIsRelation, no
             * comparison is applied here.
             */
            public int getIsRelation() {
                return isRelation;
            }

            public int getIsFullReimbursement() {
                return isFullReimbursement;
            }

            public String getHasCanClockInReim() {
                return hasCanClockInReim;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getReasonId() {
                return reasonId;
            }

            public String getTrainingCourseNumber() {
                return trainingCourseNumber;
            }

            public String getReason() {
                return reason;
            }

            public String getReasonName() {
                return reasonName;
            }

            public String getTravelCityName() {
                return travelCityName;
            }

            public String getDeptCity() {
                return deptCity;
            }

            public long getEndDate() {
                return endDate;
            }

            public String getDepartureCityName() {
                return departureCityName;
            }

            public String getId() {
                return id;
            }


            /**
             * Checkable view of isSelect.
             */
            @Override
            public boolean isChecked() {
                return isSelect;
            }

            public long getStartDate() {
                return startDate;
            }

            public String getApplicantName() {
                return applicantName;
            }

            /**
             * Maps null to the empty string so callers can compare or display the state without a
             * null check; auditStateStr has no such guard.
             */
            public String getAuditState() {
                if (auditState == null) {
                    return "";
                } else {
                    return auditState;
                }
            }

            public String getAuditStateStr() {
                return auditStateStr;
            }

            public String getServiceType() {
                return serviceType;
            }

            public int getCreateUser() {
                return createUser;
            }

            public long getCreateTime() {
                return createTime;
            }

            public boolean isCanBookAir() {
                return canBookAir;
            }

            public boolean isCanBookTrain() {
                return canBookTrain;
            }

            public String getRelationStatus() {
                return relationStatus;
            }

            public String getErpStatus() {
                return erpStatus;
            }

            public String getErpStatusDesc() {
                return erpStatusDesc;
            }

            public String getTripTypeStr() {
                return tripTypeStr;
            }

            public String getObOrderNo() {
                return obOrderNo;
            }

            public String getErpApprovalComments() {
                return erpApprovalComments;
            }

            public void setApplicantName(String applicantName) {
                this.applicantName = applicantName;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setTrainingCourseNumber(String trainingCourseNumber) {
                this.trainingCourseNumber = trainingCourseNumber;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setReasonId(int reasonId) {
                this.reasonId = reasonId;
            }

            public void setReasonName(String reasonName) {
                this.reasonName = reasonName;
            }

            public void setTravelCityName(String travelCityName) {
                this.travelCityName = travelCityName;
            }

            public void setDeptCity(String deptCity) {
                this.deptCity = deptCity;
            }

            public void setDepartureCityName(String departureCityName) {
                this.departureCityName = departureCityName;
            }

            public void setEndDate(long endDate) {
                this.endDate = endDate;
            }

            public void setCanBook(boolean canBook) {
                this.canBook = canBook;
            }

            public void setCanBookAir(boolean canBookAir) {
                this.canBookAir = canBookAir;
            }

            public void setCanBookTrain(boolean canBookTrain) {
                this.canBookTrain = canBookTrain;
            }

            public void setId(String id) {
                this.id = id;
            }


            public void setTravelCityList(List<String> travelCityList) {
                this.travelCityList = travelCityList;
            }

            public void setTravelCity(String travelCity) {
                this.travelCity = travelCity;
            }

            public void setOtherReason(String otherReason) {
                this.otherReason = otherReason;
            }


            /**
             * Writes isSelect; toggle also goes through this method.
             */
            @Override
            public void setChecked(boolean checked) {
                isSelect = checked;
            }

            public void setStartDate(long startDate) {
                this.startDate = startDate;
            }

            public void setAccompanyId(String accompanyId) {
                this.accompanyId = accompanyId;
            }

            public void setAccompanyName(String accompanyName) {
                this.accompanyName = accompanyName;
            }

            public void setProposerId(int proposerId) {
                this.proposerId = proposerId;
            }

            public void setProposerName(String proposerName) {
                this.proposerName = proposerName;
            }


            public void setTravelType(String travelType) {
                this.travelType = travelType;
            }

            public void setTrafficTool(String trafficTool) {
                this.trafficTool = trafficTool;
            }


            public void setAuditState(String auditState) {
                this.auditState = auditState;
            }

            public void setAuditStateStr(String auditStateStr) {
                this.auditStateStr = auditStateStr;
            }

            public void setCanReimbursement(boolean canReimbursement) {
                this.canReimbursement = canReimbursement;
            }

            public void setShowReimbursement(boolean showReimbursement) {
                this.showReimbursement = showReimbursement;
            }

            public void setNoReimbursement(boolean noReimbursement) {
                this.noReimbursement = noReimbursement;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public void setIsRelation(int isRelation) {
                this.isRelation = isRelation;
            }

            public void setIsFullReimbursement(int isFullReimbursement) {
                this.isFullReimbursement = isFullReimbursement;
            }

            public void setJumpCtrip(int jumpCtrip) {
                this.jumpCtrip = jumpCtrip;
            }

            public void setHasCanClockInReim(String hasCanClockInReim) {
                this.hasCanClockInReim = hasCanClockInReim;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setErpStatus(String erpStatus) {
                this.erpStatus = erpStatus;
            }

            public void setErpStatusDesc(String erpStatusDesc) {
                this.erpStatusDesc = erpStatusDesc;
            }

            public void setObOrderNo(String obOrderNo) {
                this.obOrderNo = obOrderNo;
            }

            /**
             * Null is accepted; getCanShowCancel then reports false.
             */
            public void setCanShowCancel(Boolean canShowCancel) {
                this.canShowCancel = canShowCancel;
            }

            public void setColorStr(String colorStr) {
                this.colorStr = colorStr;
            }

            public void setRelationStatus(String relationStatus) {
                this.relationStatus = relationStatus;
            }

            public void setTripTypeStr(String tripTypeStr) {
                this.tripTypeStr = tripTypeStr;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }

            /**
             * Writes the read field that getUnread returns.
             */
            public void setUnread(String read) {
                this.read = read;
            }

            public void setSupplySubmitType(int supplySubmitType) {
                this.supplySubmitType = supplySubmitType;
            }

            public void setErpApprovalComments(String erpApprovalComments) {
                this.erpApprovalComments = erpApprovalComments;
            }

            /**
             * Flips the selection by reading isChecked and writing the opposite through
             * setChecked, so false becomes true, and two calls restore the first state.
             */
            @Override
            public void toggle() {
                setChecked(!isChecked());

            }

            /**
             * 下单页面控制
             */
            public static class PageControl implements Serializable {
                /**
                 * Each booking channel here is a pair of an int code and a message string; the
                 * class stores them without interpreting the codes, and a new instance has codes 0
                 * and messages null.
                 */
                private int air;
                private String airMsg;
                private int ctripBus;
                private String ctripBusMsg;
                private int dolmus;
                private String dolmusMsg;
                private int reserve;
                private String reserveMsg;
                private int train;
                private String trainMsg;

                public int getAir() {
                    return air;
                }

                public String getAirMsg() {
                    return airMsg;
                }

                public int getCtripBus() {
                    return ctripBus;
                }

                public String getCtripBusMsg() {
                    return ctripBusMsg;
                }

                public int getDolmus() {
                    return dolmus;
                }

                public String getDolmusMsg() {
                    return dolmusMsg;
                }

                public int getReserve() {
                    return reserve;
                }

                public String getReserveMsg() {
                    return reserveMsg;
                }

                public int getTrain() {
                    return train;
                }

                public String getTrainMsg() {
                    return trainMsg;
                }

                public void setAir(int air) {
                    this.air = air;
                }

                public void setAirMsg(String airMsg) {
                    this.airMsg = airMsg;
                }

                public void setCtripBus(int ctripBus) {
                    this.ctripBus = ctripBus;
                }

                public void setCtripBusMsg(String ctripBusMsg) {
                    this.ctripBusMsg = ctripBusMsg;
                }

                public void setDolmus(int dolmus) {
                    this.dolmus = dolmus;
                }

                public void setDolmusMsg(String dolmusMsg) {
                    this.dolmusMsg = dolmusMsg;
                }

                public void setReserve(int reserve) {
                    this.reserve = reserve;
                }

                public void setReserveMsg(String reserveMsg) {
                    this.reserveMsg = reserveMsg;
                }

                /**
                 * Like the other channel setters, this stores the code as given without checking
                 * it against its message.
                 */
                public void setTrain(int train) {
                    this.train = train;
                }

                public void setTrainMsg(String trainMsg) {
                    this.trainMsg = trainMsg;
                }
            }
        }
    }


}
