/*
 * Opens a currency amount dialog when the component is tapped and writes the confirmed amount back
 * to the shared form view model. The dialog and the view model are created once and reused for
 * every tap.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.util2.NumberUtils;

import applyform.ApplyViewModel;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;

/**
 * Description : 金额输入弹框
 */
public class AmountSelectLogic extends BaseLogic {


    private final AmountCNYDialog amountDialog;//金额输入弹框

    ApplyViewModel viewModel;

    public AmountSelectLogic(Context context) {
        super(context);
        amountDialog = new AmountCNYDialog(context);
        // The view model comes from the hosting activity, so the context must be a BaseActivity or
        // this cast fails.
        viewModel = new ViewModelProvider((BaseActivity) context).get(ApplyViewModel.class);

    }


    /**
     * 金额弹框
     */
    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        // The listener is replaced on each tap, so a confirmation writes to the component tapped
        // last.
        amountDialog.setListener(new AmountCNYDialog.AmountListener() {
            @Override
            public void onAmountConfirmed(double amount) {

                // The same fixed-format string is stored as both the display text and the value.
                viewModel.setComponentValue(bean.getComponentId(), NumberUtils.toFixedString(amount), NumberUtils.toFixedString(amount));
            }
        });
        amountDialog.show();
    }
}
