package app.config;

/** Kinds of travel order, by the ticket type code orders carry (0 stands for all kinds). */
public enum TravelType {
    ALL(0),
    TRAIN(1),
    FLIGHT(2),
    HOTEL(3),
    CAR(6),
    BUS(11),
    TRAIN_WAITING(12),
    // Product orders listed in web pages; no ticket type, so the codes of the home items that open them.
    TOURISM_PRODUCT(2011),
    INSURANCE_PRODUCT(4013);

    public final int code;

    TravelType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
