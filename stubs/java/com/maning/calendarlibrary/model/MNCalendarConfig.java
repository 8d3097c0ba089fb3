// Stand-in for MNCalendar MNCalendarConfig: the first and last day that can be picked.
package com.maning.calendarlibrary.model;

import java.util.Date;

public class MNCalendarConfig {
    private Date startDate;
    private Date endDate;

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public static class Builder {
        private final MNCalendarConfig config = new MNCalendarConfig();

        public Builder setStartDate(Date startDate) {
            config.startDate = startDate;
            return this;
        }

        public Builder setEndDate(Date endDate) {
            config.endDate = endDate;
            return this;
        }

        public Builder setMinDate(Date minDate) {
            return setStartDate(minDate);
        }

        public Builder setMaxDate(Date maxDate) {
            return setEndDate(maxDate);
        }

        public MNCalendarConfig build() {
            return config;
        }
    }
}
