/*
 * Callback interface reporting progress as a float current value and an int total.
 */
package app.window.api;

public interface ProgressListener {
  void onProgress(float current, int total);
}
