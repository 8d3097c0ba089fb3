/*
 * Carries an organisation profile as a response: OrganisationBean adds one data payload to what
 * BaseBean already holds, and the nested DataBean groups the organisation's own details with
 * details about the current user and a few paging values. The organisation's details include its
 * name, codes, address region, templates, finance contacts and int-valued settings. The user's
 * details include name, email, position and cost, ERP and profit centres. Every member is a
 * private field with a plain getter and setter, so no method validates, converts or supplies
 * defaults. Unset int and long fields read as 0 and unset String and List fields read as null, so
 * readers must null-check data and each String before use.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class OrganisationBean extends BaseBean {
    /**
     * The only field added here. It stays null until setData is called, so getData can return null
     * and callers must check it before reaching into DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer OrganisationBean and keeps no reference
     * to one.
     */
    public static class DataBean {
        /**
         * This is a separate int from ifAccountingSubject further down. The two have independent
         * accessors, and nothing here keeps them in step.
         */
        private int accountingSubject;
        /**
         * 地址
         */
        private String address;

        /**
         * applyTemplate and reimbursementTemplate are ints while approvalTemplate is a String, so
         * code that compares or passes template identifiers must handle the two types differently.
         */
        private int applyTemplate;

        private String applyTemplateName;

        private String approvalTemplate;
        private String approvalTemplateName;
        /**
         * payClosingDate is an int, while finalRepaymenDay and statementDay are Strings, so any
         * conversion between them is left to callers.
         */
        private int payClosingDate;
        /**
         * 账号状态
         */
        private int status;
        /**
         * 修改时间
         */
        private long updateDate;
        /**
         * 用户邮箱
         */
        private String userEmail;

        /**
         * 企业LOGO
         */
        private String logoMid;

        /**
         * usePage, pageIndex, pageSize and start sit in the same bean as the profile values. Like
         * every int here, they read as 0 until set.
         */
        private int usePage;

        /**
         * 企业简称
         */
        private String shortName;

        /**
         * id and pid are primitive ints, so a parent that was never set reads as 0 and cannot be
         * told apart from a real 0 by this bean alone.
         */
        private int id;

        /**
         * 企业父级ID
         */
        private int pid;

        /**
         * 所属系统的角色
         */
        private int systemRoleId;

        /**
         * 财务联系人
         */
        private String financeName;

        /**
         * 财务联系电话
         */
        private String financeTel;

        /**
         * 电话
         */
        private String mobile;

        /**
         * 当前用户名
         */
        private String userName;

        /**
         * 财务联系邮箱
         */
        private String financeEmail;

        /**
         * 报销模板
         */
        private int reimbursementTemplate;
        /**
         * 报销模板
         */
        private String reimbursementTemplateName;
        /**
         * 企业信息
         */
        private List<?> orgdicList;
        /**
         * 分页
         */
        private int pageIndex;
        /**
         * 企业名称
         */
        private String name;

        /**
         * ifOpenCtrip, ifGw, isCrossMoon, isDel, isMultiLevelExamine and ifAccountingSubject are
         * all stored as ints rather than booleans. This bean places no limit on which numbers they
         * hold, so callers decide how each value is read.
         */
        private int ifOpenCtrip;
        /**
         * 城市编码
         */
        private String city;

        /**
         * 区县编码
         */
        private String county;

        /**
         * 省份编码
         */
        private String province;
        /**
         * 结账日
         */
        private String finalRepaymenDay;
        /**
         * 职位
         */
        private String position;
        /**
         * 企业编码
         */
        private String code;

        /**
         * organType is an unrestricted int, and nothing here limits it to a known set of values.
         */
        private int organType;
        /**
         * 是否删除
         */
        private int isDel;

        /**
         * 当前用户的成本中心
         */
        private String costCenter;

        /**
         * 当前用户的成本中心 code
         */
        private String erpCode;

        /**
         * 当前用户的 利润中心
         */
        private String profitCenter;
        /**
         * 账单日
         */
        private String statementDay;
        /**
         * 报销时间是否跨月
         */
        private int isCrossMoon;

        private int ifGw;

        /**
         * openFunction is kept as one String, and any splitting or parsing of it happens outside
         * this bean.
         */
        private String openFunction;

        /**
         * Getters return the stored field as is. For String and List fields that value may be
         * null.
         */
        public int getAccountingSubject() {
            return accountingSubject;
        }

        public String getAddress() {
            return address;
        }

        public int getApplyTemplate() {
            return applyTemplate;
        }

        public String getApplyTemplateName() {
            return applyTemplateName;
        }

        public String getApprovalTemplate() {
            return approvalTemplate;
        }

        public String getApprovalTemplateName() {
            return approvalTemplateName;
        }

        public int getPayClosingDate() {
            return payClosingDate;
        }

        public int getStatus() {
            return status;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public String getLogoMid() {
            return logoMid;
        }

        public int getUsePage() {
            return usePage;
        }

        public String getShortName() {
            return shortName;
        }

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public int getSystemRoleId() {
            return systemRoleId;
        }

        public String getFinanceName() {
            return financeName;
        }

        public String getFinanceTel() {
            return financeTel;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserName() {
            return userName;
        }

        public String getFinanceEmail() {
            return financeEmail;
        }

        public int getReimbursementTemplate() {
            return reimbursementTemplate;
        }

        public String getReimbursementTemplateName() {
            return reimbursementTemplateName;
        }

        /**
         * The element type is a wildcard, so callers can read elements only as Object and must
         * cast to the type they expect. The list object itself is returned, so changes made
         * through it show up in this bean.
         */
        public List<?> getOrgdicList() {
            return orgdicList;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public String getName() {
            return name;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getCounty() {
            return county;
        }

        public String getFinalRepaymenDay() {
            return finalRepaymenDay;
        }

        public String getPosition() {
            return position;
        }

        public String getCode() {
            return code;
        }

        public int getOrganType() {
            return organType;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getIfOpenCtrip() {
            return ifOpenCtrip;
        }

        /**
         * Setters store the argument unchanged, with no null, range or format check, so a later
         * getter returns exactly what was last set.
         */
        public void setAccountingSubject(int accountingSubject) {
            this.accountingSubject = accountingSubject;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setApplyTemplate(int applyTemplate) {
            this.applyTemplate = applyTemplate;
        }

        public void setApplyTemplateName(String applyTemplateName) {
            this.applyTemplateName = applyTemplateName;
        }

        public void setApprovalTemplate(String approvalTemplate) {
            this.approvalTemplate = approvalTemplate;
        }

        public void setApprovalTemplateName(String approvalTemplateName) {
            this.approvalTemplateName = approvalTemplateName;
        }

        public void setPayClosingDate(int payClosingDate) {
            this.payClosingDate = payClosingDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public void setLogoMid(String logoMid) {
            this.logoMid = logoMid;
        }

        public void setUsePage(int usePage) {
            this.usePage = usePage;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setSystemRoleId(int systemRoleId) {
            this.systemRoleId = systemRoleId;
        }

        public void setFinanceName(String financeName) {
            this.financeName = financeName;
        }

        public void setFinanceTel(String financeTel) {
            this.financeTel = financeTel;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setFinanceEmail(String financeEmail) {
            this.financeEmail = financeEmail;
        }

        public void setReimbursementTemplate(int reimbursementTemplate) {
            this.reimbursementTemplate = reimbursementTemplate;
        }

        public void setReimbursementTemplateName(String reimbursementTemplateName) {
            this.reimbursementTemplateName = reimbursementTemplateName;
        }

        /**
         * The caller's list is kept itself rather than copied, so the caller and this bean share
         * the same list after the call.
         */
        public void setOrgdicList(List<?> orgdicList) {
            this.orgdicList = orgdicList;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIfOpenCtrip(int ifOpenCtrip) {
            this.ifOpenCtrip = ifOpenCtrip;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCounty(String county) {
            this.county = county;
        }


        public void setFinalRepaymenDay(String finalRepaymenDay) {
            this.finalRepaymenDay = finalRepaymenDay;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setOrganType(int organType) {
            this.organType = organType;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        /**
         * pageSize, start, ifAccountingSubject and isMultiLevelExamine are declared after their
         * accessors. Where a field sits in the class body has no effect, so they behave like the
         * other private fields.
         */
        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        private int pageSize;

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        private int start;

        /**
         * costCenter and erpCode are separate Strings with separate setters, so setting one never
         * updates the other.
         */
        public String getCostCenter() {
            return costCenter;
        }

        public void setCostCenter(String costCenter) {
            this.costCenter = costCenter;
        }

        public String getErpCode() {
            return erpCode;
        }

        public void setErpCode(String erpCode) {
            this.erpCode = erpCode;
        }

        public String getProfitCenter() {
            return profitCenter;
        }

        public void setProfitCenter(String profitCenter) {
            this.profitCenter = profitCenter;
        }


        /**
         * statementDay is kept as a String, not a number or date, so a caller doing date
         * arithmetic must parse it first.
         */
        public String getStatementDay() {
            return statementDay;
        }

        public void setStatementDay(String statementDay) {
            this.statementDay = statementDay;
        }

        public int getIsCrossMoon() {
            return isCrossMoon;
        }

        public void setIsCrossMoon(int isCrossMoon) {
            this.isCrossMoon = isCrossMoon;
        }

        public int getIfAccountingSubject() {
            return ifAccountingSubject;
        }

        public void setIfAccountingSubject(int ifAccountingSubject) {
            this.ifAccountingSubject = ifAccountingSubject;
        }

        private int ifAccountingSubject;

        public int getIfGw() {
            return ifGw;
        }

        public void setIfGw(int ifGw) {
            this.ifGw = ifGw;
        }

        public String getOpenFunction() {
            return openFunction;
        }

        public void setOpenFunction(String openFunction) {
            this.openFunction = openFunction;
        }

        /**
         * Like the other int settings, this reads as 0 whenever it was never set.
         */
        public int getIsMultiLevelExamine() {
            return isMultiLevelExamine;
        }

        public void setIsMultiLevelExamine(int isMultiLevelExamine) {
            this.isMultiLevelExamine = isMultiLevelExamine;
        }

        private int isMultiLevelExamine;
    }
}
