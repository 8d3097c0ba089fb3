/*
 * Implements IModifyData with a native modifyData and a native helper c. It also has two Java
 * helpers that build totals through MoneyMath.add2, one over the invoice amounts of BillItemData
 * and one over loan write-off amounts.
 */
package reimbursement.modify;

import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IDataCache;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IModifyData;
import com.jalbevia.trip.reimbursement.bean.BillItemData;
import com.jalbevia.trip.reimbursement.bean.LoanBillBean;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.List;

import app.reimbursement.navigation.MoneyMath;

public class LoanBillModifier implements IModifyData {
    // implemented in native code
    @Override
    public native void modifyData(int dataIndex, Template templateBean, IDataCache dataCache, String nestKey);

    /**
     * A null list gives 0.0. Entries with a null amount are skipped, and an empty string counts as
     * 0, so it adds nothing to the running total.
     */
    private Double sumInvoiceAmounts(List<BillItemData> billItemData) {
        Double value = Double.parseDouble("0");
        if (null != billItemData) {
            for (int i = 0; i < billItemData.size(); i++) {
                String amount = billItemData.get(i).getInvoiceAmount();
                if (null != amount) {
                    if (amount.equals("")) {
                        amount = "0";
                    }
                    // Double.parseDouble throws NumberFormatException on text that is not a
                    // number, for example "abc" or a blank of spaces, and the exception leaves
                    // this method.
                    Double data = Double.parseDouble(amount);
                    value = MoneyMath.add2(value, data);
                }
            }
        }
        return value;
    }

    /**
     * A null or empty list returns 0.0 without calling add2. Otherwise each entry's write-off
     * amount is added to the running total in list order.
     */
    private Double sumWriteOffAmounts(List<LoanBillBean.DataDTO.ListDTO> list) {
        Double value = (double) 0;
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                LoanBillBean.DataDTO.ListDTO dto = list.get(i);
                value = MoneyMath.add2(value, dto.getWriteOffAmount());
            }
        }
        return value;
    }

    private native void c(Template templateBean, IDataCache dataCache, String nestKey);
}
