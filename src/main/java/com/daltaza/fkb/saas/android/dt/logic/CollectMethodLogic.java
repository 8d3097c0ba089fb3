/*
 * Starts the payee choice screen for a result with request code 5907, after setting the
 * reimbursement session's extra info to "2". This class does not handle the result.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.app.Activity;
import android.content.Context;

import app.reimburse.ReimburseSession;
import app.reimbursement.navigation.ReimbursementNavigator;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

/**
 * Description : 收款方式选择
 */
public class CollectMethodLogic extends BaseLogic {

    public CollectMethodLogic(Context context) {
        super(context);
    }


    /**
     * 收款方式选择
     */
    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        ReimburseSession.getInstance()
                        .setExtraInfo("2");
        // The context must be an Activity for this cast.
        ReimbursementNavigator.startChoosePayerForResult((Activity) context, null, true, 5907);
    }
}
