package listener;

import androidx.fragment.app.Fragment;

/**
 * Asked to delete a bill page.
 */
public interface ComponentListener {
    void requestDelete(Fragment fragment);
}
