package listener;

import app.invoice.ui.EditBillDetailsFragment;

/**
 * Asked to check for unsaved changes before leaving the page.
 */
public interface DirtyStateListener {
    void checkDirty(EditBillDetailsFragment fragment);
}
