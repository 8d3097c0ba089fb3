package listener;

/**
 * Receives the answer of an invoice-bill request, tagged with its request id.
 */
public interface FragmentCloseListener {
    void onSuccess(Object response, int id);

    void onFailure(int id, Object response);
}
