/*
 * Constants only: four expense statuses as strings "0" to "3" and four two-belt review flags as
 * ints 1 to 4, so statuses compare by string equality and flags by int equality.
 */
package com.jalbevia.trip.reimbursement.adapter.core;

/**
 * Expense row statuses and two-belt review flags read by BaseViewHolder.getSelectShowType.
 */
public class BaseApplication {
    public static final String EXPENSE_STATUS_ADDED = "0";
    public static final String ADD_MODIFY_STATUS = "1";
    public static final String EXPENSE_STATUS_MARKED = "2";
    public static final String EXPENSE_STATUS_REMODIFY = "3";

    public static final int TWO_BELT_iSRECOGNIZED = 1;
    public static final int TWO_BELT_INTERVENEDSIGNAL = 2;
    public static final int TWO_BELT_INTERVENED = 3;
    public static final int TWO_BELT_BEMODIFIED = 4;
}
