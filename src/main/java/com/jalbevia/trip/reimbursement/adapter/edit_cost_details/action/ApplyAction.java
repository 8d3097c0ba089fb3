/*
 * Action over Template rows whose action and convert are native. Two Java helpers total amounts
 * with MoneyMath.add2: one sums invoice amounts across a BillItemData list, the other sums
 * write-off amounts across loan list entries.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.BillItemData;
import com.jalbevia.trip.reimbursement.bean.LoanBillBean;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.reimbursement.navigation.MoneyMath;

import java.util.List;

public class ApplyAction extends BaseAction<Template> {
    @Override
    public native void action(Message msg);

    @Override
    protected native boolean convert(Template template, int position, int condition);

    /**
     * Adds each item's invoice amount string through MoneyMath.add2, starting from 0. A null list
     * gives 0, a null amount is skipped, an empty string counts as 0, and a non-numeric string
     * makes parseDouble throw NumberFormatException. For "12.5", "" and null the result is
     * add2(add2(0, 12.5), 0).
     */
    private Double sumInvoiceAmount(List<BillItemData> billItemDatas) {
        Double dSum = Double.parseDouble("0");
        if (billItemDatas != null) {
            for (int i = 0; i < billItemDatas.size(); i++) {
                BillItemData billItemData = billItemDatas.get(i);
                String amount = billItemData.getInvoiceAmount();
                if (amount != null) {
                    if (amount.equals("")) {
                        amount = "0";
                    }
                    Double dAmount = Double.parseDouble(amount);
                    dSum = MoneyMath.add2(dSum, dAmount);
                }
            }
        }
        return dSum;
    }

    /**
     * 核销金额
     */
    private Double sumWriteOffAmount(List<LoanBillBean.DataDTO.ListDTO> mListDTOS) {
        // A null or empty list returns 0. Otherwise each entry's write-off amount is folded in
        // through add2, in list order.
        Double dSum = 0d;
        if (mListDTOS != null && mListDTOS.size() > 0) {
            for (int i = 0; i < mListDTOS.size(); i++) {
                LoanBillBean.DataDTO.ListDTO listDTO = mListDTOS.get(i);
                dSum = MoneyMath.add2(dSum, listDTO.getWriteOffAmount());
            }
        }
        return dSum;
    }
}
