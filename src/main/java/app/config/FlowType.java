package app.config;

/**
 * Kinds of document that go through an approval flow, by their business type code (the
 * bussType of the approval list): the code picks the approval and detail screens and comes back
 * in the answers of the signature and approval screens.
 */
public enum FlowType {
    APPLY(1),
    APPROVE(2),
    REIMBURSE(3),
    ADVANCE_CHARGE(4),
    REIMBURSEMENT(5),
    DIDI_APPLY(6),
    DIDI_REIMBURSE(7),
    CALENDAR(8),
    EXCEEDING_STANDARD_APPLY(9),
    PATROL_REIMBURSE_APPROVAL(10),
    PATROL_REIMBURSEMENT(11),
    BUSINESS_13(13),
    POST_CLOCK_IN(30);

    public final int code;

    FlowType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public int code() {
        return code;
    }
}
