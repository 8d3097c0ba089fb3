/*
 * Contract for a map layer and its source: checking whether each exists in a Style, adding and
 * removing them, and tracking attached and visible flags.
 */
package cn.renrevan.api.plugins.base;

import cn.renrevan.api.maps.Style;

public interface IMapLayer {

  boolean isLayerExist(Style style);
  void addSourceLayer();
  void removeSourceLayer();
  boolean isSourceExist(Style style);

  void showLayer();
  void hideLayer();
  boolean isLayerAttached();
  void setLayerAttached(boolean layerAttached);
  boolean isLayerVisible();
  void setLayerVisibility(boolean layerVisibility);
}
