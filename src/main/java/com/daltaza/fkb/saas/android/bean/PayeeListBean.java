/*
 * PayeeListBean wraps a paged list of people who can be picked as payees. DataBean carries one
 * page of ListBean entries, with total page and size counts, the page index and a has-next-page
 * flag. Each ListBean extends CommonCityBean and implements Personnel, so one record serves both
 * kinds of list. For the city-style list its code is the userId and its path is deptName. For the
 * people-style list it gives name, phone, pinyin and initials. Most overrides replace null or
 * empty fields with "" or "#", so list code gets non-null text. select and defaultBankCard are
 * kept on the client only.
 */
package com.daltaza.fkb.saas.android.bean;

import app.ui.listener.Personnel;

import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.jalbevia.trip.common.bean.city.CommonCityBean;

import java.util.List;

public class PayeeListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Returned exactly as stored, so callers must allow for null when no list was set.
         */
        private List<ListBean> list;
        private int totalPage;
        private int totalSize;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        /**
         * There is no setter for this field, so code here can only read it; it stays false unless
         * filled outside the setters.
         */
        private boolean nextPage;// 是否还有下一页
        private int pageIndex;

        public boolean isNextPage() {
            return nextPage;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        /**
         * Each of these accessors reads only this record's own fields, so an entry can be shown or
         * keyed without any other state.
         */
        public static class ListBean extends CommonCityBean implements Personnel {

            private String chSpell;
            private int deptId;
            private String deptName;
            private String mobile;// 手机号
            private int positionId;
            private String positionName;
            private String profitCenter;
            private String profitCenterName;
            private String spellHead;
            private String userId;// 主数据id（用户ID）
            private String userName;// 用户名
            private String userType;

            public String getChSpell() {
                return chSpell;
            }

            /**
             * Exposes userId as the city code. Unlike getKey, this can return null when userId is
             * unset.
             */
            @Override
            public String getCityCode() {
                return userId;
            }

            /**
             * Uses deptName as the path, and returns null when it is unset.
             */
            @Override
            public String getCityPath() {
                return deptName;
            }

            @Override
            public String getContent1() {
                if (TextUtils.isEmpty(userName)) {
                    return "";
                }
                return userName;
            }

            @Override
            public String getContent1Extension() {
                return "";
            }

            @Override
            public String getContent2() {
                if (TextUtils.isEmpty(mobile)) {
                    return "";
                }
                return mobile;
            }

            /**
             * Always returns "" and never deptName; getDeptName returns the real department.
             */
            public String getDepartmentName() {
                return "";
            }

            public int getDeptId() {
                return deptId;
            }

            public String getDeptName() {
                return deptName;
            }

            /**
             * Every entry reports this same fixed item type, whatever its data.
             */
            @Override
            public int getItemType() {
                return 11005;
            }

            /**
             * Returns chSpell, or "#" only when it is null; an empty chSpell comes back as "".
             * getPinYin follows the same rule.
             */
            @Override
            public String getJianPin() {
                return chSpell == null ? "#" : chSpell;
            }

            public String getMobile() {
                return TextUtils.isEmpty(mobile) ? "" : mobile;
            }

            @Override
            public String getPersonalName() {
                if (TextUtils.isEmpty(userName)) {
                    return "";
                }
                return userName;
            }

            @Override
            public String getPhoneNumber() {
                if (TextUtils.isEmpty(mobile)) {
                    return "";
                }
                return mobile;
            }

            @Override
            public String getPinYin() {
                return chSpell == null ? "#" : chSpell;
            }

            public int getPositionId() {
                return positionId;
            }

            public String getPositionName() {
                return positionName;
            }

            @Override
            public String getPostName() {
                return "";
            }

            public String getProfitCenter() {
                return profitCenter;
            }

            public String getProfitCenterName() {
                return profitCenterName;
            }

            /**
             * Joins userName as stored with the mobile via getMobile, separated by two spaces. For
             * example, userName "Li" with no mobile gives "Li  ".
             */
            @Override
            public String getShowName() {
                return userName + "  " + getMobile();
            }

            @Override
            public String getSpellHead() {
                // The whole string must be letters only, and "+" needs at least one character. So
                // "ab" returns "ab", while "a1", "" and null all return "#".
                return (spellHead != null && spellHead.matches("[a-zA-Z]+")) ? spellHead : "#";
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            private String code;// 人员编码
            private String unitName;// 所在单位
            /**
             * Has a getter but no setter in this class.
             */
            private java.util.List<com.jalbevia.trip.reimbursement.bean.BankCard> bankList;// 收款账户

            public String getCode() {
                return code;
            }

            public String getUnitName() {
                return unitName;
            }

            public java.util.List<com.jalbevia.trip.reimbursement.bean.BankCard> getBankList() {
                return bankList;
            }

            /** Whether the payee lists show this person as picked (kept on the client only). */
            private boolean select;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getUserType() {
                return userType;
            }

            @Override
            public String getInitial() {
                // Uses the same letters-only test as getSpellHead, but returns just the first
                // character, or "" instead of "#". For example, "zh" gives "z" and "3x" gives "".
                if (TextUtils.isEmpty(spellHead)) {
                    return "";
                }
                if (spellHead.matches("[a-zA-Z]+")) {
                    return String.valueOf(spellHead.charAt(0));
                } else {
                    return "";
                }
            }

            @Override
            public String getUserTypeValue() {
                if (TextUtils.isEmpty(userType)) {
                    return "";
                }
                return userType;
            }

            /**
             * Every entry is reported as internal and optional, whatever its data.
             */
            @Override
            public boolean isExternalPersonnel() {
                return false;
            }

            @Override
            public boolean isOptional() {
                return true;
            }

            public void setChSpell(String chSpell) {
                this.chSpell = chSpell;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setPositionId(int positionId) {
                this.positionId = positionId;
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

            /**
             * Stores the raw value; filtering happens on read in getSpellHead and getInitial.
             */
            @Override
            public void setSpellHead(String spellHead) {
                this.spellHead = spellHead;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            private String erpAccount;// ERP 账号
            /**
             * Kept apart from userName; getName returns this field, not userName.
             */
            private String name;// 收款人名称
            /** The card a pick returns: the first of bankList until another is chosen (client only). */
            private com.jalbevia.trip.reimbursement.bean.BankCard defaultBankCard;

            public String getErpAccount() {
                return erpAccount;
            }

            public String getName() {
                return name;
            }

            public com.jalbevia.trip.reimbursement.bean.BankCard getDefaultBankCard() {
                return defaultBankCard;
            }

            public void setDefaultBankCard(com.jalbevia.trip.reimbursement.bean.BankCard defaultBankCard) {
                this.defaultBankCard = defaultBankCard;
            }

            /**
             * Returns userId, or "" when it is null or empty, so the key is never null.
             */
            @Override
            public String getKey() {
                if (TextUtils.isEmpty(userId)) {
                    return "";
                }
                return userId;
            }
        }
    }
}
