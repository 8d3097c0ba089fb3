package listener;

import androidx.fragment.app.Fragment;

/**
 * Told that the page submitted its bill.
 */
public interface FragmentDismissListener {
    void onSubmitted(Fragment fragment);
}
