package com.android.sgcc.hotel.activity;

/**
 * Request codes the hotel models hand to a screen's onData.
 */
public class Constant {
    /** A query answered and the model holds its result. */
    public static final int STATE_SUCCESS = 1;
    /** The passenger's edited name and certificate were saved. */
    public static final int STATE_UPDATE_PASSENGER_INFO_SUCCESS = 2;
}
