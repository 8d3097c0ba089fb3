/*
 * Static helpers that hide or toggle the soft keyboard through the activity's InputMethodManager.
 */
package app.reimbursement.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHelper {
    public static void hideKeyboard(Activity activity, EditText edittext) {
        // With no focused view there is no keyboard to close, so nothing is done.
        if (activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        // The window token comes from the given EditText, not from the focused view, so that field
        // must be attached to the window.
        inputMethodManager.hideSoftInputFromWindow(edittext.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void toggleKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles only once the window's decor view exists; peekDecorView returns null before the
        // view hierarchy is created.
        if (activity.getWindow().peekDecorView() != null) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
