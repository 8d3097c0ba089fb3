/*
 * Callback interface reporting a URL together with an int status and an int key.
 */
package app.window.api;

public interface StatusListener {
  void onStatus(String url, int status, int key);
}
