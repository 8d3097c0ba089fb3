package com.evtevia.tmc.hotel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.MapNavigator;

/**
 * One hotel's place: its name and address, and a button that starts route guidance to it in a map
 * app. Started with the extras "longitude", "latitude", "name" and "location".
 */
public class PrivateHotelMapOneActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String longitude = getIntent().getStringExtra("longitude");
        String latitude = getIntent().getStringExtra("latitude");
        String name = getIntent().getStringExtra("name");
        String location = getIntent().getStringExtra("location");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView nameView = new TextView(this);
        nameView.setText(name);
        TextView locationView = new TextView(this);
        locationView.setText(location);
        Button navigate = new Button(this);
        navigate.setText("导航");
        navigate.setOnClickListener(v -> MapNavigator.openMap(this, null, null, latitude, longitude, null, name, 0));
        layout.addView(nameView);
        layout.addView(locationView);
        layout.addView(navigate);
        setContentView(layout);
    }
}
