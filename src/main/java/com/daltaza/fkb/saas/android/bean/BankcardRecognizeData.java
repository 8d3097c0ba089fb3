/*
 * Pairs a card number with bankInfo typed as ApplyCommonBean.DataBean.ListBean, so the bank
 * details follow that type's shape.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BankcardRecognizeData implements Serializable {
    private String cardNo;
    private ApplyCommonBean.DataBean.ListBean bankInfo;

    public String getCardNo() {
        return cardNo;
    }

    public ApplyCommonBean.DataBean.ListBean getBankInfo() {
        return bankInfo;
    }
}
