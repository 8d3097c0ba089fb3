package privatehotel;

import loginhook.LoginCallback;

/**
 * Holds the login callback the private-hotel pages call; the main screen sets it.
 */
public class PrivateHotelCallbackHolder {
    private static final PrivateHotelCallbackHolder INSTANCE = new PrivateHotelCallbackHolder();
    private LoginCallback loginCallback;

    public static PrivateHotelCallbackHolder getInstance() {
        return INSTANCE;
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public LoginCallback getLoginCallback() {
        return loginCallback;
    }
}
