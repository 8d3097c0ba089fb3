/*
 * Models a grouped list of people. SelectPersonNewBean extends BaseBean and holds one DataBean,
 * which carries cost center settings and a list of SectionBean groups, each with a spellHead and a
 * list of ListBean people. ListBean implements Personnel and builds display strings from its raw
 * fields with null checks, so most of those methods return "" instead of null. Data flows from
 * getData to getSection, then to each section's getList, then to the Personnel methods of each
 * person.
 */
package com.daltaza.fkb.saas.android.bean;

import app.ui.listener.Personnel;

import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SelectPersonNewBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean multiCostCenter;
        private String costCenterNo;

        private List<SectionBean> section;

        public boolean isMultiCostCenter() {
            return multiCostCenter;
        }

        public void setMultiCostCenter(boolean multiCostCenter) {
            this.multiCostCenter = multiCostCenter;
        }

        public String getCostCenterNo() {
            return costCenterNo;
        }

        public void setCostCenterNo(String costCenterNo) {
            this.costCenterNo = costCenterNo;
        }

        public List<SectionBean> getSection() {
            // Substitutes a fresh empty ArrayList when section is null, so callers can loop
            // without a check. Adding to that returned list does not store it, so the next call
            // still returns a new empty list.
            return section==null?new ArrayList<SectionBean>():section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        public static class SectionBean {
            private String spellHead;

            private List<ListBean> list;

            public String getSpellHead() {
                return spellHead;
            }

            public void setSpellHead(String spellHead) {
                this.spellHead = spellHead;
            }

            /**
             * Unlike getSection, this returns null when no list was set.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean  implements Personnel{
                private String mobile;
                private String costCenterName;
                private String costCenterNo;
                private String userType;
                private boolean hasGraying;

                public boolean isHasGraying() {
                    return hasGraying;
                }

                public void setHasGraying(boolean hasGraying) {
                    this.hasGraying = hasGraying;
                }

                public String getUserType() {
                    return userType;
                }

                public void setUserType(String userType) {
                    this.userType = userType;
                }

                private int id;
                private String userName;
                private String spell;

                /**
                 * True only when userType is exactly "2"; null, "" and any other text, including "
                 * 2", give false.
                 */
                @Override
                public boolean isExternalPersonnel() {
                    if(TextUtils.isEmpty(userType)){
                        return false;
                    }else if(userType.equals("2")){
                        return true;
                    }else {
                        return false;
                    }
                }

                public String getCostCenterName() {
                    return costCenterName;
                }

                public String getCostCenterNo() {
                    return costCenterNo;
                }

                /**
                 * Falls back to "" when userName is null or empty, while getPersonalName returns
                 * userName raw, possibly null.
                 */
                @Override
                public String getContent1() {
                   return  TextUtils.isEmpty(getUserName())? "":getUserName();
                }

                /**
                 * Returns "" whenever costCenterName is null, even if a mobile is set; otherwise
                 * it returns the mobile or "". For example, costCenterName "Sales" with mobile
                 * null gives "".
                 */
                @Override
                public String getContent1Extension() {
                    if(costCenterName==null){
                        return "";
                    }else {
                        return TextUtils.isEmpty(getMobile()) ? "" : getMobile();
                    }
                }



                /**
                 * Tests costCenterNo but returns other fields. With no costCenterNo it returns
                 * mobile, which may be null; with a costCenterNo it returns costCenterName or "".
                 */
                @Override
                public String getContent2() {
                    if(costCenterNo==null){
                        return mobile;
                    }
                    return TextUtils.isEmpty(costCenterName)? "":costCenterName;
                }

                /**
                 * Prefers costCenterName, falling back to mobile and then to "". The checks keep
                 * each branch non-null, so the concatenation never yields the text "null"; for
                 * example, costCenterName null with mobile "" gives "".
                 */
                public String getDepartmentName() {
                    return ""+(costCenterName==null?TextUtils.isEmpty(mobile)? "":mobile:costCenterName);
                }

                /**
                 * matches tests the whole string against a single letter, so only a one-character
                 * spell such as "b" is returned as is. "ab" or "3" give "#", and null or "" give
                 * "".
                 */
                @Override
                public String getInitial() {
                    return TextUtils.isEmpty(spell)? "":spell.matches("[a-zA-Z]")?spell:"#";
                }

                @Override
                public String getPostName() {
                    return "";
                }

                @Override
                public String getPhoneNumber() {
                    return TextUtils.isEmpty(getMobile())? "":getMobile();
                }

                @Override
                public String getUserTypeValue() {
                    return "";
                }

                public String getMobile() {
                    return mobile;
                }

                public int getId() {
                    return id;
                }

                @Override
                public int getItemType() {
                    return 0;
                }

                /**
                 * Uses the int id as text, so an unset id gives "0" and two people without ids
                 * share that key.
                 */
                @Override
                public String getKey() {
                    return String.valueOf(getId());
                }

                @Override
                public boolean isOptional() {
                    return true;
                }

                @Override
                public String getPersonalName() {
                    return getUserName();
                }

                public void setCostCenterName(String costCenterName) {
                    this.costCenterName = costCenterName;
                }


                public void setCostCenterNo(String costCenterNo) {
                    this.costCenterNo = costCenterNo;
                }

                public String getUserName() {
                    return userName;
                }

                public String getSpell() {
                    return spell;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }


                public void setId(int id) {
                    this.id = id;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setSpell(String spell) {
                    this.spell = spell;
                }
            }
        }
    }
}
