// Stand-in for MNCalendar MNCalendarEventModel: a short text shown under one day.
package com.maning.calendarlibrary.model;

import java.util.Date;

public class MNCalendarEventModel {
    private final Date eventDate;
    private final String eventInfo;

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
}
