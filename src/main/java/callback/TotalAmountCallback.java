package callback;

/**
 * Told when an amount in a multi-row fee list changed, so the owner recomputes its total.
 */
public interface TotalAmountCallback {
    void updateTotalAmount();
}
