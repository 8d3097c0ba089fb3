/*
 * Models a ride approval template. Data carries business result fields, an order number, an
 * approval-flow history list, a BodyBean with the form's component list and template id, a
 * DtModelBean with audit text and flow nodes, and boolean switches for actions and history views.
 * Data, body, orderNo, flowObject and the body's fields have setters, so a caller can swap the
 * component list or template id on an existing object before passing it on.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import com.approvalflow.viewholder.bean.NodeHisListBean;

public class DiDiTemplateBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data part in one step.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * bizCode is an int here, while DidiCarCheckBean keeps it as a String, so it is read as a
         * number.
         */
        private int bizCode;
        private BodyBean body;
        private String messageTitle;
        private String message;
        private String orderNo;
        /**
         * The element type comes from the approval flow view holder package, so this list can be
         * handed to that code as it is.
         */
        private List<NodeHisListBean> flowNodeHisVoList;
        private String flowStatusDesc;
        /**
         * Written through setFlowObject, but no code in this class reads it.
         */
        private String flowObject;
        private DtModelBean dtModel;
        /**
         * Every boolean from here down reads false when never set, so an unset action or view
         * switch counts as off.
         */
        private boolean canModify;
        private boolean canCancel;
        private boolean canEdit;
        private boolean showFlowHis;
        private boolean flowIsOK;
        private boolean showHistory;

        public int getBizCode() {
            return bizCode;
        }

        public BodyBean getBody() {
            return body;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getMessage() {
            return message;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public List<NodeHisListBean> getFlowNodeHisVoList() {
            return flowNodeHisVoList;
        }

        public String getFlowStatusDesc() {
            return flowStatusDesc;
        }

        public void setFlowObject(String flowObject) {
            this.flowObject = flowObject;
        }

        public DtModelBean getDtModel() {
            return dtModel;
        }

        public boolean isCanModify() {
            return canModify;
        }

        public boolean isCanCancel() {
            return canCancel;
        }

        public boolean isCanEdit() {
            return canEdit;
        }

        public boolean isShowFlowHis() {
            return showFlowHis;
        }

        public boolean isFlowIsOK() {
            return flowIsOK;
        }

        public boolean isShowHistory() {
            return showHistory;
        }

        public static class BodyBean implements Serializable {
            /**
             * Reuses ApplyDetailBean's component type, so template components and apply detail
             * components share one shape.
             */
            private List<ApplyDetailBean.DataBean.DtComponentListBean> dtComponentList;
            /**
             * A long, unlike the int templateId in CostTypeBean options, so ids beyond the int
             * range fit.
             */
            private long templateId;

            public List<ApplyDetailBean.DataBean.DtComponentListBean> getDtComponentList() {
                return dtComponentList;
            }

            public void setDtComponentList(List<ApplyDetailBean.DataBean.DtComponentListBean> dtComponentList) {
                this.dtComponentList = dtComponentList;
            }

            public long getTemplateId() {
                return templateId;
            }

            public void setTemplateId(long templateId) {
                this.templateId = templateId;
            }
        }
        public static class DtModelBean implements Serializable {
            /**
             * Kept as a String, not a parsed object; callers that need its fields parse it
             * themselves.
             */
            private String didiInfoForAuditDTO;
            /**
             * Raw List with no element type, so each element needs a cast.
             */
            private List flowNodeList;

            public String getDidiInfoForAuditDTO() {
                return didiInfoForAuditDTO;
            }

            public List getFlowNodeList() {
                return flowNodeList;
            }

        }
    }
}
