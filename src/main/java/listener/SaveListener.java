package listener;

import androidx.fragment.app.Fragment;

/**
 * Told that a bill page was added.
 */
public interface SaveListener {
    void onBillAdded(Fragment fragment);
}
