package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PostCalcShareAmountBean implements Serializable {
    private String deptList;
    private String waitShareAmount;
    private String shareRule;
    private String companyId;
    private String costTypeCode;
    private String deptCode;

    public void setDeptList(String deptList) {
        this.deptList = deptList;
    }

    public void setWaitShareAmount(String waitShareAmount) {
        this.waitShareAmount = waitShareAmount;
    }

    public void setShareRule(String shareRule) {
        this.shareRule = shareRule;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCostTypeCode(String costTypeCode) {
        this.costTypeCode = costTypeCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public static class ApprotionDepartment implements Serializable {
        private String code;
        private String name;

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
