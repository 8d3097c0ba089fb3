package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BankcardRecognizeData implements Serializable {
    private String cardNo;
    private ListBean bankInfo;

    public String getCardNo() {
        return cardNo;
    }

    public ListBean getBankInfo() {
        return bankInfo;
    }

    public static class ListBean implements Serializable {

    }
}
