package callback;

/**
 * Answer of a backend request made for a screen: the parsed result with the request code, or a
 * failure with the request code and the failure kind.
 */
public interface ActivityInitializer {

    void onSuccess(Object result, int requestCode);

    void onFailure(int requestCode, int state);
}
