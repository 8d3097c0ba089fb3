package listener;

import valrovex.EditBillFragment;

/**
 * Asked to delete a bill page.
 */
public interface ComponentListener {
    void requestDelete(EditBillFragment fragment);
}
