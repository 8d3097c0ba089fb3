/*
 * Write-only request body for a share-amount calculation. The caller sets the amount to split, the
 * rule, company, cost type and department, and a list of departments. No getters exist, so these
 * values are read only by reflective serialization.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PostCalcShareAmountBean implements Serializable {
    /**
     * Left at 0.0 if the caller never sets it.
     */
    private double waitShareAmount;
    private int shareRule;
    private String companyId;
    private String costTypeCode;
    private String deptCode;
    private List<ApprotionDepartment> deptList;

    public void setWaitShareAmount(double waitShareAmount) {
        this.waitShareAmount = waitShareAmount;
    }

    public void setShareRule(int shareRule) {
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

    public void setDeptList(List<ApprotionDepartment> deptList) {
        this.deptList = deptList;
    }

    /**
     * Code and name of one entry in deptList, also settable only.
     */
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
