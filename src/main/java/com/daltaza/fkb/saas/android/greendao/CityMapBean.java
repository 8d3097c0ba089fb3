package com.daltaza.fkb.saas.android.greendao;

/**
 * A city of the server's city update list; action says what to do with the local row
 * ("C" insert, "U" update, "D" delete).
 */
public class CityMapBean {
    private Long id;
    private String showName;
    private String cityCode;
    private String pinYin;
    private int level;
    private String jianPin;
    private String cityPath;
    private String spellHead;
    private String action;

    public Long getId() {
        return id;
    }

    public String getShowName() {
        return showName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getPinYin() {
        return pinYin;
    }

    public int getLevel() {
        return level;
    }

    public String getJianPin() {
        return jianPin;
    }

    public String getCityPath() {
        return cityPath;
    }

    public String getSpellHead() {
        return spellHead;
    }

    public String getAction() {
        return action;
    }
}
