/*
 * Holds one approval-detail response as a tree of plain mutable objects: the outer bean wraps a
 * single DataBean, which carries reader and informant figures, a user list and a DtModelBean with
 * the document's amounts, flow nodes, trip, subsidy and risk-check details. No method computes,
 * validates or copies anything; each getter returns the exact reference or primitive last stored,
 * so lists handed out are the bean's own. Values arrive through setters or through a mapper
 * writing the fields, and anything never supplied keeps its Java default: null for references, 0
 * for numbers, false for booleans. Several values are declared both on DataBean and on
 * DtModelBean, and nothing here keeps the two copies in step.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.approvalflow.viewholder.bean.ApproveReadBean;
import com.approvalflow.viewholder.bean.FlowUserInfoBean;
import com.approvalflow.viewholder.bean.NodeHisListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a single field, data, to whatever BaseBean declares. No constructor is written, so the
 * implicit no-argument one leaves data null until setData runs or a mapper fills it.
 */
public class ApproveDetailBean extends BaseBean {

    /**
     * Stays null when the payload is absent, so a chain such as
     * getData().getDtModel().getTotalAmount() throws NullPointerException unless each step is
     * checked first.
     */
    private DataBean data;


    /**
     * Returns the stored DataBean itself, not a copy; a change made through the returned object is
     * seen by every other holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing ApproveDetailBean instance. It
     * keeps the per-approval view values (flags, counts, informant history, user list) next to the
     * DtModelBean document.
     */
    public static class DataBean {
        /**
         * Defaults to false when never set; it is independent of showHistory below, and nothing in
         * this class derives one flag from the other.
         */
        private boolean showFlowHis;
        private String bussId; //业务ID
        private String batchNo;
        /**
         * Counts are held as text, not numbers. Turning one into an int with Integer.parseInt
         * throws NumberFormatException for null or for any non-numeric text, so callers need a
         * guard before doing arithmetic.
         */
        private String readCount;
        private String informantCount;
        private DtModelBean dtModel;
        /**
         * A null list and an empty list are different states here; nothing converts one into the
         * other, so callers iterating it must handle null themselves.
         */
        private List<ActType> userList;
        /**
         * Declared as ArrayList rather than List, so only an ArrayList (or subclass) can be
         * stored; the setter keeps the caller's instance as passed.
         */
        private ArrayList<ApproveReadBean> flowInformantHisList;
        /**
         * A primitive int, so an absent value and an explicit 0 both read back as 0 and cannot be
         * told apart.
         */
        private int readButton;
        /**
         * The same name is declared again in DtModelBean; the two fields are separate storage, and
         * setting one leaves the other unchanged.
         */
        private String xmlOrderNo;
        private boolean showHistory;


        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public String getBussId() {
            return bussId;
        }

        public void setBussId(String bussId) {
            this.bussId = bussId;
        }

        public boolean isShowFlowHis() {
            return showFlowHis;
        }

        public void setShowFlowHis(boolean showFlowHis) {
            this.showFlowHis = showFlowHis;
        }

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public String getInformantCount() {
            return informantCount;
        }

        public void setInformantCount(String informantCount) {
            this.informantCount = informantCount;
        }

        public DtModelBean getDtModel() {
            return dtModel;
        }

        public void setDtModel(DtModelBean dtModel) {
            this.dtModel = dtModel;
        }


        /**
         * The accessor name differs from the field name: code that reads fields by name sees
         * flowInformantHisList, while code that derives property names from getters sees
         * flowInformantHisInfo, so any mapping key must match the style the mapper uses.
         */
        public ArrayList<ApproveReadBean> getFlowInformantHisInfo() {
            return flowInformantHisList;
        }

        public void setFlowInformantHisInfo(ArrayList<ApproveReadBean> flowInformantHisList) {
            this.flowInformantHisList = flowInformantHisList;
        }

        /**
         * Returns 0 both when the value was never supplied and when it was supplied as 0.
         */
        public int getReadButton() {
            return readButton;
        }

        public void setReadButton(int readButton) {
            this.readButton = readButton;
        }

        public List<ActType> getUserList() {
            return userList;
        }

        public void setUserList(List<ActType> userList) {
            this.userList = userList;
        }

        public String getXmlOrderNo() {
            return xmlOrderNo;
        }

        public void setXmlOrderNo(String xmlOrderNo) {
            this.xmlOrderNo = xmlOrderNo;
        }


        /**
         * Defaults to false; reading it says nothing about showFlowHis, which is stored
         * separately.
         */
        public boolean isShowHistory() {
            return showHistory;
        }

        public void setShowHistory(boolean showHistory) {
            this.showHistory = showHistory;
        }


        /**
         * The document model: identifiers, audit state, amounts, fee fields, flow node lists, trip
         * and subsidy links and risk-check lists. Many members are typed Object, so their shape is
         * fixed only by what the mapper produces, not by this class.
         */
        public static class DtModelBean {

            /**
             * The int fields in this block default to 0 when never supplied, so 0 cannot be told
             * apart from an absent value.
             */
            private int openTag;
            private String profitCenter;
            private String id;
            private int subsidyComputeWay;
            /**
             * A float keeps about seven significant decimal digits: 1234567.89 is stored as
             * 1234567.875, because floats between 2^20 and 2^21 are spaced 0.125 apart. Larger
             * amounts lose cents this way.
             */
            private float totalAmount;
            private int reimbursementId;
            private String orderNo;
            private int companyId;
            private String auditState;
            /**
             * Object-typed members such as costType, stayFlag, trainingFlag, publicFee and
             * otherFee carry no declared structure; a caller must test with instanceof before
             * casting, since a wrong cast throws ClassCastException.
             */
            private Object costType;
            private String costTypeAddInfo;
            private Object stayFlag;
            private Object trainingFlag;
            private SettlementSheetBean advanCarObj;
            private Object publicFee;
            private float foodFee;
            private Object otherFee;
            /**
             * The amount strings in this block are kept as text next to the float totalAmount;
             * nothing here parses them or checks that they agree with each other.
             */
            private String wbsamountStr;
            private String tripOrderNo;
            private String xmlOrderNo;
            private String obtainAmountFlag;
            private String costCenterAmountStr;
            /**
             * personTotalAmount and platformTotalAmount are typed Object, unlike the float
             * totalAmount, so they cannot be used in arithmetic without a cast or conversion by
             * the caller.
             */
            private Object personTotalAmount;
            private String orderFormAmountStr;
            private Object platformTotalAmount;
            private ActSubsidyResultBean subsidyResult;
            private DtContentDetailBeanX dtContentDetail;
            private List<NodeHisListBean> flowNodeList;
            private DtContentDetailDidiBean dtContentDetailDidi;
            private BizTripInfoVoBean bizTripInfoVo;//差旅申请单信息
            /**
             * Typed with ReimburseListBean.DataBean.ResultBean, so any change to that class
             * changes what this field can hold and how it is filled.
             */
            private ReimburseListBean.DataBean.ResultBean histReimbursementListVo;
            /**
             * The field is named businessDetailBean but its type is BusinessTemplateBean.Data, not
             * BusinessDetailBean; the accessors below keep this name.
             */
            private BusinessTemplateBean.Data businessDetailBean;
            private List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean> orgSettingSubsidyVoList;

            /**
             * Typed Object here, while BizTripInfoVoBean declares its own costCenter as String;
             * the two are unrelated fields with different types.
             */
            private Object costCenter;

            private int createUser;
            /**
             * Shares its element type with flowNodeList but is a separate list; filling one does
             * not fill the other.
             */
            private List<NodeHisListBean> flowNodeHisVoList;
            private List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean> individDtComponent4AppList;
            private FlowUserInfoBean flowUserInfo;
            private String tempName;
            private long createTime;
            /**
             * The explicit 0 equals the Java default, so the field reads 0 both when never set and
             * when set to 0.
             */
            private int dragSort = 0;
            /**
             * Kept as an int rather than a boolean, so callers compare it with numbers; an absent
             * value reads as 0.
             */
            private int whetherReadOnly;
            private int attachmentCount;
            private Object pageView;
            /**
             * The three fields below repeat names declared on DataBean; they are independent
             * copies, and a value set at one level is not visible at the other.
             */
            private ArrayList<ApproveReadBean> flowInformantHisList;
            private String informantCount;
            private String readCount;
            private DidiApproveDetailBean didiInfoForAuditDTO;
            private ExceedingStandardApplyBean.DataBean bizOverBookingInfoDTO;

            private List<SubsidyRelationBean> scheduleObjs;

            /**
             * Only a getter is declared for this field, so outside code cannot assign it through
             * an accessor; it gets a value only when the field itself is written, as a field-based
             * mapper does, and otherwise stays null.
             */
            private CreateReimbData clockInfoReimDetailNew;

            /**
             * The two risk lists share the SystemCheckListBean element type but are stored apart;
             * each may be null independently of the other.
             */
            private List<SystemCheckListBean> bizTripRiskTaskMsgDetailDtoList;
            private List<SystemCheckListBean> bizReimRiskTaskMsgDetailDtoList;


            /**
             * Returns the stored list itself, so adding or removing entries through the result
             * changes this bean.
             */
            public List<SystemCheckListBean> getBizTripRiskTaskMsgDetailDtoList() {
                return bizTripRiskTaskMsgDetailDtoList;
            }

            public void setBizTripRiskTaskMsgDetailDtoList(List<SystemCheckListBean> bizTripRiskTaskMsgDetailDtoList) {
                this.bizTripRiskTaskMsgDetailDtoList = bizTripRiskTaskMsgDetailDtoList;
            }

            public List<SystemCheckListBean> getBizReimRiskTaskMsgDetailDtoList() {
                return bizReimRiskTaskMsgDetailDtoList;
            }

            public void setBizReimRiskTaskMsgDetailDtoList(List<SystemCheckListBean> bizReimRiskTaskMsgDetailDtoList) {
                this.bizReimRiskTaskMsgDetailDtoList = bizReimRiskTaskMsgDetailDtoList;
            }

            /**
             * The only accessor for this field; see the field declaration for how it gets a value.
             */
            public CreateReimbData getClockInfoReimDetailNew() {
                return clockInfoReimDetailNew;
            }

            public ExceedingStandardApplyBean.DataBean getBizOverBookingInfoDTO() {
                return bizOverBookingInfoDTO;
            }

            public void setBizOverBookingInfoDTO(ExceedingStandardApplyBean.DataBean bizOverBookingInfoDTO) {
                this.bizOverBookingInfoDTO = bizOverBookingInfoDTO;
            }

            public List<SubsidyRelationBean> getScheduleObjs() {
                return scheduleObjs;
            }

            public void setScheduleObjs(List<SubsidyRelationBean> scheduleObjs) {
                this.scheduleObjs = scheduleObjs;
            }

            public String getCostTypeAddInfo() {
                return costTypeAddInfo;
            }

            public void setCostTypeAddInfo(String costTypeAddInfo) {
                this.costTypeAddInfo = costTypeAddInfo;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            /**
             * Returns Object; callers need a type check before using the value as text or as a
             * structure.
             */
            public Object getCostCenter() {
                return costCenter;
            }

            public void setCostCenter(Object costCenter) {
                this.costCenter = costCenter;
            }

            public BizTripInfoVoBean getBizTripInfoVo() {
                return bizTripInfoVo;
            }

            public void setBizTripInfoVo(BizTripInfoVoBean bizTripInfoVo) {
                this.bizTripInfoVo = bizTripInfoVo;
            }

            /**
             * Same naming split as on DataBean: the field is flowInformantHisList while the
             * accessors use FlowInformantHisInfo.
             */
            public ArrayList<ApproveReadBean> getFlowInformantHisInfo() {
                return flowInformantHisList;
            }

            public void setFlowInformantHisInfo(ArrayList<ApproveReadBean> flowInformantHisList) {
                this.flowInformantHisList = flowInformantHisList;
            }

            public int getCreateUser() {
                return createUser;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            /**
             * A long, so large values such as millisecond counts fit; no unit or range check is
             * made here.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            /**
             * Audit state is free text; nothing here restricts it to a fixed set of values.
             */
            public String getAuditState() {
                return auditState;
            }

            public void setAuditState(String auditState) {
                this.auditState = auditState;
            }

            public Object getOtherFee() {
                return otherFee;
            }

            public void setOtherFee(Object otherFee) {
                this.otherFee = otherFee;
            }

            public String getInformantCount() {
                return informantCount;
            }

            public void setInformantCount(String informantCount) {
                this.informantCount = informantCount;
            }

            public String getReadCount() {
                return readCount;
            }

            public void setReadCount(String readCount) {
                this.readCount = readCount;
            }

            /**
             * Returns Object; see the field block note on converting before arithmetic.
             */
            public Object getPersonTotalAmount() {
                return personTotalAmount;
            }

            public void setPersonTotalAmount(Object personTotalAmount) {
                this.personTotalAmount = personTotalAmount;
            }

            public Object getStayFlag() {
                return stayFlag;
            }

            public void setStayFlag(Object stayFlag) {
                this.stayFlag = stayFlag;
            }

            public Object getTrainingFlag() {
                return trainingFlag;
            }

            public void setTrainingFlag(Object trainingFlag) {
                this.trainingFlag = trainingFlag;
            }

            public String getTripOrderNo() {
                return tripOrderNo;
            }

            public void setTripOrderNo(String tripOrderNo) {
                this.tripOrderNo = tripOrderNo;
            }

            public Object getPlatformTotalAmount() {
                return platformTotalAmount;
            }

            public void setPlatformTotalAmount(Object platformTotalAmount) {
                this.platformTotalAmount = platformTotalAmount;
            }

            public Object getPublicFee() {
                return publicFee;
            }

            public void setPublicFee(Object publicFee) {
                this.publicFee = publicFee;
            }

            /**
             * Returns the live list; the result may be null when the response omitted it.
             */
            public List<NodeHisListBean> getFlowNodeList() {
                return flowNodeList;
            }

            public void setFlowNodeList(List<NodeHisListBean> flowNodeList) {
                this.flowNodeList = flowNodeList;
            }

            public Object getCostType() {
                return costType;
            }

            public void setCostType(Object costType) {
                this.costType = costType;
            }

            public Object getPageView() {
                return pageView;
            }

            public void setPageView(Object pageView) {
                this.pageView = pageView;
            }

            public int getAttachmentCount() {
                return attachmentCount;
            }

            public void setAttachmentCount(int attachmentCount) {
                this.attachmentCount = attachmentCount;
            }

            /**
             * The accessor drops the Str suffix: getter-based mapping sees costCenterAmount while
             * field-based mapping sees costCenterAmountStr.
             */
            public String getCostCenterAmount() {
                return costCenterAmountStr;
            }

            public void setCostCenterAmount(String costCenterAmountStr) {
                this.costCenterAmountStr = costCenterAmountStr;
            }

            /**
             * As with getCostCenterAmount, the property name orderFormAmount differs from the
             * field orderFormAmountStr.
             */
            public String getOrderFormAmount() {
                return orderFormAmountStr;
            }

            public void setOrderFormAmount(String orderFormAmountStr) {
                this.orderFormAmountStr = orderFormAmountStr;
            }

            public int getWhetherReadOnly() {
                return whetherReadOnly;
            }

            public void setWhetherReadOnly(int whetherReadOnly) {
                this.whetherReadOnly = whetherReadOnly;
            }

            public int getOpenTag() {
                return openTag;
            }

            public void setOpenTag(int openTag) {
                this.openTag = openTag;
            }

            public String getProfitCenter() {
                return profitCenter;
            }

            public void setProfitCenter(String profitCenter) {
                this.profitCenter = profitCenter;
            }


            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getSubsidyComputeWay() {
                return subsidyComputeWay;
            }

            public void setSubsidyComputeWay(int subsidyComputeWay) {
                this.subsidyComputeWay = subsidyComputeWay;
            }

            /**
             * Returns the float as stored; any rounding from the float conversion shown at the
             * field has already happened, so exact decimal comparison of amounts may fail.
             */
            public float getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(float totalAmount) {
                this.totalAmount = totalAmount;
            }

            /**
             * reimbursementId is an int while id is a String; the two identifiers have different
             * types and are never converted into each other here.
             */
            public int getReimbursementId() {
                return reimbursementId;
            }

            public void setReimbursementId(int reimbursementId) {
                this.reimbursementId = reimbursementId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }


            public List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean> getIndividDtComponent4AppList() {
                return individDtComponent4AppList;
            }

            public void setIndividDtComponent4AppList(List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean> individDtComponent4AppList) {
                this.individDtComponent4AppList = individDtComponent4AppList;
            }

            public FlowUserInfoBean getFlowUserInfo() {
                return flowUserInfo;
            }

            public void setFlowUserInfo(FlowUserInfoBean flowUserInfo) {
                this.flowUserInfo = flowUserInfo;
            }


            /**
             * Lowercase w followed by BSAmount: getter-based mapping derives a property name from
             * this casing, which differs from the field wbsamountStr.
             */
            public String getwBSAmount() {
                return wbsamountStr;
            }

            public void setwBSAmount(String wbsamountStr) {
                this.wbsamountStr = wbsamountStr;
            }


            /**
             * Reads 0 unless setDragSort has stored another value.
             */
            public int getDragSort() {
                return dragSort;
            }

            public void setDragSort(int dragSort) {
                this.dragSort = dragSort;
            }

            public List<NodeHisListBean> getFlowNodeHisVoList() {
                return flowNodeHisVoList;
            }

            public void setFlowNodeHisVoList(List<NodeHisListBean> flowNodeHisVoList) {
                this.flowNodeHisVoList = flowNodeHisVoList;
            }

            public ReimburseListBean.DataBean.ResultBean getHistReimbursementListVo() {
                return histReimbursementListVo;
            }

            public void setHistReimbursementListVo(ReimburseListBean.DataBean.ResultBean histReimbursementListVo) {
                this.histReimbursementListVo = histReimbursementListVo;
            }


            public DtContentDetailBeanX getDtContentDetail() {
                return dtContentDetail;
            }

            public void setDtContentDetail(DtContentDetailBeanX dtContentDetail) {
                this.dtContentDetail = dtContentDetail;
            }


            public String getTempName() {
                return tempName;
            }

            public void setTempName(String tempName) {
                this.tempName = tempName;
            }

            /**
             * Same float precision limit as totalAmount, about seven significant digits.
             */
            public float getFoodFee() {
                return foodFee;
            }

            public void setFoodFee(float foodFee) {
                this.foodFee = foodFee;
            }


            /**
             * Returns null when no subsidy result was supplied; nothing here computes one.
             */
            public ActSubsidyResultBean getSubsidyResult() {
                return subsidyResult;
            }

            public void setSubsidyResult(ActSubsidyResultBean subsidyResult) {
                this.subsidyResult = subsidyResult;
            }

            public DtContentDetailDidiBean getDtContentDetailDidi() {
                return dtContentDetailDidi;
            }

            public void setDtContentDetailDidi(DtContentDetailDidiBean dtContentDetailDidi) {
                this.dtContentDetailDidi = dtContentDetailDidi;
            }

            public BusinessTemplateBean.Data getBusinessDetailBean() {
                return businessDetailBean;
            }

            public void setBusinessDetailBean(BusinessTemplateBean.Data businessDetailBean) {
                this.businessDetailBean = businessDetailBean;
            }

            public SettlementSheetBean getAdvanCarObj() {
                return advanCarObj;
            }

            public void setAdvanCarObj(SettlementSheetBean advanCarObj) {
                this.advanCarObj = advanCarObj;
            }

            public String getObtainAmountFlag() {
                return obtainAmountFlag;
            }

            public void setObtainAmountFlag(String obtainAmountFlag) {
                this.obtainAmountFlag = obtainAmountFlag;
            }

            public String getXmlOrderNo() {
                return xmlOrderNo;
            }

            public void setXmlOrderNo(String xmlOrderNo) {
                this.xmlOrderNo = xmlOrderNo;
            }

            public List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean> getOrgSettingSubsidyVoList() {
                return orgSettingSubsidyVoList;
            }

            public void setOrgSettingSubsidyVoList(List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean> orgSettingSubsidyVoList) {
                this.orgSettingSubsidyVoList = orgSettingSubsidyVoList;
            }

            public DidiApproveDetailBean getDidiInfoForAuditDTO() {
                return didiInfoForAuditDTO;
            }

            public void setDidiInfoForAuditDTO(DidiApproveDetailBean didiInfoForAuditDTO) {
                this.didiInfoForAuditDTO = didiInfoForAuditDTO;
            }

            /**
             * Has the same id, dtContent, templateId and createTime fields as the other
             * content-detail classes, but reimOrderNo in place of relationId. As a distinct type
             * it cannot be assigned to those classes; data moves between them only by copying
             * field by field.
             */
            public static class DtContentDetailDidiBean {

                private int id;
                /**
                 * Content is kept as one raw string; nothing in this class parses or checks its
                 * format.
                 */
                private String dtContent;
                private int templateId;
                private long createTime;
                private String reimOrderNo;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getDtContent() {
                    return dtContent;
                }

                public void setDtContent(String dtContent) {
                    this.dtContent = dtContent;
                }

                public int getTemplateId() {
                    return templateId;
                }

                public void setTemplateId(int templateId) {
                    this.templateId = templateId;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public String getReimOrderNo() {
                    return reimOrderNo;
                }

                public void setReimOrderNo(String reimOrderNo) {
                    this.reimOrderNo = reimOrderNo;
                }
            }

            /**
             * Trip application record nested in the document; many members are typed Object, and
             * it carries its own dtContentDetail of a separate nested class.
             */
            public static class BizTripInfoVoBean {

                private int companyId;
                private String orderNo;
                private String id;
                /**
                 * deptName, deptId, userMap, pageView, proposerName and the other Object members
                 * here need instanceof checks before casting.
                 */
                private Object deptName;
                private String costType;
                private Object deptId;
                private String reason;
                private int createUser;
                private String travelType;
                /**
                 * An int flag, read as 0 when absent; no allowed values are enforced here.
                 */
                private int isRelation;
                private String trafficTool;
                private Object costTypeAddInfo;
                /**
                 * Typed Object here, while DtModelBean declares a field of the same name as
                 * List<NodeHisListBean>; a caller cannot iterate this one without a cast.
                 */
                private Object flowNodeHisVoList;
                /**
                 * Start and end are independent longs; nothing checks that startDate is not after
                 * endDate.
                 */
                private long startDate;
                private long endDate;
                private int proposerId;
                /**
                 * accompanyId and accompanyName are single strings each; nothing here splits them
                 * or checks that they line up entry for entry.
                 */
                private String accompanyId;
                private String accompanyName;
                private String travelCity;
                /**
                 * String-typed here, unlike DtModelBean.costCenter, which is Object.
                 */
                private String costCenter;
                private String profitCenter;
                private String travelCityName;
                private Object userMap;
                private Object pageView;
                private Object proposerName;
                private String deptCity;
                private long createTime;
                private Object reimbursementIdList;
                private Object auditUser;
                private String auditState;
                /**
                 * Defaults to false when never supplied.
                 */
                private boolean showReimbursement;
                private String trainingCourseNumber;
                private DtContentDetailBean dtContentDetail;
                private Object dtTemplate;
                private String companyName;
                private String travelStatus;

                public int getCompanyId() {
                    return companyId;
                }

                public void setCompanyId(int companyId) {
                    this.companyId = companyId;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Object getDeptName() {
                    return deptName;
                }

                public void setDeptName(Object deptName) {
                    this.deptName = deptName;
                }

                public String getCostType() {
                    return costType;
                }

                public void setCostType(String costType) {
                    this.costType = costType;
                }

                public Object getDeptId() {
                    return deptId;
                }

                public void setDeptId(Object deptId) {
                    this.deptId = deptId;
                }

                public String getReason() {
                    return reason;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public int getCreateUser() {
                    return createUser;
                }

                public void setCreateUser(int createUser) {
                    this.createUser = createUser;
                }

                public String getTravelType() {
                    return travelType;
                }

                public void setTravelType(String travelType) {
                    this.travelType = travelType;
                }

                public int getIsRelation() {
                    return isRelation;
                }

                public void setIsRelation(int isRelation) {
                    this.isRelation = isRelation;
                }

                public String getTrafficTool() {
                    return trafficTool;
                }

                public void setTrafficTool(String trafficTool) {
                    this.trafficTool = trafficTool;
                }

                public Object getCostTypeAddInfo() {
                    return costTypeAddInfo;
                }

                public void setCostTypeAddInfo(Object costTypeAddInfo) {
                    this.costTypeAddInfo = costTypeAddInfo;
                }

                /**
                 * Returns Object; see the field note for why a cast is needed before use as a
                 * list.
                 */
                public Object getFlowNodeHisVoList() {
                    return flowNodeHisVoList;
                }

                public void setFlowNodeHisVoList(Object flowNodeHisVoList) {
                    this.flowNodeHisVoList = flowNodeHisVoList;
                }

                /**
                 * Returned unchanged; the comparison with getEndDate, if needed, is left to
                 * callers.
                 */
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

                public int getProposerId() {
                    return proposerId;
                }

                public void setProposerId(int proposerId) {
                    this.proposerId = proposerId;
                }

                public String getAccompanyId() {
                    return accompanyId;
                }

                public void setAccompanyId(String accompanyId) {
                    this.accompanyId = accompanyId;
                }

                public String getAccompanyName() {
                    return accompanyName;
                }

                public void setAccompanyName(String accompanyName) {
                    this.accompanyName = accompanyName;
                }

                public String getTravelCity() {
                    return travelCity;
                }

                public void setTravelCity(String travelCity) {
                    this.travelCity = travelCity;
                }

                public String getCostCenter() {
                    return costCenter;
                }

                public void setCostCenter(String costCenter) {
                    this.costCenter = costCenter;
                }

                public String getProfitCenter() {
                    return profitCenter;
                }

                public void setProfitCenter(String profitCenter) {
                    this.profitCenter = profitCenter;
                }


                public String getTravelStatus() {
                    return travelStatus;
                }

                public void setTravelStatus(String travelStatus) {
                    this.travelStatus = travelStatus;
                }

                public String getTravelCityName() {
                    return travelCityName;
                }

                public void setTravelCityName(String travelCityName) {
                    this.travelCityName = travelCityName;
                }

                public Object getUserMap() {
                    return userMap;
                }

                public void setUserMap(Object userMap) {
                    this.userMap = userMap;
                }

                public Object getPageView() {
                    return pageView;
                }

                public void setPageView(Object pageView) {
                    this.pageView = pageView;
                }

                public Object getProposerName() {
                    return proposerName;
                }

                public void setProposerName(Object proposerName) {
                    this.proposerName = proposerName;
                }

                public String getDeptCity() {
                    return deptCity;
                }

                public void setDeptCity(String deptCity) {
                    this.deptCity = deptCity;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public Object getReimbursementIdList() {
                    return reimbursementIdList;
                }

                public void setReimbursementIdList(Object reimbursementIdList) {
                    this.reimbursementIdList = reimbursementIdList;
                }

                public Object getAuditUser() {
                    return auditUser;
                }

                public void setAuditUser(Object auditUser) {
                    this.auditUser = auditUser;
                }

                public String getAuditState() {
                    return auditState;
                }

                public void setAuditState(String auditState) {
                    this.auditState = auditState;
                }

                public boolean isShowReimbursement() {
                    return showReimbursement;
                }

                public void setShowReimbursement(boolean showReimbursement) {
                    this.showReimbursement = showReimbursement;
                }

                public String getTrainingCourseNumber() {
                    return trainingCourseNumber;
                }

                public void setTrainingCourseNumber(String trainingCourseNumber) {
                    this.trainingCourseNumber = trainingCourseNumber;
                }

                public DtContentDetailBean getDtContentDetail() {
                    return dtContentDetail;
                }

                public void setDtContentDetail(DtContentDetailBean dtContentDetail) {
                    this.dtContentDetail = dtContentDetail;
                }

                public Object getDtTemplate() {
                    return dtTemplate;
                }

                public void setDtTemplate(Object dtTemplate) {
                    this.dtTemplate = dtTemplate;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                /**
                 * Declares exactly the same five fields as DtContentDetailBeanX, but the two are
                 * separate classes, so an instance of one cannot be used where the other is
                 * expected.
                 */
                public static class DtContentDetailBean {

                    private int id;
                    private String dtContent;
                    private int templateId;
                    private long createTime;
                    /**
                     * relationId is a String while id is an int; they are separate identifiers
                     * with different types.
                     */
                    private String relationId;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getDtContent() {
                        return dtContent;
                    }

                    public void setDtContent(String dtContent) {
                        this.dtContent = dtContent;
                    }

                    public int getTemplateId() {
                        return templateId;
                    }

                    public void setTemplateId(int templateId) {
                        this.templateId = templateId;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public String getRelationId() {
                        return relationId;
                    }

                    public void setRelationId(String relationId) {
                        this.relationId = relationId;
                    }
                }

            }

            /**
             * The content-detail class used directly by DtModelBean; it matches
             * BizTripInfoVoBean.DtContentDetailBean field for field but is its own type.
             */
            public static class DtContentDetailBeanX {

                private int id;
                /**
                 * Content is stored as an opaque string; parsing, if any, happens outside this
                 * class.
                 */
                private String dtContent;
                private int templateId;
                private long createTime;
                /**
                 * Kept as text, so a numeric id from elsewhere must be converted before
                 * comparison.
                 */
                private String relationId;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getDtContent() {
                    return dtContent;
                }

                public void setDtContent(String dtContent) {
                    this.dtContent = dtContent;
                }

                public int getTemplateId() {
                    return templateId;
                }

                public void setTemplateId(int templateId) {
                    this.templateId = templateId;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                /**
                 * Returns null when no relation id was supplied.
                 */
                public String getRelationId() {
                    return relationId;
                }

                public void setRelationId(String relationId) {
                    this.relationId = relationId;
                }
            }


        }


    }

}
