package refund.state;

/**
 * Holder of the hotel home screen's filter state; the screen keeps one per instance.
 */
public class FilterHelper {
}
