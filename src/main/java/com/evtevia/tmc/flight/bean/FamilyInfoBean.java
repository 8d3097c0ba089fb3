/*
 * Holds eight string fields (id, card number, name, phone and four others) plus a selection flag,
 * and implements Android's Checkable interface for that flag. The flag lives only in this object:
 * setChecked stores it, isChecked reads it, and toggle flips it through those two. Every getter
 * returns the stored value as is, so unset fields come back null.
 */
package com.evtevia.tmc.flight.bean;

import android.widget.Checkable;

/**
 * @Description: 常旅客信息Bean
 */
public class FamilyInfoBean implements Checkable {

    private String familyId;
    private String cardNum;
    private String name;
    private String phone;
    private String ageType;
    private String possessively;
    private String isGwStaff;
    private String whetherUser;

    /**
     * Selection state, false on construction. It is not part of toString, so two beans that differ
     * only in selection print the same.
     */
    private boolean isSelect;

    public String getAgeType() {
        return ageType;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getIsGwStaff() {
        return isGwStaff;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPossessively() {
        return possessively;
    }

    public String getWhetherUser() {
        return whetherUser;
    }

    public void setAgeType(String ageType) {
        this.ageType = ageType;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setIsGwStaff(String isGwStaff) {
        this.isGwStaff = isGwStaff;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPossessively(String possessively) {
        this.possessively = possessively;
    }

    public void setWhetherUser(String whetherUser) {
        this.whetherUser = whetherUser;
    }

    @Override
    public void setChecked(boolean checked) {
        isSelect = checked;
    }

    @Override
    public boolean isChecked() {
        return isSelect;
    }

    @Override
    public void toggle() {
        // Goes through setChecked rather than writing isSelect directly, so a subclass override of
        // setChecked also sees toggles.
        setChecked(!isChecked());
    }

    @Override
    public String toString() {
        // Single-quotes the first six values but prints isGwStaff and whetherUser bare; a null
        // field shows as the text null.
        return "FamilyInfoBean{" +
                "familyId='" + familyId + '\'' +
                ", cardNum='" + cardNum + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", ageType='" + ageType + '\'' +
                ", possessively='" + possessively + '\'' +
                ", isGwStaff=" + isGwStaff +
                ", whetherUser=" + whetherUser +
                '}';
    }
}
