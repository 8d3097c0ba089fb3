/*
 * Models a reimbursement approval response as a tree of nested beans. The top-level data holds the
 * actual amount, node info, read and informant counters, a history flag, a system-check flag and
 * an order number. Its dtModel carries the flow user info, the approval-node history list and a
 * ClockInfoReimburseDetailBean. That detail bean holds risk-task messages, label and data rows in
 * InfoBean, and richer label/value rows with a risk level in ReceivePaymentInfo, plus two int
 * fields that start at 0. Every accessor passes values straight through, so unset lists and beans
 * read as null and callers must walk the tree with null checks.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.approvalflow.viewholder.bean.ApproveReadBean;
import com.approvalflow.viewholder.bean.FlowUserInfoBean;
import com.approvalflow.viewholder.bean.NodeHisListBean;

import java.util.ArrayList;
import java.util.List;

public class PatrolReimburseApprovalBean extends BaseBean {

    /**
     * Stays null until setData is called, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so instances need no outer PatrolReimburseApprovalBean and hold no reference
     * to one.
     */
    public static class DataBean {
        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        /**
         * The amount is kept as a String, so any arithmetic on it requires the caller to parse it
         * first.
         */
        private String actualAmount;

        public DtModelBean getDtModel() {
            return dtModel;
        }

        public void setDtModel(DtModelBean dtModel) {
            this.dtModel = dtModel;
        }

        private DtModelBean dtModel;

        /**
         * This accessor pair is named FlowInformantHisInfo but reads and writes the field
         * flowInformantHisList. Anything that maps by field name sees flowInformantHisList, while
         * anything that maps by accessor name sees flowInformantHisInfo.
         */
        public ArrayList<ApproveReadBean> getFlowInformantHisInfo() {
            return flowInformantHisList;
        }

        public void setFlowInformantHisInfo(ArrayList<ApproveReadBean> flowInformantHisInfo) {
            this.flowInformantHisList = flowInformantHisInfo;
        }

        /**
         * Declared as ArrayList rather than List, so setFlowInformantHisInfo accepts only an
         * ArrayList.
         */
        private ArrayList<ApproveReadBean> flowInformantHisList;

        public String getInformantCount() {
            return informantCount;
        }

        public void setInformantCount(String informantCount) {
            this.informantCount = informantCount;
        }

        /**
         * informantCount and readCount are Strings, not ints, so they are null rather than 0 when
         * never set.
         */
        private String informantCount;

        public NodeInfoBean getNodeInfo() {
            return nodeInfo;
        }

        public void setNodeInfo(NodeInfoBean nodeInfo) {
            this.nodeInfo = nodeInfo;
        }

        private NodeInfoBean nodeInfo;

        public int getReadButton() {
            return readButton;
        }

        public void setReadButton(int readButton) {
            this.readButton = readButton;
        }

        /**
         * readButton reads 0 when unset, and this bean does not restrict it to particular values.
         */
        private int readButton;

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        private String readCount;

        public boolean isShowHistory() {
            return showHistory;
        }

        public void setShowHistory(boolean showHistory) {
            this.showHistory = showHistory;
        }

        /**
         * Defaults to false when never set.
         */
        private boolean showHistory;

        public String getSystemCheckFlag() {
            return systemCheckFlag;
        }

        public void setSystemCheckFlag(String systemCheckFlag) {
            this.systemCheckFlag = systemCheckFlag;
        }

        /**
         * systemCheckFlag is text, so comparisons on it must be string comparisons, and a missing
         * value is null.
         */
        private String systemCheckFlag;

        public String getOderNoSm4() {
            return oderNoSm4;
        }

        public void setOderNoSm4(String oderNoSm4) {
            this.oderNoSm4 = oderNoSm4;
        }

        private String oderNoSm4;

        /**
         * Groups the flow user info, the clock-in reimbursement detail and the node history list,
         * each null until set.
         */
        public static class DtModelBean {
            public FlowUserInfoBean getFlowUserInfo() {
                return flowUserInfo;
            }

            public void setFlowUserInfo(FlowUserInfoBean flowUserInfo) {
                this.flowUserInfo = flowUserInfo;
            }

            private FlowUserInfoBean flowUserInfo;



            public ClockInfoReimburseDetailBean getClockInfoReimDeitail() {
                return clockInfoReimDeitail;
            }

            public void setClockInfoReimDeitail(ClockInfoReimburseDetailBean clockInfoReimDeitail) {
                this.clockInfoReimDeitail = clockInfoReimDeitail;
            }

            private ClockInfoReimburseDetailBean clockInfoReimDeitail;




            public List<NodeHisListBean> getFlowNodeHisVoList() {
                return flowNodeHisVoList;
            }

            public void setFlowNodeHisVoList(List<NodeHisListBean> flowNodeHisVoList) {
                this.flowNodeHisVoList = flowNodeHisVoList;
            }

            private List<NodeHisListBean> flowNodeHisVoList;

            public static class ClockInfoReimburseDetailBean {
                public int getDragSort() {
                    return dragSort;
                }

                public void setDragSort(int dragSort) {
                    this.dragSort = dragSort;
                }

                /**
                 * Explicitly set to 0, matching the int default, so an instance built without this
                 * value still reads 0.
                 */
                private int dragSort=0;

                public List<SystemCheckListBean> getDtClockRiskTaskMsgList() {
                    return dtClockRiskTaskMsgList;
                }

                public void setDtClockRiskTaskMsgList(List<SystemCheckListBean> dtClockRiskTaskMsgList) {
                    this.dtClockRiskTaskMsgList = dtClockRiskTaskMsgList;
                }

                /**
                 * The list is returned as stored, so changes made through the getter affect this
                 * bean.
                 */
                private List<SystemCheckListBean> dtClockRiskTaskMsgList;



                public List<InfoBean> getBaseFlowAppDetailDtoList() {
                    return baseFlowAppDetailDtoList;
                }

                public void setBaseFlowAppDetailDtoList(List<InfoBean> baseFlowAppDetailDtoList) {
                    this.baseFlowAppDetailDtoList = baseFlowAppDetailDtoList;
                }

                private List<InfoBean> baseFlowAppDetailDtoList;

                /**
                 * Like dragSort, this starts at 0, and only its setter changes it.
                 */
                private int openTag=0;

                public int getOpenTag() {
                    return openTag;
                }

                public void setOpenTag(int openTag) {
                    this.openTag = openTag;
                }

                public List<ReceivePaymentInfo> getSummaryBaseFlowAppDetailDtoList() {
                    return summaryBaseFlowAppDetailDtoList;
                }

                public void setSummaryBaseFlowAppDetailDtoList(List<ReceivePaymentInfo> summaryBaseFlowAppDetailDtoList) {
                    this.summaryBaseFlowAppDetailDtoList = summaryBaseFlowAppDetailDtoList;
                }

                private List<ReceivePaymentInfo> summaryBaseFlowAppDetailDtoList;

                /**
                 * One row of label, value, data and otherLabel strings plus an int riskLevel that
                 * reads 0 when not set.
                 */
                public static class ReceivePaymentInfo {
                   private String label;
                   private String value;
                   private String data;
                   private String otherLabel;
                   private int riskLevel;

                    public String getLabel() {
                        return label;
                    }

                    public void setLabel(String label) {
                        this.label = label;
                    }

                    public String getData() {
                        return data;
                    }

                    public void setData(String data) {
                        this.data = data;
                    }



                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getOtherLabel() {
                        return otherLabel;
                    }

                    public void setOtherLabel(String otherLabel) {
                        this.otherLabel = otherLabel;
                    }

                    public int getRiskLevel() {
                        return riskLevel;
                    }

                    public void setRiskLevel(int riskLevel) {
                        this.riskLevel = riskLevel;
                    }

                    /**
                     * Prints label, data, value, then otherLabel under the key otherDate, then
                     * riskLevel quoted like the strings. For example,
                     * ReceivePaymentInfo{label='A', data='B', value='C', otherDate='D',
                     * riskLevel='2'}.
                     */
                    @Override
                    public String toString() {
                        return "ReceivePaymentInfo{" +
                                "label='" + label + '\'' +
                                ", data='" + data + '\'' +
                                ", value='" + value + '\'' +
                                ", otherDate='" + otherLabel + '\'' +
                                ", riskLevel='" + riskLevel + '\'' +
                                '}';
                    }

                }
                /**
                 * A simpler row with only label and data strings, lacking the value, otherLabel
                 * and riskLevel of ReceivePaymentInfo.
                 */
                public static class InfoBean {
                   private String label;
                   private String data;

                    public String getLabel() {
                        return label;
                    }

                    public void setLabel(String label) {
                        this.label = label;
                    }

                    public String getData() {
                        return data;
                    }

                    public void setData(String data) {
                        this.data = data;
                    }

                    /**
                     * Produces output such as InfoBean{label='A', data='B'}. A null field prints
                     * as the word null inside the quotes.
                     */
                    @Override
                    public String toString() {
                        return "InfoBean{" +
                                "label='" + label + '\'' +
                                ", data='" + data + '\'' +
                                '}';
                    }
                }

            }




        }
    }
}
