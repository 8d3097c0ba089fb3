package cn.renrevan.api.maps;

import android.graphics.PointF;

/**
 * The interface that is used by the map
 * to report focal point changes.
 */
public interface FocalPointChangeListener {
  /**
   * Notifies any listeners that the map has finished
   * scrolling and has been repositioned / focal point has now changed.
   * <p>
   * This method is not triggered during touch events.
   * </p>
   *
   * @param focalPoint the new focal point around which the map is working.
   *                   Can be null meaning user requested focal point to be removed.
   */
  void onFocalPointChanged(PointF focalPoint);
}
