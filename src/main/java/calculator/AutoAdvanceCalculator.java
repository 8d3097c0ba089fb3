/*
 * getValue walks the settlement days and takes each day's car total from
 * ManualAdvanceCalculator.dayTotal. It caps that total at the public fee found for the same
 * calendar date and adds up the capped amounts.
 */
package calculator;

import app.metric.DoubleProvider;

import com.daltaza.fkb.saas.android.bean.AutoFeeResultDtosBean;
import com.daltaza.fkb.saas.android.bean.SettlementSheetDay;

import java.util.Calendar;
import java.util.List;

/**
 * Advance-car amount from the computed subsidy: each settlement day's car orders, up to that
 * day's public fee in the subsidy result.
 */
public class AutoAdvanceCalculator implements DoubleProvider {

    private final List<SettlementSheetDay> days;
    private final List<AutoFeeResultDtosBean> fees;

    public AutoAdvanceCalculator(List<SettlementSheetDay> days, List<AutoFeeResultDtosBean> fees) {
        this.days = days;
        this.fees = fees;
    }

    /**
     * Compares year and day of year in the device's default time zone, so two times on the same
     * local date match even when they are hours apart.
     */
    private static boolean sameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    private double publicFeeOn(long date) {
        if (fees == null) return 0;
        for (AutoFeeResultDtosBean fee : fees) {
            if (sameDay(fee.getDateCurrentTime(), date)) return fee.getPublicFee();
        }
        return 0;
    }

    @Override
    public double getValue() {
        double sum = 0;
        if (days == null) return 0;
        for (SettlementSheetDay day : days) {
            // For example, a day total of 120 with a public fee of 80 adds 80; if no fee entry
            // matches that day, it adds 0.
            sum += Math.min(ManualAdvanceCalculator.dayTotal(day), publicFeeOn(day.getAdvanCarOrderDtoDate()));
        }
        return sum;
    }
}
