package app.config;

/**
 * What a cost is assigned to (profit centre, cost centre, WBS element, inner order, advance
 * charge project, expense type, DiDi fee type), by the type code the pickers and the master-data
 * queries use.
 */
public enum CostAssignmentType {
    PROFIT_CENTRE(1),
    COST_CENTRE(2),
    WBS(3),
    INNER_ORDER(4),
    ADVANCE_CHARGE(5),
    EXPENSE_TYPE(6),
    DIDI_FEE_TYPE(7);

    private final int code;

    CostAssignmentType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
