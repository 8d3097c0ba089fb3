package calculator;

import android.text.TextUtils;

import app.metric.DoubleProvider;

import com.daltaza.fkb.saas.android.bean.SettlementSheetDay;

import java.util.List;

/**
 * Advance-car amount when the traveller's public fee is entered by hand: the car orders of the
 * settlement days, up to the traveller's public amount and the sheet's maximum (0 means no maximum).
 */
public class ManualAdvanceCalculator implements DoubleProvider {

    private final List<SettlementSheetDay> days;
    private final double max;
    private final double publicAmount;

    public ManualAdvanceCalculator(List<SettlementSheetDay> days, double max, double publicAmount) {
        this.days = days;
        this.max = max;
        this.publicAmount = publicAmount;
    }

    static double dayTotal(SettlementSheetDay day) {
        String amount = day.getAdvanCarOrderDtoOrderTotalAmount();
        if (TextUtils.isEmpty(amount)) return 0;
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double capped(double value, double max) {
        return max > 0 ? Math.min(value, max) : value;
    }

    @Override
    public double getValue() {
        double sum = 0;
        if (days != null) {
            for (SettlementSheetDay day : days) {
                sum += dayTotal(day);
            }
        }
        return capped(Math.min(sum, Math.max(publicAmount, 0)), max);
    }
}
