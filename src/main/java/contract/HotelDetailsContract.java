package contract;

import callback.DataCallback;

import com.android.sgcc.hotel.bean.HotelDetailsBean;

/**
 * The hotel details screen as its requests see it: query answers by code, and the hotel's details.
 */
public interface HotelDetailsContract extends DataCallback {
    void showHotelDetails(HotelDetailsBean bean);
}
