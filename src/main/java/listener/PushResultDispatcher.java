package listener;

import cn.renrevan.api.location.RenreVanLocation;

/**
 * Told a successful location fix; it resolves the city and hands it back through the dialog.
 */
public interface PushResultDispatcher {
    void onLocation(RenreVanLocation location, BankDialog dialog);
}
