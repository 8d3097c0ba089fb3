package listener;

/**
 * Asked to submit a form to a url.
 */
public interface OnSubmitRequestListener {
    void onSubmitRequest(String url, int type);
}
