/*
 * Detects the soft keyboard by watching the height of the window's visible display frame on every
 * global layout of the activity's decor view. The first layout records a baseline height. After
 * that, a drop of more than 200 px reports onKeyboardOpened with the drop, and a rise of more than
 * 200 px reports onKeyboardClosed with the rise; both also move the baseline. attach is the only
 * way to set a listener, and the registered layout callback is what keeps the provider reachable.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

public class KeyboardHeightProvider {
    private final View rootView;
    /**
     * Holds the last accepted visible-frame height, not a keyboard height; 0 means no baseline has
     * been taken yet.
     */
    int keyboardHeight;
    private KeyboardListener listener;

    public KeyboardHeightProvider(Activity activity) {
        Window mWindow = activity.getWindow();
        rootView = mWindow.getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboardHeight);
    }

    // 可见区域高度变化超过200像素时通知监听器
    private void checkKeyboardHeight() {
        Rect visibleDisplayFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleDisplayFrame);
        int screenHeight = visibleDisplayFrame.height();

        // The first layout only stores the height, so a keyboard already open at that point
        // becomes part of the baseline.
        if (keyboardHeight == 0) {
            keyboardHeight = screenHeight;
            return;
        }
        if (keyboardHeight != screenHeight) {
            // Changes of 200 px or less keep the old baseline, so they add up until one side
            // exceeds 200. 1800 to 1000 calls onKeyboardOpened(800).
            if (keyboardHeight - screenHeight > 200) {

                if (listener != null) {
                    listener.onKeyboardOpened(keyboardHeight - screenHeight);
                }
                keyboardHeight = screenHeight;
            } else if (screenHeight - keyboardHeight > 200) {

                if (listener != null) {
                    listener.onKeyboardClosed(screenHeight - keyboardHeight);
                }
                keyboardHeight = screenHeight;
            }
        }
    }

    public static void attach(Activity activity, KeyboardListener listener) {
        // The provider is not returned, so the listener cannot be replaced later.
        new KeyboardHeightProvider(activity).setListener(listener);
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }


    public interface KeyboardListener {
        void onKeyboardOpened(int height);

        void onKeyboardClosed(int height);
    }
}
