/*
 * Holds a position, a value, a data string and a contact name and phone, each read and written
 * through a matching getter and setter with no checks.
 */
package com.daltaza.fkb.saas.android.bean;

public class TrainingContactsBean {
    /**
     * position is a String here, unlike the int position in Template, so values cannot move
     * between the two without conversion.
     */
    private String position;
    private String value;
    private String data;
    /**
     * contactUserName and contactUserPhone have package access, so classes in this package can
     * change them without going through the setters.
     */
    String contactUserName;//申请人姓名
    String contactUserPhone;//申请人电话

    public String getContactUserName() {
        return contactUserName;
    }

    public void setContactUserName(String contactUserName) {
        this.contactUserName = contactUserName;
    }

    public String getContactUserPhone() {
        return contactUserPhone;
    }

    public void setContactUserPhone(String contactUserPhone) {
        this.contactUserPhone = contactUserPhone;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
