/*
 * Response for a paged trip list grouped by date. data holds the groups and totalPage; each
 * ListBean is one date string with its ticket entries; each entry is a flat record covering route,
 * ports, hotel location and breakfast, car and driver, plus nested flight details and passengers.
 * Every field is read-only except etd, which also has a setter.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TripListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;
        /**
         * Number of pages; 0 when absent, so a check such as page < totalPage is false from the
         * first page on.
         */
        private int totalPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class ListBean implements Serializable {
            /**
             * The group's date as text; this class neither parses nor sorts it, so groups keep the
             * order they arrived in.
             */
            private String date;
            private List<TravelbookticketinfoVoListBean> travelbookticketinfoVoList;

            public String getDate() {
                return date;
            }

            public List<TravelbookticketinfoVoListBean> getTravelbookticketinfoVoList() {
                return travelbookticketinfoVoList;
            }

            /**
             * One booking entry. Fields that do not apply to an entry are left unset: Strings and
             * lists stay null, ints and longs stay 0, so reading plateNumber on an entry without
             * one gives null.
             */
            public static class TravelbookticketinfoVoListBean implements Serializable {
                /**
                 * The only field with a setter, so it is the one value that can be changed after
                 * the entry is built; 0 when unset.
                 */
                private int etd;
                private String city;
                private String toCity;
                private String startPortName;
                private String endPortName;
                /**
                 * startDate and endDate are longs, not text, so any display must format them; both
                 * read 0 when absent.
                 */
                private long startDate;
                private long endDate;
                private String orderName;
                /**
                 * Passengers of this entry; null when absent rather than empty, so check before
                 * iterating.
                 */
                private List<TravelbookpassengerinfoVoListBean> travelbookpassengerinfoVoList;
                private String departAddress;
                /**
                 * A single passengerName also sits on the entry itself, beside the per-passenger
                 * list.
                 */
                private String passengerName;
                private String levelName;
                private List<FlightInfosBean> flightInfos;
                /**
                 * Hotel coordinates kept as Strings; turning them into numbers with
                 * Double.parseDouble throws NullPointerException on null and NumberFormatException
                 * on empty or non-numeric text.
                 */
                private String hotelLat;
                private String hotelLon;
                private String detailAddress;
                private String breakfast;
                private String patternType;
                private String arriveAddress;
                private String plateNumber;
                private String vehicleName;
                private String driver;
                private String driverMobilereal;
                /**
                 * Primitive int, 0 when absent; this class does not interpret its values.
                 */
                private int ticketType;

                public int getEtd() {
                    return etd;
                }

                public void setEtd(int etd) {
                    this.etd = etd;
                }

                public String getCity() {
                    return city;
                }

                public String getToCity() {
                    return toCity;
                }

                public String getStartPortName() {
                    return startPortName;
                }

                public String getEndPortName() {
                    return endPortName;
                }

                public long getStartDate() {
                    return startDate;
                }

                public long getEndDate() {
                    return endDate;
                }

                public String getOrderName() {
                    return orderName;
                }

                public List<TravelbookpassengerinfoVoListBean> getTravelbookpassengerinfoVoList() {
                    return travelbookpassengerinfoVoList;
                }

                public String getDepartAddress() {
                    return departAddress;
                }

                public String getPassengerName() {
                    return passengerName;
                }

                public String getLevelName() {
                    return levelName;
                }

                public List<FlightInfosBean> getFlightInfos() {
                    return flightInfos;
                }

                public String getHotelLat() {
                    return hotelLat;
                }

                public String getHotelLon() {
                    return hotelLon;
                }

                public String getDetailAddress() {
                    return detailAddress;
                }

                public String getBreakfast() {
                    return breakfast;
                }

                public String getPatternType() {
                    return patternType;
                }

                public String getArriveAddress() {
                    return arriveAddress;
                }

                public String getPlateNumber() {
                    return plateNumber;
                }

                public String getVehicleName() {
                    return vehicleName;
                }

                public String getDriver() {
                    return driver;
                }

                public String getDriverMobilereal() {
                    return driverMobilereal;
                }

                public int getTicketType() {
                    return ticketType;
                }

                /**
                 * Flight details of one entry: delay info, boarding gate, luggage carousel,
                 * check-in counter, exit and meal type, all text that may be null.
                 */
                public static class FlightInfosBean implements Serializable {
                    private String flightDelayInfo;
                    private String boardingGate;
                    private String luggageCarousel;
                    private String checkInCounter;
                    private String exitNode;
                    private String mealType;

                    public String getFlightDelayInfo() {
                        return flightDelayInfo;
                    }

                    public String getBoardingGate() {
                        return boardingGate;
                    }

                    public String getLuggageCarousel() {
                        return luggageCarousel;
                    }

                    public String getCheckInCounter() {
                        return checkInCounter;
                    }

                    public String getExitNode() {
                        return exitNode;
                    }

                    public String getMealType() {
                        return mealType;
                    }

                }
                /**
                 * One passenger of an entry with seat name, seat number and wicket; the seat
                 * number stays a String, so values containing letters are kept.
                 */
                public static class TravelbookpassengerinfoVoListBean implements Serializable {
                    private String passengerName;
                    private String dealSeatName;
                    private String dealSeatNo;
                    private String wicket;

                    public String getPassengerName() {
                        return passengerName;
                    }

                    public String getDealSeatName() {
                        return dealSeatName;
                    }

                    public String getDealSeatNo() {
                        return dealSeatNo;
                    }

                    public String getWicket() {
                        return wicket;
                    }

                }
            }
        }
    }
}
