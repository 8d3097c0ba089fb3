package listener;

/**
 * Told the cost type picked.
 */
public interface CostTypeListener {
    void onSelected(String result);
}
