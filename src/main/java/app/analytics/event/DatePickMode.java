/*
 * Names four date-picking modes as plain constants with no data.
 */
package app.analytics.event;

public enum DatePickMode {
    CLOCK,
    APPROVAL_CLICK,
    DATE_RANGE,
    MULTIPLE_CHOICE_DATE
}
