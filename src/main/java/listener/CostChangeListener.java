package listener;

/**
 * Told when a fee amount changes, so the subtotal can be worked out again.
 */
public interface CostChangeListener {
    void onCostChanged();
}
