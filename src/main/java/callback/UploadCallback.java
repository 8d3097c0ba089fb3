package callback;

/**
 * A request's answer by its flag: the parsed bean on success, only the flag on failure.
 */
public interface UploadCallback {

    void onSuccessBack(Object obj, int flag);

    void onFailBack(int flag);
}
