package callback;

import android.content.Context;

/**
 * Opens the user's order list from a module's page.
 */
public interface OnJumpMyOrderActionCallback {
    void jumpMyOrder(Context context);
}
