package form;

/**
 * What the application-form pages ask of the main screen.
 */
public interface ApplicationFormListener {
    void onLoginRequired();

    void onSupportCenter();

    void onReimbursementList();
}
