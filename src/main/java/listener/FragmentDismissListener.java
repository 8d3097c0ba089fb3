package listener;

import app.invoice.ui.EditBillDetailsFragment;

/**
 * Told that the page submitted its bill.
 */
public interface FragmentDismissListener {
    void onSubmitted(EditBillDetailsFragment fragment);
}
