package ui;

import com.evtevia.tmc.hotel.bean.HotelDetailsBean;

import callback.DataCallback;

/**
 * The private hotel details screen as its model talks to it: data and failures as a DataCallback,
 * and a details reply whose statusCode is not 200.
 */
public interface DetailView extends DataCallback {
    void onStatusError(HotelDetailsBean bean);
}
