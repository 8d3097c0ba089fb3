package listener;

import android.os.Bundle;

/**
 * Told which button of a dialog was pressed: the dialog's tag, the button's view id and the
 * dialog's arguments.
 */
public interface ButtonActionListener {
    void onButtonAction(int tag, int id, Bundle bundle);
}
