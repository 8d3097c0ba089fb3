/*
 * Delivers loaded trip entries as an ArrayList of trip data beans.
 */
package app.callback3;

import com.daltaza.fkb.saas.android.bean.TrainingTripBean;

import java.util.ArrayList;

public interface TripListCallback {
    void onTripsLoaded(ArrayList<TrainingTripBean.DataBean> trips);
}
