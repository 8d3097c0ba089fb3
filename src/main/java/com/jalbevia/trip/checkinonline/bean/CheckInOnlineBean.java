/*
 * Models a BaseBean response whose data object describes one passenger's flight: airport and cabin
 * codes, a date string, a long departure value and a nested seat map of Sit entries. None of its
 * getters map null to an empty string, so any string field or the seat map can come back null.
 */
package com.jalbevia.trip.checkinonline.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class CheckInOnlineBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String arrAirportCode;
        private String cabinCode;
        private String depAirportCode;
        /**
         * flightDate is kept as text and flightDepDateTime as a separate long; they are set
         * independently, and nothing here keeps the two in agreement.
         */
        private String flightDate;
        private long flightDepDateTime;
        private String flightNo;
        private String passengerName;
        /**
         * Each outer element is itself a list of Sit; the explicit null matches the default, so
         * callers must null-check the map before iterating.
         */
        private List<List<Sit>> seatMap = null;
        private String ticketNo;

        public String getArrAirportCode() {
            return arrAirportCode;
        }

        public String getCabinCode() {
            return cabinCode;
        }

        public String getDepAirportCode() {
            return depAirportCode;
        }

        public String getFlightDate() {
            return flightDate;
        }

        public long getFlightDepDateTime() {
            return flightDepDateTime;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public List<List<Sit>> getSeatMap() {
            // Returns the stored list itself, so changes made through it, such as setFlog on a
            // Sit, affect this bean.
            return seatMap;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setArrAirportCode(String arrAirportCode) {
            this.arrAirportCode = arrAirportCode;
        }

        public void setCabinCode(String cabinCode) {
            this.cabinCode = cabinCode;
        }

        public void setDepAirportCode(String depAirportCode) {
            this.depAirportCode = depAirportCode;
        }

        public void setFlightDate(String flightDate) {
            this.flightDate = flightDate;
        }

        public void setFlightDepDateTime(long flightDepDateTime) {
            this.flightDepDateTime = flightDepDateTime;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public void setSeatMap(List<List<Sit>> seatMap) {
            this.seatMap = seatMap;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }
    }
}
