package navigation;

import app.user.ApplyCommonCache;
import app.user.TrainingTripCache;

/**
 * The in-memory data of the signed-in user. The login jumps that drop the user's data call
 * clear, so nothing of the previous user is shown after the next login.
 */
public final class Sandbox {

    private Sandbox() {
    }

    public static void clear() {
        ApplyCommonCache.getInstance().clear();
        TrainingTripCache.getInstance().clear();
    }
}
