package privateflight;

import android.content.Context;

import loginhook.LoginCallback;

/**
 * Holds the callbacks the private-flight pages call: login, back to the home screen, and the
 * order list. The main screen sets them.
 */
public class PrivateFlightCallbackHolder {
    private static final PrivateFlightCallbackHolder INSTANCE = new PrivateFlightCallbackHolder();
    private LoginCallback loginCallback;
    private PageCallback homeCallback;
    private PageCallback orderCallback;

    public static PrivateFlightCallbackHolder getInstance() {
        return INSTANCE;
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public void setHomeCallback(PageCallback homeCallback) {
        this.homeCallback = homeCallback;
    }

    public PageCallback getHomeCallback() {
        return homeCallback;
    }

    public void setOrderCallback(PageCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    public PageCallback getOrderCallback() {
        return orderCallback;
    }

    /**
     * Opens a page from the given context.
     */
    public interface PageCallback {
        void open(Context context);
    }
}
