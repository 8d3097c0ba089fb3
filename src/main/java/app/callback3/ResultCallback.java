/*
 * Hands back one untyped result, which receivers must cast to the type they expect.
 */
package app.callback3;

public interface ResultCallback {
    void onResult(Object result);
}
