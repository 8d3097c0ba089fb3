/*
 * Models a staff record as a BaseBean subclass whose payload is a single nested DataBean. DataBean
 * mixes paging inputs (pageIndex, pageSize, start, usePage, useLike) with profile, organization,
 * position, cost and profit center data, bank details and three untyped lists. Access is through
 * plain getters and setters with one exception: getCostCenterName turns a stored null into an
 * empty string, while every other reference getter returns its field as stored, null included.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class StaffDetailsBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check it before reading any staff field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested holder of sixty-three fields. It has no toString, equals or hashCode, so two
     * instances with equal values still compare unequal and print in the default Object form.
     */
    public static class DataBean {

        /**
         * pageIndex, pageSize and start sit beside the record fields. Nothing here links them, so
         * start is not computed from pageIndex and pageSize and must be set on its own.
         */
        private int pageIndex;
        private int pageSize;
        private int start;
        /**
         * usePage and useLike are ints, not booleans, so any int value is accepted; the code gives
         * no meaning to particular values.
         */
        private int usePage;
        private int useLike;
        /**
         * Defaults to 0 when unset, so this class alone cannot tell a zero id from a missing one.
         */
        private int id;
        /**
         * userStatus and status are two separate int fields with independent accessors; setting
         * one leaves the other unchanged.
         */
        private int userStatus;
        private int status;
        /**
         * orgId is numeric, while orgCode and orgName are Strings; none of them is filled from
         * another here.
         */
        private int orgId;
        private int type;
        private int sex;
        private String receiver;
        private String nickName;
        private String userName;
        private String password;
        private String tel;
        private String mobile;
        private String email;
        /**
         * bankName and bankNo are both Strings, so leading zeros in bankNo are kept as given.
         */
        private String bankName;
        private String bankNo;
        /**
         * alia is a String with plain accessors; nothing here relates it to nickName or userName.
         */
        private String alia;
        /**
         * department is a String and departmentId an int. Each has its own setter, so the two can
         * be set to values that do not match.
         */
        private String department;
        private int departmentId;
        /**
         * position is an int, and positionName below is a separate String; neither setter updates
         * the other.
         */
        private int position;
        private String orgName;
        private String avatarOriginal;
        /**
         * ifRegUsc and ifOpenCtrip are int flags rather than booleans, so reading one gives a raw
         * number that callers must interpret; each defaults to 0.
         */
        private int ifRegUsc;
        private int ifOpenCtrip;
        private int customerLevel;
        private String supplierNum;
        private String erpAccount;
        private String erpCode;
        private String bookingRange;
        private String supCostCenter;
        /**
         * ctripCardType is an int that this class neither checks nor maps to a name; it defaults
         * to 0.
         */
        private int ctripCardType;
        private int resourceFor;
        /**
         * needResetPwd is an int, not a boolean, and its getter returns the raw number unchanged.
         */
        private int needResetPwd;
        private String subAccountType;
        private String subAccountName;
        private int faceStatus;
        private String authorizerName;
        private String authorizerCard;
        private String costCenterName;
        /**
         * isSgccStaff is an int despite the is prefix, so its getter is getIsSgccStaff rather than
         * a boolean isX form.
         */
        private int isSgccStaff;
        private String positionName;
        /**
         * positionLevel (int) and positionLevelName (String) are kept side by side with no mapping
         * between them here.
         */
        private int positionLevel;
        private String positionLevelName;
        private String card;
        private String profitCenterName;
        /**
         * isDel, like isSgccStaff, is an int with getIsDel and setIsDel accessors and accepts any
         * int value.
         */
        private int isDel;
        private String nationality;
        /**
         * createDate and updateDate are longs with no unit or time-zone handling here; both
         * default to 0 when never set.
         */
        private long createDate;
        private long updateDate;
        private String orgCode;
        private int systemRoleId;
        private String roleName;
        private String tag;
        /**
         * costCenter and profitCenter are Strings held apart from costCenterName and
         * profitCenterName; only costCenterName gets a null guard in its getter.
         */
        private String costCenter;
        private String profitCenter;
        /**
         * The three lists use the wildcard List<?>, so elements come back only as Object, and the
         * setters accept a list of any element type.
         */
        private List<?> certificateVo;
        private List<?> companyRankVo;
        private List<?> companyRanks;
        /**
         * A single String, not a list; any splitting into separate values is left to whoever reads
         * it.
         */
        private String disableBookingProduct;

        public String getAlia() {
            return alia;
        }

        public String getAuthorizerCard() {
            return authorizerCard;
        }

        public String getAuthorizerName() {
            return authorizerName;
        }

        public String getAvatarOriginal() {
            return avatarOriginal;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getBookingRange() {
            return bookingRange;
        }

        public String getCard() {
            return card;
        }

        /**
         * Returns the same list instance that was set, so changes a caller makes to it are visible
         * through this bean.
         */
        public List<?> getCertificateVo() {
            return certificateVo;
        }

        public List<?> getCompanyRankVo() {
            return companyRankVo;
        }

        public List<?> getCompanyRanks() {
            return companyRanks;
        }

        public String getCostCenter() {
            return costCenter;
        }

        public String getCostCenterName() {
            // Returns an empty string when the field is null, so callers can append or compare the
            // result without a null check. The field itself still holds null, and no other getter
            // here does this.
            return costCenterName == null ? "" : costCenterName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getCtripCardType() {
            return ctripCardType;
        }

        public int getCustomerLevel() {
            return customerLevel;
        }

        public String getDepartment() {
            return department;
        }

        public int getDepartmentId() {
            return departmentId;
        }

        public String getDisableBookingProduct() {
            return disableBookingProduct;
        }

        public String getEmail() {
            return email;
        }

        public String getErpAccount() {
            return erpAccount;
        }

        public String getErpCode() {
            return erpCode;
        }

        public int getFaceStatus() {
            return faceStatus;
        }

        public int getId() {
            return id;
        }

        public int getIfOpenCtrip() {
            return ifOpenCtrip;
        }

        public int getIfRegUsc() {
            return ifRegUsc;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getIsSgccStaff() {
            return isSgccStaff;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNationality() {
            return nationality;
        }

        public int getNeedResetPwd() {
            return needResetPwd;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public int getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getPassword() {
            return password;
        }

        public int getPosition() {
            return position;
        }

        public int getPositionLevel() {
            return positionLevel;
        }

        public String getPositionLevelName() {
            return positionLevelName;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getProfitCenter() {
            return profitCenter;
        }

        public String getProfitCenterName() {
            // Unlike getCostCenterName, returns null when profitCenterName was never set.
            return profitCenterName;
        }

        public String getReceiver() {
            return receiver;
        }

        public int getResourceFor() {
            return resourceFor;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getSex() {
            return sex;
        }

        public int getStart() {
            return start;
        }

        public int getStatus() {
            return status;
        }

        public String getSubAccountName() {
            return subAccountName;
        }

        public String getSubAccountType() {
            return subAccountType;
        }

        public String getSupCostCenter() {
            return supCostCenter;
        }

        public String getSupplierNum() {
            return supplierNum;
        }

        public int getSystemRoleId() {
            return systemRoleId;
        }

        public String getTag() {
            return tag;
        }

        public String getTel() {
            return tel;
        }

        public int getType() {
            return type;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public int getUseLike() {
            return useLike;
        }

        public int getUsePage() {
            return usePage;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public void setAlia(String alia) {
            this.alia = alia;
        }

        public void setAuthorizerCard(String authorizerCard) {
            this.authorizerCard = authorizerCard;
        }

        public void setAuthorizerName(String authorizerName) {
            this.authorizerName = authorizerName;
        }

        public void setAvatarOriginal(String avatarOriginal) {
            this.avatarOriginal = avatarOriginal;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setBookingRange(String bookingRange) {
            this.bookingRange = bookingRange;
        }

        public void setCard(String card) {
            this.card = card;
        }

        /**
         * Keeps the passed list by reference, so later changes by the caller show through
         * getCertificateVo.
         */
        public void setCertificateVo(List<?> certificateVo) {
            this.certificateVo = certificateVo;
        }

        public void setCompanyRankVo(List<?> companyRankVo) {
            this.companyRankVo = companyRankVo;
        }

        public void setCompanyRanks(List<?> companyRanks) {
            this.companyRanks = companyRanks;
        }

        public void setCostCenter(String costCenter) {
            this.costCenter = costCenter;
        }

        /**
         * Stores null as given; the empty-string fallback happens only on read, in
         * getCostCenterName.
         */
        public void setCostCenterName(String costCenterName) {
            this.costCenterName = costCenterName;
        }

        /**
         * No range check, so a negative or zero value is stored as given.
         */
        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setCtripCardType(int ctripCardType) {
            this.ctripCardType = ctripCardType;
        }

        public void setCustomerLevel(int customerLevel) {
            this.customerLevel = customerLevel;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setDepartmentId(int departmentId) {
            this.departmentId = departmentId;
        }

        public void setDisableBookingProduct(String disableBookingProduct) {
            this.disableBookingProduct = disableBookingProduct;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setErpAccount(String erpAccount) {
            this.erpAccount = erpAccount;
        }

        public void setErpCode(String erpCode) {
            this.erpCode = erpCode;
        }

        public void setFaceStatus(int faceStatus) {
            this.faceStatus = faceStatus;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIfOpenCtrip(int ifOpenCtrip) {
            this.ifOpenCtrip = ifOpenCtrip;
        }

        public void setIfRegUsc(int ifRegUsc) {
            this.ifRegUsc = ifRegUsc;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setIsSgccStaff(int isSgccStaff) {
            this.isSgccStaff = isSgccStaff;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setNeedResetPwd(int needResetPwd) {
            this.needResetPwd = needResetPwd;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setPositionLevel(int positionLevel) {
            this.positionLevel = positionLevel;
        }

        public void setPositionLevelName(String positionLevelName) {
            this.positionLevelName = positionLevelName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public void setProfitCenter(String profitCenter) {
            this.profitCenter = profitCenter;
        }

        public void setProfitCenterName(String profitCenterName) {
            this.profitCenterName = profitCenterName;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setResourceFor(int resourceFor) {
            this.resourceFor = resourceFor;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubAccountName(String subAccountName) {
            this.subAccountName = subAccountName;
        }

        public void setSubAccountType(String subAccountType) {
            this.subAccountType = subAccountType;
        }

        public void setSupCostCenter(String supCostCenter) {
            this.supCostCenter = supCostCenter;
        }

        public void setSupplierNum(String supplierNum) {
            this.supplierNum = supplierNum;
        }

        public void setSystemRoleId(int systemRoleId) {
            this.systemRoleId = systemRoleId;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setUseLike(int useLike) {
            this.useLike = useLike;
        }

        public void setUsePage(int usePage) {
            this.usePage = usePage;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }
    }
}
