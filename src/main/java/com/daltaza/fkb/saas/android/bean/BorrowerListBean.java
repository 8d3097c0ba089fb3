/*
 * Wraps a list of people with page and size counts. Each ListBean row answers for the same person
 * under several views: person-picker fields, list display lines, quick-search keys and an A-Z
 * index letter. Most views read the same few fields (userName, mobile, deptName, chSpell,
 * spellHead and userId), and several turn null or empty text into "" or "#" so callers always get
 * a string to show or sort on. Setters store raw values and all normalising happens at read time,
 * so a later setter call changes every view at once.
 */
package com.daltaza.fkb.saas.android.bean;

import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import app.ui.listener.Personnel;

import com.jalbevia.trip.common.bean.city.CommonCityBean;

import java.util.List;

/**
 * Top-level holder; data stays null until set, so callers should check it before reading the list.
 */
public class BorrowerListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * totalPage and totalSize are stored as given; nothing here checks them against the list's
     * length.
     */
    public static class DataBean {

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
         * The overridden getters either return a constant or read the private fields below at call
         * time, so nothing needs refreshing after a setter call.
         */
        public static class ListBean extends CommonCityBean implements Personnel {

            /**
             * 选人数据
             */
            @Override
            public String getPersonalName() {
                // TextUtils.isEmpty covers both null and "", so a row with no name shows as ""
                // rather than null.
                return TextUtils.isEmpty(userName) ? "" : userName;
            }
            @Override
            public String getPhoneNumber() {
                return TextUtils.isEmpty(mobile) ? "" : mobile;
            }
            @Override
            public String getShowName() {
                // Joins userName and the mobile with two spaces; getMobile maps a missing number
                // to "", so name "Li" with no mobile gives "Li  " with the trailing spaces kept.
                return userName + "  " + getMobile();
            }
            @Override
            public String getPostName() {
                // Fixed values: no post, department or user type text comes out of these getters,
                // and every row reports itself as not external.
                return "";
            }
            @Override
            public String getJianPin() {
                // Only null falls back to "#"; an empty chSpell is returned as "", unlike the
                // TextUtils checks used for names.
                return chSpell == null ? "#" : chSpell;
            }
            @Override
            public boolean isExternalPersonnel() {
                return false;
            }

            public String getDepartmentName() {
                return "";
            }
            @Override
            public String getUserTypeValue() {
                return "";
            }


            /**
             * 列表显示
             */
            @Override
            public String getContent1() {
                return TextUtils.isEmpty(userName) ? "" : userName;
            }
            @Override
            public String getContent1Extension() {
                return TextUtils.isEmpty(mobile) ? "" : mobile;
            }
            @Override
            public String getContent2() {
                return TextUtils.isEmpty(deptName) ? "" : deptName;
            }


            /**
             * 快查询
             */
            @Override
            public String getPinYin() {
                // Same rule as getJianPin, so the quick search and the picker see the same
                // spelling value.
                return chSpell == null ? "#" : chSpell;
            }
            @Override
            public String getCityCode() {
                // userId is passed through raw here, so it may be null, while getKey maps null or
                // empty to "".
                return userId;
            }
            @Override
            public String getCityPath() {
                return deptName;
            }


            /**
             * A-Z索引
             */
            @Override
            public String getInitial(){
                // Example: spellHead "Zhang" gives "Z"; "张" or "Z1" fails the letters-only regex
                // and gives "#"; null or "" returns "" before the regex runs. Case is kept, so
                // "zhang" gives lowercase "z".
                String key = "";
                if (TextUtils.isEmpty(spellHead)) {
                    return key;
                }
                if (spellHead.matches("[a-zA-Z]+")) {
                    key = String.valueOf(spellHead.charAt(0));
                } else {
                    key = "#";
                }
                return key;
            }
            @Override
            public String getKey(){
                return TextUtils.isEmpty(userId) ? "" : userId;
            }


            @Override
            public boolean isOptional() {
                // Every row reports itself as selectable; no field stands behind this value.
                return true;
            }


            /**
             * 分类条目的标识（搜索分类）
             */
            private int itemType;

            /**
             * Defaults to 0 until setItemType is called; it is the only view value stored here
             * rather than derived from other fields.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }


            private String chSpell;         // 用户名字拼音全拼（如：Xiaoming）
            private int deptId;             // 部门（公司）id
            private String deptName;        // 部门（公司）名称
            private String mobile;          // 手机号
            private int positionId;         // 岗位id
            private String positionName;    // 岗位名称
            private String profitCenter;    // 利润中心id
            private String profitCenterName;// 利润中心名称
            private String userId;          // 员工id
            private String userName;        // 员工名字
            private String userType;        // 员工类型
            private String spellHead;       // 姓氏字母

            public String getChSpell() {
                return chSpell;
            }

            @Override
            public String getSpellHead() {
                // Unlike getInitial, null and "" both give "#" here ("" fails the regex), and a
                // letters-only value is returned whole, so "Zhang" stays "Zhang".
                if (spellHead != null){
                    if (spellHead.matches("[a-zA-Z]+")) {
                        return spellHead;
                    }else{
                        return "#";
                    }
                }else{
                    return "#";
                }
            }

            public int getDeptId() {
                return deptId;
            }

            public String getDeptName() {
                return deptName;
            }

            /**
             * Never returns null: a missing mobile reads as "", which keeps getShowName free of a
             * "null" suffix.
             */
            public String getMobile() {
                return TextUtils.isEmpty(mobile) ? "" : mobile;
            }

            public int getPositionId() {
                return positionId;
            }

            public String getPositionName() {
                return positionName;
            }

            public String getProfitCenter() {
                return profitCenter;
            }

            public String getProfitCenterName() {
                return profitCenterName;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserType() {
                return userType;
            }

            public void setChSpell(String chSpell) {
                this.chSpell = chSpell;
            }

            @Override
            public void setSpellHead(String spellHead) {
                // Stores the raw value; getSpellHead and getInitial apply the letter check only
                // when read.
                this.spellHead = spellHead;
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

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }
}
