/*
 * Represents one city entry that carries its own code, its parent's code, a level, a name, an
 * extra memo string and a mutable selection flag. Linking an entry to its parent means matching
 * parentCode against another entry's code, and that lookup is left to the caller. The class is
 * Serializable, so its state can be written with Java serialization, and toString prints every
 * field.
 */
package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;

//{parentCode=140000, hasSelected=false, code=140300, level=2, name=阳泉}
public class HotelCityBean implements Serializable {
    /**
     * Holds the code of another entry, not an object reference; this bean never resolves or checks
     * that the code exists.
     */
    private String parentCode;
    /**
     * The only field meant to change while in use; it starts false, and flipping it affects only
     * this instance.
     */
    private boolean hasSelected;
    private String code;
    /**
     * Kept as a String, so any comparison by level needs parsing or string matching.
     */
    private String level;
    private String name;
    /**
     * A free-form extra string that this class never reads.
     */
    private String memo1;

    public String getCode() {
        return code;
    }

    public String getLevel() {
        return level;
    }

    public String getMemo1() {
        return memo1;
    }

    public String getName() {
        return name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMemo1(String memo1) {
        this.memo1 = memo1;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    /**
     * hasSelected prints without quotes, and each null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "HotelCityBean{" +
                "parentCode='" + parentCode + '\'' +
                ", hasSelected=" + hasSelected +
                ", code='" + code + '\'' +
                ", level='" + level + '\'' +
                ", name='" + name + '\'' +
                ", memo1='" + memo1 + '\'' +
                '}';
    }
}
