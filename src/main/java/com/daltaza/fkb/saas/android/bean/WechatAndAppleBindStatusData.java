/*
 * Plain holder for one user's Apple and WeChat account fields plus a user id, all strings, each
 * with its own getter and setter. Nothing is derived or checked: a getter returns exactly what was
 * set, and any field never set stays null. The type keeps no state shared with other objects and
 * needs no order of calls.
 */
package com.daltaza.fkb.saas.android.bean;

public class WechatAndAppleBindStatusData {

    private String appleId;
    private String appleMail;

    public String getAppleMail() {
        return appleMail;
    }

    public String getAppleName() {
        return appleName;
    }

    /**
     * appleName is declared below its getter; in Java a field's position in the class does not
     * change what getAppleName returns.
     */
    private String appleName;
    private String wechatId;
    private String userId;
    private String wechatUnionId;
    private String wechatName;

    public String getAppleId() {
        return appleId;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getUserId() {
        return userId;
    }

    public String getWechatUnionId() {
        return wechatUnionId;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setAppleId(String appleId) {
        this.appleId = appleId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWechatUnionId(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public void setAppleMail(String appleMail) {
        this.appleMail = appleMail;
    }

    public void setAppleName(String appleName) {
        this.appleName = appleName;
    }
}
