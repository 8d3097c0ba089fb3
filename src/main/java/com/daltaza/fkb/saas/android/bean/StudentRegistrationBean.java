/*
 * Holds five Strings (certifNum, name, personCode, personTypeDesc, tel), read and written through
 * plain getters and setters with no validation.
 */
package com.daltaza.fkb.saas.android.bean;

public class StudentRegistrationBean {

    private String certifNum;
    private String name;
    private String personCode;
    /**
     * personTypeDesc is stored as text only; no code here maps it to or from a type code.
     */
    private String personTypeDesc;
    /**
     * tel is a String, so leading zeros and symbols are kept as given; all five fields default to
     * null until set.
     */
    private String tel;

    public String getCertifNum() {
        return certifNum;
    }

    public String getName() {
        return name;
    }

    public String getPersonCode() {
        return personCode;
    }

    public String getPersonTypeDesc() {
        return personTypeDesc;
    }

    public String getTel() {
        return tel;
    }

    public void setCertifNum(String certifNum) {
        this.certifNum = certifNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

    public void setPersonTypeDesc(String personTypeDesc) {
        this.personTypeDesc = personTypeDesc;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
