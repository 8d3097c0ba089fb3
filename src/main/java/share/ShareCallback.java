package share;

import android.content.Context;

/**
 * Shares a file handed over as Base64 text, with the password that opens it.
 */
public interface ShareCallback {
    void onShare(Context context, String base64, String password);
}
