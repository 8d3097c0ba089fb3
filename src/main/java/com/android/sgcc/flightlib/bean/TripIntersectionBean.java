/*
 * Models a response about overlapping trips: an int exist value, an optional notice and the list
 * of trips involved. Each TripInfo keeps flight date, weekday, start and end times, cities, flight
 * number, passenger and main order number as strings. getConvertedDateTrip joins the non-empty
 * ones into one display line. From outside, only setExist, setTripInfo and setFlightNum can change
 * state; everything else is filled by whatever builds the bean.
 */
package com.android.sgcc.flightlib.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class TripIntersectionBean extends BaseBean {
    /**
     * data : {"tripInfo":[{"departCityName":"北京","flightDate":"2019-03-31","arriveCityName":"深圳","startTime":"21:00","flightNum":"CA1731","endTime":"22:00"}],"exist":1}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * tripInfo : [{"departCityName":"北京","flightDate":"2019-03-31","arriveCityName":"深圳","startTime":"21:00","flightNum":"CA1731","endTime":"22:00"}]
         * exist : 1
         */

        private int exist;
        private List<TripInfo> tripInfo;
        /**
         * The notice shown above the overlapping trips.
         */
        private String importantTip;

        public String getImportantTip() {
            return importantTip;
        }

        public List<TripInfo> getTripInfo() {
            return tripInfo;
        }

        /**
         * Returns the int despite the is- prefix, so it must be compared as a number, such as the
         * sample's 1, not used as a boolean.
         */
        public int isExist() {
            return exist;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }

        public void setTripInfo(List<TripInfo> tripInfo) {
            this.tripInfo = tripInfo;
        }

        public static class TripInfo {

            /**
             * departCityName : 北京
             * flightDate : 2019-03-31
             * arriveCityName : 深圳
             * startTime : 21:00
             * flightNum : CA1731
             * endTime : 22:00
             */

            private String departCityName;
            private String flightDate;
            private String arriveCityName;
            private String startTime;
            private String flightNum;
            private String passengerName;
            private String endTime;
            private String week;
            private String mainOrderNum;

            public String getDepartCityName() {
                return departCityName;
            }


            public String getFlightDate() {
                return flightDate;
            }


            public String getArriveCityName() {
                return arriveCityName;
            }


            public String getStartTime() {
                return startTime;
            }

            public String getFlightNum() {
                return flightNum;
            }

            public void setFlightNum(String flightNum) {
                this.flightNum = flightNum;
            }

            public String getPassengerName() {
                return passengerName;
            }


            public String getEndTime() {
                return endTime;
            }

            public String getMainOrderNum() {
                return mainOrderNum;
            }

            public String getWeek() {
                return week;
            }

            /** 行程文字：日期 星期 起止时间 出发-到达 航班号，空的部分略去 */
            public String getConvertedDateTrip() {
                StringBuilder text = new StringBuilder();
                // Each slot is built first and may be null. Times become start-end, just start
                // when end is null, or nothing when start is null, which drops an end time given
                // alone. Cities become depart-arrive, or whichever single one is non-null.
                for (String part : new String[]{flightDate, week,
                        startTime == null ? null : endTime == null ? startTime : startTime + "-" + endTime,
                        departCityName == null ? arriveCityName : arriveCityName == null ? departCityName : departCityName + "-" + arriveCityName,
                        flightNum}) {
                    // Null and empty slots are skipped and a space goes only between kept parts.
                    // For example date D, null week, times 21:00 and 22:00, cities A and B and
                    // flight F give "D 21:00-22:00 A-B F". An empty but non-null startTime with
                    // endTime 22:00 still yields "-22:00".
                    if (part != null && !part.isEmpty()) {
                        text.append(text.length() > 0 ? " " : "").append(part);
                    }
                }
                // Returns an empty string, never null, when every part is missing.
                return text.toString();
            }
        }
    }
}
