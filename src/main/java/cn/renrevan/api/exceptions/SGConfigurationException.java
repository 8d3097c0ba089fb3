/*
 * Unchecked exception with a fixed message saying Aegis.getInstance must be called before a
 * MapView is inflated or created.
 */
package cn.renrevan.api.exceptions;

public class SGConfigurationException extends RuntimeException {
  public SGConfigurationException() {
    super(
      "\nUsing MapView requires calling Aegis.getInstance("
        + "Context context, String apiBaseUrl) before inflating or creating the view."
    );
  }
}
