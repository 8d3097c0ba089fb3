package cn.renrevan.api.maps;

/**
 * An interface for receiving a callback when the RenreVan is fully loaded and ready to display.
 * </p>
 * To override this use getMapAsync(OnMapReadyCallback callback) and pass in a callback
 * that implements the interface.
 * </p>
 * You will probably want to implement it in your {@link android.app.Activity} once it gets
 * created.
 */
public interface OnMapReadyCallback {

  /**
   * Called when the map is loaded and the {@link RenreVan} object is ready to be adjusted
   * with more runtime options or retrieved for methods such as
   * {@link RenreVan#getStyle()} or {@link RenreVan#getCameraPosition()}.
   *
   * @param renreVan may be null if there was an issue with the {@link cn.renrevan.api.maps.MapView}
   *           getContext.
   */
  void onMapReady(RenreVan renreVan);
}
