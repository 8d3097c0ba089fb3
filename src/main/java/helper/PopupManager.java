package helper;

import android.widget.PopupWindow;

/**
 * Keeps the one popup a screen shows at a time, so it can be closed from anywhere.
 */
public class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();
    private PopupWindow current;

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public void show(PopupWindow popupWindow) {
        release();
        current = popupWindow;
    }

    /** Dismisses the held popup, if showing, and forgets it. */
    public void release() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
    }
}
