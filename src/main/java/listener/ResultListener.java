package listener;

/**
 * Receives the answer of a remote request, tagged with the request code it was sent with.
 */
public interface ResultListener {
    void onSuccess(Object result, int requestCode);

    void onFailure(int requestCode, Object result);
}
