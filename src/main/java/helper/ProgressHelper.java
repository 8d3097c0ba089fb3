package helper;

/**
 * The booking's progress: the total price recorded when the order is submitted, cleared again
 * when a new seat is chosen.
 */
public class ProgressHelper {

    private static String recordedPrice;

    private ProgressHelper() {
    }

    public static void reset() {
        recordedPrice = null;
    }

    public static void record(String totalPrice) {
        recordedPrice = totalPrice;
    }
}
