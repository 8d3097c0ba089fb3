/*
 * Holds the iscResp list of IscUserInfo entries; the list is null until set and is returned as
 * stored.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class IscUserInfoData {
    List<IscUserInfo> iscResp = null;

    public List<IscUserInfo> getIscResp() {
        return iscResp;
    }

    public void setIscResp(List<IscUserInfo> iscResp) {
        this.iscResp = iscResp;
    }
}
