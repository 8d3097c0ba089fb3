package com.jalbevia.trip.reimbursement.adapter.core.datahelper;

/**
 * Marker values of form components.
 */
public final class EText {
    /**
     * The value a component holds after it was cleared; such a component counts as not filled.
     */
    public static final String ATTACH_RESET = "";

    private EText() {
    }
}
