/*
 * Checks MoneyFormatter's static helpers. format and toAmountString give two-decimal strings
 * without grouping, and empty or non-numeric text gives "0.00". add, subtract, multiply and divide
 * return doubles rounded half-up to the cent, and dividing by zero returns 0. compare returns 0
 * for amounts equal to the cent.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Amounts of the expense and reimbursement forms: kept to the cent, shown with two decimals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoneyFormatterTest {

    @Test
    public void amountsShowTwoDecimalsWithoutGrouping() {
        assertEquals("1234.50", MoneyFormatter.format(1234.5));
        assertEquals("0.00", MoneyFormatter.format(""));
        assertEquals("0.00", MoneyFormatter.format("abc"));
        // "10.005" becomes "10.01", half-up from the decimal text rather than from the nearest
        // double, which lies just below 10.005.
        assertEquals("10.01", MoneyFormatter.format("10.005"));
        assertEquals("3.00", MoneyFormatter.toAmountString(3));
    }

    @Test
    public void arithmeticIsDecimalAndRoundsHalfUpToTheCent() {
        // The delta is 0, so the sum must be exactly 0.3, where plain double addition gives
        // 0.30000000000000004.
        assertEquals(0.3, MoneyFormatter.add(0.1, 0.2), 0);
        assertEquals(1.11, MoneyFormatter.subtract(3.33, 2.22), 0);
        // tax of 9% on 12.35: 1.1115 -> 1.11
        assertEquals(1.11, MoneyFormatter.multiply(12.35, 0.09), 0);
        // net of a 6% tax-inclusive 106.00: 100.00
        assertEquals(100.0, MoneyFormatter.divide(106.0, 1.06), 0);
        assertEquals(0.0, MoneyFormatter.divide(5, 0), 0);
        // 10.004 rounds to 10.00, so compare returns 0 against 10.0.
        assertTrue(MoneyFormatter.compare(10.004, 10.0) == 0);
        assertTrue(MoneyFormatter.compare(9.99, 10.0) < 0);
    }
}
