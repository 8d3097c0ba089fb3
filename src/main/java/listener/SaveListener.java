package listener;

import valrovex.EditBillFragment;

/**
 * Told that a bill page was added.
 */
public interface SaveListener {
    void onBillAdded(EditBillFragment fragment);
}
