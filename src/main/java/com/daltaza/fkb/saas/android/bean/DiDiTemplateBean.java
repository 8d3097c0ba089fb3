package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DiDiTemplateBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String orderNo;
        private String flowObject;
        private String bizCode;
        private BodyBean body;
        private String messageTitle;
        private String message;
        private boolean canModify;
        private boolean canCancel;
        private boolean canEdit;
        private boolean showFlowHis;
        private List<NodeHisListBean> flowNodeHisVoList;
        private boolean flowIsOK;
        private String flowStatusDesc;
        private DtModelBean dtModel;
        private boolean showHistory;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setFlowObject(String flowObject) {
            this.flowObject = flowObject;
        }

        public String getBizCode() {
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

        public List<NodeHisListBean> getFlowNodeHisVoList() {
            return flowNodeHisVoList;
        }

        public boolean isFlowIsOK() {
            return flowIsOK;
        }

        public String getFlowStatusDesc() {
            return flowStatusDesc;
        }

        public DtModelBean getDtModel() {
            return dtModel;
        }

        public boolean isShowHistory() {
            return showHistory;
        }

        public static class BodyBean implements Serializable {
            private List<DtComponentListBean> dtComponentList;
            private int templateId;

            public List<DtComponentListBean> getDtComponentList() {
                return dtComponentList;
            }

            public void setDtComponentList(List<DtComponentListBean> dtComponentList) {
                this.dtComponentList = dtComponentList;
            }

            public int getTemplateId() {
                return templateId;
            }

            public void setTemplateId(int templateId) {
                this.templateId = templateId;
            }

        }
        public static class DtModelBean implements Serializable {
            private String didiInfoForAuditDTO;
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
