package listener;

import android.os.Bundle;

/**
 * Receives a result packed in a Bundle.
 */
public interface BundleListener {
    void onResult(Bundle bundle);
}
