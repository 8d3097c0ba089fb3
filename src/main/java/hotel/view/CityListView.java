package hotel.view;

import com.android.sgcc.hotel.bean.HotelTravelOrderDetailsBean;

import callback.DataCallback;

/**
 * The hotel home screen as its city model talks to it: request results as a DataCallback, and the
 * travel order the booking belongs to once it has been loaded.
 */
public interface CityListView extends DataCallback {
    void onTravelOrderLoaded(HotelTravelOrderDetailsBean travelOrder);
}
