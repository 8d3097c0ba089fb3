/*
 * Builds two text rows in code, stacked vertically, and setData fills them: the name row, then one
 * row joining the certificate type and number.
 */
package com.android.sgcc.flightlib.activity;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One booked passenger on the booking success screen: name, certificate type and number.
 */
public class FlightSuccesOrderFieldPassengerView extends LinearLayout {

    private final TextView nameText;
    private final TextView certificateText;

    public FlightSuccesOrderFieldPassengerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        nameText = new TextView(context);
        certificateText = new TextView(context);
        addView(nameText);
        addView(certificateText);
    }

    public void setData(String name, String credentialsType, String credentialsNum) {
        nameText.setText(name);
        // A null type or number adds nothing. For example, type "ID" with a null number shows "ID
        // " (with a trailing space), and a null type with number "123" shows "123".
        certificateText.setText((credentialsType == null ? "" : credentialsType + " ")
                + (credentialsNum == null ? "" : credentialsNum));
    }
}
