/*
 * Models a paged list response in three levels: the outer bean holds a code string and one
 * DataBean, DataBean holds paging counters and a list of ResultBean rows, and each row may hold
 * one BizTripInfoVoBean with trip details. Nothing is computed across these levels; each value is
 * only stored and returned, so the counters and the list agree only if whoever fills them makes
 * them agree. The members with logic are the null-to-false cancel flag, the empty-string defaults
 * for unread and the row's city name, and the setTotalAmount overloads that convert their argument
 * to a double.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ReimburseListBean extends BaseBean
{

    /**
     * Stored apart from data; setting one never touches the other, and nothing here checks the
     * code's value.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds one page of results. The six int counters start at 0 and list starts at null, so a
     * page whose list was never set returns null from getList, not an empty list. DataBean does
     * not declare Serializable itself, unlike the row and trip types nested inside it.
     */
    public static class DataBean {

        /**
         * None of these counters is derived from another or from list. For example, with totalSize
         * 25 and pageSize 10, totalPage is not worked out as 3 here; it reads back only as
         * whatever value was set.
         */
        private int pageSize;
        private int pageIndex;
        private int totalSize;
        private int totalPage;
        private int start;
        private int usePage;


        /**
         * The row list; its size is not checked against pageSize or totalSize.
         */
        private List<ResultBean> list;



        public int getPageSize() {
            return pageSize;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getStart() {
            return start;
        }

        public int getUsePage() {
            return usePage;
        }

        public List<ResultBean> getList() {
            // Returns the stored list itself, not a copy, so adding or removing rows through it
            // changes this page.
            return list;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setUsePage(int usePage) {
            this.usePage = usePage;
        }

        public void setList(List<ResultBean> list) {
            this.list = list;
        }

        /**
         * One row of the list. It declares Serializable, and so does the type of its bizTripInfoVo
         * field, so Java serialization of a row also writes the trip details. The lists inside the
         * trip details serialize only if their runtime list class is serializable.
         */
        public static class ResultBean implements Serializable {


            /**
             * Defaults to 0 when the response never sets it.
             */
            private int reimType ;
            private String reimbursementName ;//报销类型
            private long startDate;//开始时间
            private long endDate ;//结束时间
            /**
             * Starts as an empty string, so the getter returns "" rather than null unless null is
             * passed to the setter.
             */
            private  String travelCityName = "";//城市名称
            private String erpStatus;//erp状态

            /**
             * A primitive, so a row that never sets it reads back as false.
             */
            private boolean flowIsOK;//流程是否完成
            /**
             * A String here, while Reimb keeps its id as an int.
             */
            private String id;
            /**
             * Separate from tripOrderNo and from the trip details' orderNo; nothing copies one
             * into another.
             */
            private String orderNo;//单号
            private String statusDesc;//状态

            /**
             * Stored as text exactly as set; nothing here parses it into a colour value.
             */
            private String statusDescColour;//状态颜色
            /**
             * Always held as a double, whichever of the three setTotalAmount overloads filled it.
             */
            private double totalAmount;//总金额
            private String trainingCourseNumber;//培训课程号


           /**
            * Boxed, so it stays null when never set; the getter turns that null into false.
            */
           private Boolean canShowCancel;
           private int companyId;
           private String costTypeAddInfo;

           private long createTime;
           private int createUser;
           private String auditState;
           /**
            * Defaults to 0 when unset.
            */
           private int attachmentCount;

           /**
            * foodFee, personTotalAmount and totalAmount are independent doubles; none is summed or
            * derived from the others here.
            */
           private double foodFee;
           /**
            * The colour and the text for the ticket state are set independently, and neither is
            * derived from the other.
            */
           private String fullElectricityTicketColor;
           private String fullElectricityTicketStr;
           /**
            * Kept as a String, not a boolean, so callers compare its text themselves.
            */
           private String holidaysFlag;

           private int paymentType;
           private double personTotalAmount;
           private String profitCenter;
           private int reimbursementId;

           /**
            * An int here, while Reimb keeps riskLevel as a String.
            */
           private int riskLevel;
           private int supplySubmitType;
            /**
             * Independent of orderNo on this row and of the trip details' orderNo.
             */
            private String tripOrderNo;
            private String tripTypeStr;
            /**
             * Trip details kept in their own object. Fields with the same names there, such as
             * startDate, endDate, orderNo, auditState and travelCityName, are separate copies, so
             * setting the row's value does not change the trip's value.
             */
            private BizTripInfoVoBean bizTripInfoVo;
            /**
             * Starts as an empty string, so the getter returns "" rather than null until a setter
             * call changes it.
             */
            private String unread ="";

            public String getUnread() {
                return unread;
            }

            public void setUnread(String unread) {
                this.unread = unread;
            }

            public int getAttachmentCount() {
                return attachmentCount;
            }

            public void setAttachmentCount(int attachmentCount) {
                this.attachmentCount = attachmentCount;
            }

            public BizTripInfoVoBean getBizTripInfoVo() {
                // Returns the held trip object itself, so changes made through it show up on this
                // row.
                return bizTripInfoVo;
            }

            public void setBizTripInfoVo(BizTripInfoVoBean bizTripInfoVo) {
                this.bizTripInfoVo = bizTripInfoVo;
            }

            public Boolean getCanShowCancel() {
                // The result is never null: a row whose flag was never set, or was set to null,
                // reports false, so callers can unbox the result without a null check.
                return canShowCancel == null ? false : canShowCancel;
            }

            public void setCanShowCancel(Boolean canShowCancel) {
                // Stores null as given; only the getter maps it to false.
                this.canShowCancel = canShowCancel;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getCostTypeAddInfo() {
                return costTypeAddInfo;
            }

            public void setCostTypeAddInfo(String costTypeAddInfo) {
                this.costTypeAddInfo = costTypeAddInfo;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getCreateUser() {
                return createUser;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }



            public double getFoodFee() {
                return foodFee;
            }

            public void setFoodFee(double foodFee) {
                this.foodFee = foodFee;
            }

            public String getFullElectricityTicketColor() {
                return fullElectricityTicketColor;
            }

            public void setFullElectricityTicketColor(String fullElectricityTicketColor) {
                this.fullElectricityTicketColor = fullElectricityTicketColor;
            }

            public String getFullElectricityTicketStr() {
                return fullElectricityTicketStr;
            }

            public void setFullElectricityTicketStr(String fullElectricityTicketStr) {
                this.fullElectricityTicketStr = fullElectricityTicketStr;
            }

            public String getHolidaysFlag() {
                return holidaysFlag;
            }

            public void setHolidaysFlag(String holidaysFlag) {
                this.holidaysFlag = holidaysFlag;
            }



            public int getPaymentType() {
                return paymentType;
            }

            public void setPaymentType(int paymentType) {
                this.paymentType = paymentType;
            }

            public double getPersonTotalAmount() {
                return personTotalAmount;
            }

            public void setPersonTotalAmount(double personTotalAmount) {
                this.personTotalAmount = personTotalAmount;
            }

            public String getProfitCenter() {
                return profitCenter;
            }

            public void setProfitCenter(String profitCenter) {
                this.profitCenter = profitCenter;
            }

            public int getReimbursementId() {
                return reimbursementId;
            }

            public void setReimbursementId(int reimbursementId) {
                this.reimbursementId = reimbursementId;
            }

            public int getRiskLevel() {
                return riskLevel;
            }

            public void setRiskLevel(int riskLevel) {
                this.riskLevel = riskLevel;
            }


            public String getAuditState() {
                return auditState;
            }

            public void setAuditState(String auditState) {
                this.auditState = auditState;
            }

            public int getSupplySubmitType() {
                return supplySubmitType;
            }

            public void setSupplySubmitType(int supplySubmitType) {
                this.supplySubmitType = supplySubmitType;
            }

            public String getTripOrderNo() {
                return tripOrderNo;
            }

            public void setTripOrderNo(String tripOrderNo) {
                this.tripOrderNo = tripOrderNo;
            }

            public String getTripTypeStr() {
                return tripTypeStr;
            }

            public void setTripTypeStr(String tripTypeStr) {
                this.tripTypeStr = tripTypeStr;
            }

            /**
             * Returns the value stored by whichever setTotalAmount overload ran last.
             */
            public double getTotalAmount() {
                return totalAmount;
            }

            /**
             * The float overload stores the shortest decimal form of its argument, so 0.1f is
             * stored as 0.1. Integer arguments pick the long overload below instead.
             */
            public void setTotalAmount(float totalAmount) {
                // Float.toString gives the shortest decimal that identifies the float. Widening
                // 0.1f directly would instead store 0.10000000149011612.
                this.totalAmount = Double.parseDouble(Float.toString(totalAmount));
            }
            /**
             * Stores the value unchanged.
             */
            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            /**
             * Widens the long to a double. Values up to 2^53 in magnitude stay exact, while larger
             * ones round to the nearest double, so 9007199254740993 is stored as
             * 9007199254740992.0.
             */
            public void setTotalAmount(long totalAmount) {
                this.totalAmount = totalAmount;
            }
            public String getStatusDescColour() {
                return statusDescColour;
            }

            public void setStatusDescColour(String statusDescColour) {
                this.statusDescColour = statusDescColour;
            }


            public String getTrainingCourseNumber() {
                return trainingCourseNumber;
            }

            public void setTrainingCourseNumber(String trainingCourseNumber) {
                this.trainingCourseNumber = trainingCourseNumber;
            }

            public String getTravelCityName() {
                return travelCityName;
            }

            public void setTravelCityName(String travelCityName) {
                this.travelCityName = travelCityName;
            }

            public int getReimType() {
                return reimType;
            }

            public void setReimType(int reimType) {
                this.reimType = reimType;
            }

            public String getReimbursementName() {
                return reimbursementName;
            }

            public void setReimbursementName(String reimbursementName) {
                this.reimbursementName = reimbursementName;
            }

            public long getStartDate() {
                return startDate;
            }

            public void setStartDate(long startDate) {
                this.startDate = startDate;
            }

            public long getEndDate() {
                return endDate;
            }

            public void setEndDate(long endDate) {
                this.endDate = endDate;
            }

            public String getErpStatus() {
                return erpStatus;
            }

            public void setErpStatus(String erpStatus) {
                this.erpStatus = erpStatus;
            }

            public boolean isFlowIsOK() {
                return flowIsOK;
            }

            public void setFlowIsOK(boolean flowIsOK) {
                this.flowIsOK = flowIsOK;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public void setStatusDesc(String statusDesc) {
                this.statusDesc = statusDesc;
            }

            /**
             * Trip details nested in a row. Every value is a plain stored field with only Java's
             * own defaults, so strings and lists start as null, ints and longs as 0, and
             * showReimbursement as false.
             */
            public static class BizTripInfoVoBean implements Serializable {

                /**
                 * accompanyId, accompanyIdList and accompanyName are set independently; nothing
                 * keeps the string, the list and the name in step.
                 */
                private String accompanyId;
                private List<Integer> accompanyIdList;

                private String accompanyName;
                private String auditState;
                private int companyId;

                private String companyName;
                private String costCenter;
                private long createTime;
                private int createUser;

                /**
                 * deptCity is stored separately from the travelCity fields below.
                 */
                private String deptCity;
                private long endDate;//结束时间
                private String id;
                private String orderNo;

                private String profitCenter;
                /**
                 * Defaults to 0 when unset; proposerName is stored independently of it.
                 */
                private int proposerId;
                private String proposerName;
                private String reason;

                private boolean showReimbursement;//是否显示行程单
                private long startDate;//开始时间
                private String trafficTool;
                /**
                 * travelCity, travelCityList and travelCityName are three independent fields;
                 * updating one leaves the others as they were.
                 */
                private String travelCity;

                private List<String> travelCityList;
                /**
                 * Unlike the row's travelCityName, this field has no empty-string default, so it
                 * reads back as null when unset.
                 */
                private String travelCityName;
                private String travelStatus;
                private String travelType;//行程类型

                public String getAccompanyId() {
                    return accompanyId;
                }

                public void setAccompanyId(String accompanyId) {
                    this.accompanyId = accompanyId;
                }

                public List<Integer> getAccompanyIdList() {
                    // Returns the stored list itself, not a copy.
                    return accompanyIdList;
                }

                public void setAccompanyIdList(List<Integer> accompanyIdList) {
                    this.accompanyIdList = accompanyIdList;
                }

                public String getAccompanyName() {
                    return accompanyName;
                }

                public void setAccompanyName(String accompanyName) {
                    this.accompanyName = accompanyName;
                }

                public String getAuditState() {
                    return auditState;
                }

                public void setAuditState(String auditState) {
                    this.auditState = auditState;
                }

                public int getCompanyId() {
                    return companyId;
                }

                public void setCompanyId(int companyId) {
                    this.companyId = companyId;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public String getCostCenter() {
                    return costCenter;
                }

                public void setCostCenter(String costCenter) {
                    this.costCenter = costCenter;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public int getCreateUser() {
                    return createUser;
                }

                public void setCreateUser(int createUser) {
                    this.createUser = createUser;
                }

                public String getDeptCity() {
                    return deptCity;
                }

                public void setDeptCity(String deptCity) {
                    this.deptCity = deptCity;
                }

                public long getEndDate() {
                    return endDate;
                }

                public void setEndDate(long endDate) {
                    this.endDate = endDate;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public String getProfitCenter() {
                    return profitCenter;
                }

                public void setProfitCenter(String profitCenter) {
                    this.profitCenter = profitCenter;
                }

                public int getProposerId() {
                    return proposerId;
                }

                public void setProposerId(int proposerId) {
                    this.proposerId = proposerId;
                }

                public String getProposerName() {
                    return proposerName;
                }

                public void setProposerName(String proposerName) {
                    this.proposerName = proposerName;
                }

                public String getReason() {
                    return reason;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public boolean isShowReimbursement() {
                    return showReimbursement;
                }

                public void setShowReimbursement(boolean showReimbursement) {
                    this.showReimbursement = showReimbursement;
                }

                public long getStartDate() {
                    return startDate;
                }

                public void setStartDate(long startDate) {
                    this.startDate = startDate;
                }

                public String getTrafficTool() {
                    return trafficTool;
                }

                public void setTrafficTool(String trafficTool) {
                    this.trafficTool = trafficTool;
                }

                public String getTravelCity() {
                    return travelCity;
                }

                public void setTravelCity(String travelCity) {
                    this.travelCity = travelCity;
                }

                public List<String> getTravelCityList() {
                    // Returns the stored list itself, so edits through it change this trip.
                    return travelCityList;
                }

                public void setTravelCityList(List<String> travelCityList) {
                    this.travelCityList = travelCityList;
                }

                public String getTravelCityName() {
                    return travelCityName;
                }

                public void setTravelCityName(String travelCityName) {
                    this.travelCityName = travelCityName;
                }

                public String getTravelStatus() {
                    return travelStatus;
                }

                public void setTravelStatus(String travelStatus) {
                    this.travelStatus = travelStatus;
                }

                public String getTravelType() {
                    return travelType;
                }

                public void setTravelType(String travelType) {
                    this.travelType = travelType;
                }
            }
        }
    }

}
