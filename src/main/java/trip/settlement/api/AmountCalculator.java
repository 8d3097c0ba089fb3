/*
 * One rule that works out the settlement amounts of a sheet's orders and returns their total.
 */
package trip.settlement.api;

public interface AmountCalculator {

    double calculate();
}
