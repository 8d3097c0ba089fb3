/*
 * Delivers one selected index to the listener as a plain int.
 */
package app.callback3;

public interface IndexCallback {
    void onIndexSelected(int index);
}
