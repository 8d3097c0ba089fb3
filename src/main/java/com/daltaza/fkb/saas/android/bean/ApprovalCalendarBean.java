/*
 * Holds one approval response as a tree of plain data holders. The top level keeps the BaseBean
 * fields plus one DataBean. DataBean carries read and informant counts, a read button value, a
 * history flag, node info and a DtModelBean. DtModelBean holds the node history list, the flow
 * user and a CalendarAuditDTOBean, which lists the submitted dates, totals, per-day clock-in
 * detail, check messages and the rejection fields. No member computes anything: each getter
 * returns its field, and each setter stores the reference it receives, so lists are shared with
 * the caller and not copied.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.approvalflow.viewholder.bean.ApproveReadBean;
import com.approvalflow.viewholder.bean.FlowUserInfoBean;
import com.approvalflow.viewholder.bean.NodeHisListBean;

import java.util.ArrayList;
import java.util.List;

public class ApprovalCalendarBean extends BaseBean {
    /**
     * This field is public and also reachable through getData and setData, so a direct write and a
     * setter call change the same reference. It is null until something assigns it.
     */
    public ApprovalCalendarBean.DataBean data;

    public ApprovalCalendarBean.DataBean getData() {
        return data;
    }

    public void setData(ApprovalCalendarBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {


        /**
         * The accessors for this field are getFlowInformantHisInfo and setFlowInformantHisInfo,
         * and their names do not match the field. Renaming one side leaves the other unchanged,
         * and anything that maps by field name sees flowInformantHisList.
         */
        private ArrayList<ApproveReadBean> flowInformantHisList;
        private String oderNoSm4;
        /**
         * readCount and informantCount are strings rather than numbers. Any arithmetic or
         * comparison on them needs parsing first and must cope with null when a value was never
         * set.
         */
        private String readCount;
        private String informantCount;
        /**
         * This flag is false until setShowHistory is called, so an absent value looks the same as
         * an explicit false.
         */
        private boolean showHistory;

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        private String actualAmount;

        public int getReadButton() {
            return readButton;
        }

        public void setReadButton(int readButton) {
            this.readButton = readButton;
        }

        /**
         * readButton is a primitive int, so an unset value reads as 0 and cannot be told apart
         * from an explicit 0.
         */
        private int readButton;


        /**
         * nodeInfo is null until setNodeInfo runs.
         */
        private NodeInfoBean nodeInfo;


        public String getOderNoSm4() {
            return oderNoSm4;
        }

        public void setOderNoSm4(String oderNoSm4) {
            this.oderNoSm4 = oderNoSm4;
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

        public ArrayList<ApproveReadBean> getFlowInformantHisInfo() {
            return flowInformantHisList;
        }

        public void setFlowInformantHisInfo(ArrayList<ApproveReadBean> list) {
            // Keeps the given list itself, so later edits to that list show through the getter.
            this.flowInformantHisList = list;
        }

        public NodeInfoBean getNodeInfo() {
            return nodeInfo;
        }

        public boolean isShowHistory() {
            return showHistory;
        }

        public void setShowHistory(boolean showHistory) {
            this.showHistory = showHistory;
        }

        public void setNodeInfo(NodeInfoBean nodeInfo) {
            this.nodeInfo = nodeInfo;
        }

        /**
         * dtModel is null until set. A caller that reads getDtModel().getCalendarAuditDTO() must
         * check both levels for null.
         */
        private DtModelBean dtModel;

        public DtModelBean getDtModel() {
            return dtModel;
        }

        public void setDtModel(DtModelBean dtModel) {
            this.dtModel = dtModel;
        }

        public static class DtModelBean {
            /**
             * Each history entry is a NodeHisListBean. The list is stored as given and is null
             * when never set.
             */
            private List<NodeHisListBean> flowNodeHisVoList;

            private ApprovalCalendarBean.DataBean.DtModelBean.CalendarAuditDTOBean calendarAuditDTO;

            /**
             * flowUserInfo is independent of the history list above, and either one can be null
             * while the other is filled.
             */
            private FlowUserInfoBean flowUserInfo;

            public FlowUserInfoBean getFlowUserInfo() {
                return flowUserInfo;
            }

            public void setFlowUserInfo(FlowUserInfoBean flowUserInfo) {
                this.flowUserInfo = flowUserInfo;
            }

            public List<NodeHisListBean> getFlowNodeHisVoList() {
                return flowNodeHisVoList;
            }

            public void setFlowNodeHisVoList(List<NodeHisListBean> flowNodeHisVoList) {
                this.flowNodeHisVoList = flowNodeHisVoList;
            }

            public ApprovalCalendarBean.DataBean.DtModelBean.CalendarAuditDTOBean getCalendarAuditDTO() {
                return calendarAuditDTO;
            }

            public void setCalendarAuditDTO(ApprovalCalendarBean.DataBean.DtModelBean.CalendarAuditDTOBean calendarAuditDTO) {
                this.calendarAuditDTO = calendarAuditDTO;
            }

            /**
             * Every field here is a reference type, so any value that was never set reads as null.
             * Amounts, day totals and the rejection marker are all kept as strings.
             */
            public static class CalendarAuditDTOBean {
                private String orderNo;
                private String orgId;
                private String userName;
                /**
                 * Each date is a plain string. Nothing here checks its format or order.
                 */
                private List<String> dates;
                private SubmitCalendarMonthVoBean submitCalendarMonthVo;
                private String userId;
                private String reimOrderNo;
                /**
                 * totalAmount and totalDays are strings, so "12" stays the text "12" rather than
                 * the number 12. Sums or comparisons need parsing first.
                 */
                private String totalAmount;
                private String totalDays;
                private DayClockInDetailBean dayClockInDetail;
                private String systemFlowStatus;
                private String systemFlowDesc;
                /**
                 * systemCheckMessages and dtClockRiskTaskMsgList share the element type
                 * SystemCheckListBean but are separate lists, each null until set.
                 */
                private List<SystemCheckListBean> systemCheckMessages;
                private List<SystemCheckListBean> dtClockRiskTaskMsgList;
                /**
                 * accountantRejected is a string, not a boolean, so tests on it must compare text.
                 * accountantRejectedReason is stored separately, and nothing here ties the two
                 * together.
                 */
                private String accountantRejected;
                private String accountantRejectedReason;

                public String getAccountantRejected() {
                    return accountantRejected;
                }

                public void setAccountantRejected(String accountantRejected) {
                    this.accountantRejected = accountantRejected;
                }

                public String getAccountantRejectedReason() {
                    return accountantRejectedReason;
                }

                public void setAccountantRejectedReason(String accountantRejectedReason) {
                    this.accountantRejectedReason = accountantRejectedReason;
                }

                public List<SystemCheckListBean> getDtClockRiskTaskMsgList() {
                    return dtClockRiskTaskMsgList;
                }

                public void setDtClockRiskTaskMsgList(List<SystemCheckListBean> dtClockRiskTaskMsgList) {
                    this.dtClockRiskTaskMsgList = dtClockRiskTaskMsgList;
                }

                public List<SystemCheckListBean> getSystemCheckMessages() {
                    return systemCheckMessages;
                }

                public void setSystemCheckMessages(List<SystemCheckListBean> systemCheckMessages) {
                    this.systemCheckMessages = systemCheckMessages;
                }

                public String getSystemFlowStatus() {
                    return systemFlowStatus;
                }

                public void setSystemFlowStatus(String systemFlowStatus) {
                    this.systemFlowStatus = systemFlowStatus;
                }

                public String getSystemFlowDesc() {
                    return systemFlowDesc;
                }

                public void setSystemFlowDesc(String systemFlowDesc) {
                    this.systemFlowDesc = systemFlowDesc;
                }

                public DayClockInDetailBean getDayClockInDetail() {
                    return dayClockInDetail;
                }

                public void setDayClockInDetail(DayClockInDetailBean dayClockInDetail) {
                    this.dayClockInDetail = dayClockInDetail;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public String getOrgId() {
                    return orgId;
                }

                public void setOrgId(String orgId) {
                    this.orgId = orgId;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public List<String> getDates() {
                    return dates;
                }

                public void setDates(List<String> dates) {
                    this.dates = dates;
                }

                public SubmitCalendarMonthVoBean getSubmitCalendarMonthVo() {
                    return submitCalendarMonthVo;
                }

                public void setSubmitCalendarMonthVo(SubmitCalendarMonthVoBean submitCalendarMonthVo) {
                    this.submitCalendarMonthVo = submitCalendarMonthVo;
                }


                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getReimOrderNo() {
                    return reimOrderNo;
                }

                public void setReimOrderNo(String reimOrderNo) {
                    this.reimOrderNo = reimOrderNo;
                }

                public String getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(String totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public String getTotalDays() {
                    return totalDays;
                }

                public void setTotalDays(String totalDays) {
                    this.totalDays = totalDays;
                }
            }
        }
    }
}
