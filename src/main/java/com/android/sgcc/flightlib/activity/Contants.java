package com.android.sgcc.flightlib.activity;

/**
 * Intent extra keys of the public-flight booking result screens.
 */
public final class Contants {
    /** The poll result (PollResultBean) of a finished booking. */
    public static final String ORDER_RESULT_2007 = "order_result_2007";
    /** The booked passengers (ReserveEmployeeBean). */
    public static final String PASSENGERS = "passengers";

    private Contants() {
    }
}
