package search;

import android.content.Context;

import loginhook.LoginCallback;

/**
 * Holds the callbacks the search pages call: log in again, or open the detail of an order found
 * under a search key. The main screen sets them.
 */
public class SearchCallbackHolder {
    private static final SearchCallbackHolder INSTANCE = new SearchCallbackHolder();
    private LoginCallback loginCallback;
    private OrderDetailCallback orderDetailCallback;

    public static SearchCallbackHolder getInstance() {
        return INSTANCE;
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public void setOrderDetailCallback(OrderDetailCallback orderDetailCallback) {
        this.orderDetailCallback = orderDetailCallback;
    }

    public OrderDetailCallback getOrderDetailCallback() {
        return orderDetailCallback;
    }

    public interface OrderDetailCallback {
        void open(Context context, String searchKey, String itemId);
    }
}
