package hotel;

import hotelcallback.HotelLoginCallback;

/**
 * Holds the login callback the hotel pages call; the main screen sets it.
 */
public class HotelCallbackHolder {
    private static final HotelCallbackHolder INSTANCE = new HotelCallbackHolder();
    private HotelLoginCallback loginCallback;

    public static HotelCallbackHolder getInstance() {
        return INSTANCE;
    }

    public void setLoginCallback(HotelLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public HotelLoginCallback getLoginCallback() {
        return loginCallback;
    }
}
