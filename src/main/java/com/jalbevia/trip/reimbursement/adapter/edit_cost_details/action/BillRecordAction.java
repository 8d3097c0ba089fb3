/*
 * Action over Template rows whose action and convert are native. Two Java helpers total invoice
 * tax amounts over a BillItemData list: one counts every item, and the other counts only items
 * whose invoice type is in a fixed set.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.BillItemData;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.reimbursement.navigation.MoneyMath;

import java.util.List;

public class BillRecordAction extends BaseAction<Template> {

    private int count;

    @Override
    public native void action(Message msg);

    @Override
    protected native boolean convert(Template template, int position, int condition);

    /**
     * Folds each item's tax amount string into the total through MoneyMath.add2, starting from 0.
     * A null list gives 0, a null amount is skipped, an empty string counts as 0, and a
     * non-numeric string makes parseDouble throw NumberFormatException.
     */
    private Double sumInvoiceTaxAmount(List<BillItemData> billItemDatas) {
        Double dSum = Double.parseDouble("0");
        if (billItemDatas != null) {
            for (int i = 0; i < billItemDatas.size(); i++) {
                BillItemData billItemData = billItemDatas.get(i);
                String amount = billItemData.getInvoiceTaxAmount();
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

    private Double sumTaxAmountByType(List<BillItemData> billItemDatas) {
        Double dSum = Double.parseDouble("0");
        if (billItemDatas != null) {
            for (int i = 0; i < billItemDatas.size(); i++) {
                BillItemData billItemData = billItemDatas.get(i);
                String amount = billItemData.getInvoiceTaxAmount();
                // The null check runs before the type switch, so an item with a null tax amount is
                // skipped whatever its type. A null invoice type reaching the string switch throws
                // NullPointerException.
                if (amount != null) {
                    Double dAmount;
                    // Only types "0", "7", "9", "22" and "23" add their tax. For items ("7",
                    // "3.5") and ("4", "2.0") the total is add2(add2(0, 3.5), 0).
                    switch (billItemData.getInvoiceType()) {
                        case "0":
                        case "7":
                        case "9":
                        case "22":
                        case "23":
                            if (amount.equals("")) {
                                amount = "0";
                            }
                            dAmount = Double.parseDouble(amount);
                            break;
                        // The amount is not parsed for any other type, so even a non-numeric
                        // string there adds 0 without throwing.
                        default:
                            dAmount = Double.parseDouble("0");
                            break;
                    }
                    dSum = MoneyMath.add2(dSum, dAmount);
                }
            }
        }
        return dSum;
    }
}
