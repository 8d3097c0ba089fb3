// Stand-in for MNCalendar MNCalendarEventModel: a short text shown under one day.
package com.maning.calendarlibrary.model;

import java.util.Date;

public class MNCalendarEventModel {
    private final Date eventDate;
    private String eventInfo;
    private double amount;
    private boolean manual;

    public MNCalendarEventModel(Date eventDate, String eventInfo) {
        this.eventDate = eventDate;
        this.eventInfo = eventInfo;
    }

    public MNCalendarEventModel(long eventTime, String eventInfo) {
        this(new Date(eventTime), eventInfo);
    }

    public Date getEventDate() {
        return eventDate;
    }

    public String getEventInfo() {
        return eventInfo;
    }

    public long getDateTime() {
        return eventDate.getTime();
    }

    /** The text under the day, e.g. its amount. */
    public void setAmountText(String text) {
        this.eventInfo = text;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }
}
