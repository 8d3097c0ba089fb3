package listener;

import androidx.fragment.app.Fragment;

/**
 * Asked to check for unsaved changes before leaving the page.
 */
public interface DirtyStateListener {
    void checkDirty(Fragment fragment);
}
