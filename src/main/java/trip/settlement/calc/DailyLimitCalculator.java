/*
 * Limits what each day may contribute to limitPerDay and the running sum over all days to
 * totalCap, writing each order's calculation amount in list order and returning the total. With
 * limit 100 and cap 250, three days of large orders give 100, 100 and 50, and any later day gives
 * 0.
 */
package trip.settlement.calc;

import com.daltaza.fkb.saas.android.bean.SettlementSheetDay;
import com.daltaza.fkb.saas.android.bean.SettlementSheetItemBean;

import java.util.List;

import trip.settlement.api.AmountCalculator;

public class DailyLimitCalculator implements AmountCalculator {

    private final List<SettlementSheetDay> days;
    private final double limitPerDay;
    private final double totalCap;

    public DailyLimitCalculator(List<SettlementSheetDay> days, double limitPerDay, double totalCap) {
        this.days = days;
        this.limitPerDay = limitPerDay;
        this.totalCap = totalCap;
    }

    @Override
    public double calculate() {
        // A missing list or a non-positive limit or cap gives 0 and leaves orders untouched.
        if (days == null || limitPerDay <= 0 || totalCap <= 0) return 0;

        double total = 0;
        double usedCap = 0;

        for (SettlementSheetDay day : days) {
            // A day's allowance is the lesser of the daily limit and what is left of the cap, e.g.
            // 50 when 200 of 250 is used.
            double allowance = usedCap == totalCap ? 0 : (totalCap < usedCap + limitPerDay ? totalCap - usedCap : limitPerDay);
            double used = 0;

            for (SettlementSheetItemBean item : day.getAdvanCarOrderDtoOrders()) {
                double amount = item.getAdvanCarOrderDtoOrderAmount();

                // After the allowance is reached, remaining orders of the day get 0.
                if (allowance == used) {
                    item.setAdvanCarOrderDtoOrderCalculationAmount(0);
                } else if (allowance < used + amount) {
                    double partial = allowance - used;
                    item.setAdvanCarOrderDtoOrderCalculationAmount(partial);
                    // Setting used to the allowance makes every later order that day fall into the
                    // zero branch.
                    used = allowance;
                } else {
                    item.setAdvanCarOrderDtoOrderCalculationAmount(amount);
                    used += amount;
                }
            }

            usedCap += used;
            total += used;
        }

        return total;
    }
}
