/*
 * Builds three vertical text rows in code, and InitFlightInfoSuccessView fills all of them in one
 * call. The first row holds the date, times and flight number. The second holds the route. The
 * third holds the optional cabin class and rate followed by five labelled prices.
 */
package com.android.sgcc.flightlib.activity;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One booked flight on the booking success screen: date and times, airports and flight number,
 * then the cabin and its prices.
 */
public class FlightSuccessOrderFieldView extends LinearLayout {

    private final TextView flightText;
    private final TextView routeText;
    private final TextView priceText;

    public FlightSuccessOrderFieldView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        flightText = new TextView(context);
        routeText = new TextView(context);
        priceText = new TextView(context);
        addView(flightText);
        addView(routeText);
        addView(priceText);
    }

    public void InitFlightInfoSuccessView(String depDate, String depTime, String arrTime, String depAirport,
                                          String arrAirport, String flightNo, double flightPrice, String cabinRate,
                                          double totalPrice, double taxTotal, double airportPrice, double oilPrice,
                                          String cabinClass) {
        flightText.setText(depDate + " " + depTime + "-" + arrTime + " " + flightNo);
        routeText.setText(depAirport + " - " + arrAirport);
        StringBuilder price = new StringBuilder();
        // Cabin class and rate are each optional. A null value is left out together with its
        // trailing space, so the price row then starts directly with the ticket price.
        if (cabinClass != null) price.append(cabinClass).append(' ');
        if (cabinRate != null) price.append(cabinRate).append(' ');
        // Prices always appear in this order: ticket, airport construction, fuel, tax total,
        // total. The tax total and total are shown as passed in; nothing here adds up the airport
        // and fuel prices.
        price.append("票价¥").append(formatPrice(flightPrice))
                .append(" 机建¥").append(formatPrice(airportPrice))
                .append(" 燃油¥").append(formatPrice(oilPrice))
                .append(" 税费合计¥").append(formatPrice(taxTotal))
                .append(" 合计¥").append(formatPrice(totalPrice));
        priceText.setText(price);
    }

    /**
     * Whole values drop the decimal part: 1200.0 prints as "1200", while 1200.5 stays "1200.5".
     */
    private static String formatPrice(double price) {
        return price == Math.rint(price) ? String.valueOf((long) price) : String.valueOf(price);
    }
}
