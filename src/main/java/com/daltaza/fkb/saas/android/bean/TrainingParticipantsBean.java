/*
 * Holds the people available to pick for a training, grouped into sections. DataBean carries a
 * cost-center number, a multi-cost-center flag and SectionBean groups, each with a spellHead and a
 * list of ListBean people. ListBean implements Personnel, so a shared selection UI reads each
 * person through interface methods that derive the initial, selectability, external status, key
 * and display lines from the stored fields. Several of those lines depend on whether
 * costCenterName or costCenterNo is null, so the text a row shows depends on what the payload
 * filled in.
 */
package com.daltaza.fkb.saas.android.bean;

import app.ui.listener.Personnel;

import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class TrainingParticipantsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String costCenterNo;
        private boolean multiCostCenter;
        private List<SectionBean> section;

        public List<SectionBean> getSection() {
            // Returns a new empty ArrayList when section is null, so callers can iterate without a
            // null check. Items added to that list are not kept, because a fresh list is made on
            // each call.
            return section == null ? new ArrayList<>() : section;
        }

        public String getCostCenterNo() {
            return costCenterNo;
        }

        public boolean isMultiCostCenter() {
            return multiCostCenter;
        }

        public void setCostCenterNo(String costCenterNo) {
            this.costCenterNo = costCenterNo;
        }

        public void setMultiCostCenter(boolean multiCostCenter) {
            this.multiCostCenter = multiCostCenter;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        public static class SectionBean {

            private List<ListBean> list;
            private String spellHead;

            /**
             * Unlike getSection, returns the stored list unchanged, which is null when the section
             * had none.
             */
            public List<ListBean> getList() {
                return list;
            }

            public String getSpellHead() {
                return spellHead;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setSpellHead(String spellHead) {
                this.spellHead = spellHead;
            }

            public static class ListBean implements Personnel {

                private boolean hasGraying;
                private int id;
                private String mobile;
                private String spell;
                private String userName;
                private String userType;
                private String costCenterName;
                private String costCenterNo;

                /**
                 * Sets only id and userName and leaves the rest at their defaults. Such a person
                 * has initial "", is selectable and is not external.
                 */
                public ListBean(int id, String userName) {
                    this.id = id;
                    this.userName = userName;
                }

                public ListBean() {

                }

                // 非字母开头的归到 "#"
                @Override
                public String getInitial() {
                    if (TextUtils.isEmpty(spell)) {
                        return "";
                    } else if (spell.matches("[a-zA-Z].*")) {
                        return spell.substring(0, 1);
                    } else {
                        return "#";
                    }
                }

                @Override
                public int getItemType() {
                    return 0;
                }

                @Override
                public String getPostName() {
                    return "";
                }

                public String getDepartmentName() {
                    // Keyed on costCenterName being null, not empty. When it is null, the mobile
                    // is shown instead, or "" when mobile is null or empty; a non-null name, even
                    // "", is returned as it is.
                    if (costCenterName == null) {
                        if (TextUtils.isEmpty(mobile)) {
                            return "";
                        } else {
                            return mobile;
                        }
                    } else {
                        return costCenterName;
                    }
                }

                @Override
                public String getUserTypeValue() {
                    return "";
                }

                @Override
                public String getPhoneNumber() {
                    if (TextUtils.isEmpty(getMobile())) {
                        return "";
                    } else {
                        return getMobile();
                    }

                }


                // 置灰的人员不可选
                @Override
                public boolean isOptional() {
                    // hasGraying defaults to false, so a person is selectable unless the payload
                    // sets it.
                    return !hasGraying;
                }

                @Override
                public boolean isExternalPersonnel() {
                    if (TextUtils.isEmpty(userType)) {
                        return false;
                    } else if ("2".equals(userType)) {
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                public String getPersonalName() {
                    return getUserName();
                }

                @Override
                public String getKey() {
                    // The key is the int id as text, e.g. 42 becomes "42". People never given an
                    // id all share the key "0".
                    return String.valueOf(getId());
                }

                @Override
                public String getContent1() {
                    if (TextUtils.isEmpty(getUserName())) {
                        return "";
                    } else {
                        return getUserName();
                    }
                }

                @Override
                public String getContent1Extension() {
                    // Mirrors getDepartmentName: the mobile goes here only when costCenterName is
                    // non-null, which is the case where getDepartmentName shows the cost-center
                    // name instead of the mobile.
                    if (costCenterName != null) {
                        if (TextUtils.isEmpty(getMobile())) {
                            return "";
                        } else {
                            return getMobile();
                        }
                    } else {
                        return "";
                    }
                }

                @Override
                public String getContent2() {
                    // Tests costCenterNo, not costCenterName. With no number it returns mobile as
                    // stored, without the empty-string substitution the other getters apply. With
                    // a number it shows costCenterName, or "" when that is null or empty.
                    if (costCenterNo == null) {
                        return mobile;
                    } else {
                        if (TextUtils.isEmpty(costCenterName)) {
                            return "";
                        } else {
                            return costCenterName;
                        }
                    }
                }

                public boolean isHasGraying() {
                    return hasGraying;
                }

                public int getId() {
                    return id;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getSpell() {
                    return spell;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserType() {
                    return userType;
                }

                public String getCostCenterName() {
                    return costCenterName;
                }

                public String getCostCenterNo() {
                    return costCenterNo;
                }

                public void setHasGraying(boolean hasGraying) {
                    this.hasGraying = hasGraying;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setSpell(String spell) {
                    this.spell = spell;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setUserType(String userType) {
                    this.userType = userType;
                }

                public void setCostCenterName(String costCenterName) {
                    this.costCenterName = costCenterName;
                }

                public void setCostCenterNo(String costCenterNo) {
                    this.costCenterNo = costCenterNo;
                }
            }
        }
    }
}
