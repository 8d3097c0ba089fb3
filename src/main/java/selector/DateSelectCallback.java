package selector;

/**
 * A picker's choice handed back to its form: the chosen value and an extra value (may be null).
 */
public interface DateSelectCallback {
    void onSelected(Object value, Object extra);
}
