package listener;

/**
 * Told when a page starts or stops loading.
 */
public interface PageTurnListener {
    void setLoading(boolean loading);
}
