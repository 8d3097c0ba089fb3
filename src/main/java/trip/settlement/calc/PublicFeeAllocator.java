/*
 * Spreads each auto-fee result's public fee over the orders of the days on the same calendar day,
 * writing each order's calculation amount and returning the sum. Orders are filled in list order
 * until the fee runs out: with a fee of 100 and orders of 60, 70 and 30, they get 60, 40 and 0,
 * and 100 is added to the total.
 */
package trip.settlement.calc;

import com.daltaza.fkb.saas.android.bean.AutoFeeResultDtosBean;
import com.daltaza.fkb.saas.android.bean.SettlementSheetDay;
import com.daltaza.fkb.saas.android.bean.SettlementSheetItemBean;

import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import app.util.Logger;
import trip.settlement.api.AmountCalculator;

public class PublicFeeAllocator implements AmountCalculator {

    private final List<SettlementSheetDay> days;
    private final List<AutoFeeResultDtosBean> autoFeeResults;

    public PublicFeeAllocator(List<SettlementSheetDay> days, List<AutoFeeResultDtosBean> autoFeeResults) {
        this.days = days;
        this.autoFeeResults = autoFeeResults;
    }

    @Override
    public double calculate() {
        // Missing input gives 0 and leaves every order untouched.
        if (days == null || autoFeeResults == null) return 0;

        double total = 0;

        for (AutoFeeResultDtosBean autoFee : autoFeeResults) {
            for (SettlementSheetDay day : days) {
                // Timestamps are compared as calendar days through DateUtils, so time of day does
                // not matter.
                if (!DateUtils.isSameDay(new Date(autoFee.getDateCurrentTime()), new Date(day.getAdvanCarOrderDtoDate()))) {
                    continue;
                }

                double countedPublicFee = 0;

                for (SettlementSheetItemBean item : day.getAdvanCarOrderDtoOrders()) {
                    double amount = item.getAdvanCarOrderDtoOrderAmount();
                    double publicFee = autoFee.getPublicFee();

                    // Once the fee is fully used, every later order gets 0.
                    if (publicFee == countedPublicFee) {
                        item.setAdvanCarOrderDtoOrderCalculationAmount(0);
                    } else if (publicFee < countedPublicFee + amount) {
                        item.setAdvanCarOrderDtoOrderCalculationAmount(publicFee - countedPublicFee);
                    } else {
                        item.setAdvanCarOrderDtoOrderCalculationAmount(amount);
                    }

                    // Uses the amount just written, so the running sum never passes the fee while
                    // orders are non-negative.
                    countedPublicFee += item.getAdvanCarOrderDtoOrderCalculationAmount();

                    Logger.error("计算完毕一天   " + countedPublicFee);
                }
                // Added once for every matching day, so a fee matching two days counts for both.
                total += countedPublicFee;
                Logger.error("计算完毕所有   " + total);
            }
        }

        return total;
    }

}
