/*
 * Callback receiving an open flag together with an integer status value.
 */
package client;

public interface StatusListener {
    void onStatusChanged(boolean isOpen,int status);
}
