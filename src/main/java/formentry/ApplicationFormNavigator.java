package formentry;

import android.content.Context;

import form.ApplicationFormListener;

/**
 * Holds the main screen's handlers for the application-form pages: their listener and the opener
 * of a bill's detail page.
 */
public class ApplicationFormNavigator {
    private static final ApplicationFormNavigator INSTANCE = new ApplicationFormNavigator();
    private ApplicationFormListener listener;
    private BillDetailOpener billDetailOpener;

    public static ApplicationFormNavigator getInstance() {
        return INSTANCE;
    }

    public void setListener(ApplicationFormListener listener) {
        this.listener = listener;
    }

    public ApplicationFormListener getListener() {
        return listener;
    }

    public void setBillDetailOpener(BillDetailOpener billDetailOpener) {
        this.billDetailOpener = billDetailOpener;
    }

    public BillDetailOpener getBillDetailOpener() {
        return billDetailOpener;
    }

    /**
     * Opens the detail page of the bill with the given id.
     */
    public interface BillDetailOpener {
        void open(Context context, String id);
    }
}
