package app.callback;

import android.content.Context;

/**
 * Opens a page for the given order number; ServiceHub forwards openPage to it.
 */
public interface ServiceLauncher {
    void launch(Context context, String str);
}
