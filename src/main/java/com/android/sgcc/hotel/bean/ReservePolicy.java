/*
 * A titled list of reservation-policy entries, each with a name, value and description, optional
 * added services, and a titled list of score rules; both classes are Serializable.
 */
package com.android.sgcc.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class ReservePolicy implements Serializable{
    public String title;
    public List<ReservePolicyItem> list;

    public static class ReservePolicyItem implements Serializable{
        public String name;
        public String value;
        public String desc;
        /**
         * Null when the entry carries no added services; the entry's score rules are kept as plain
         * strings.
         */
        public List<HotelValueAddedServices> addService;
        public String scoreTitle;
        public List<String> scoreRule;
    }

}
