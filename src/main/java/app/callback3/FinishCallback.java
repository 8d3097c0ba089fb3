/*
 * Adds a completion signal on top of RangeCallback's range updates, so implementers handle both.
 */
package app.callback3;

public interface FinishCallback extends RangeCallback {
    void onFinish();
}
