/*
 * Package-private contract for creating markers from options, one at a time or as a list, updating
 * and reloading them, and listing either all markers or those within a RectF bounding box.
 */
package cn.renrevan.api.maps;

import android.graphics.RectF;

import cn.renrevan.api.annotations.BaseMarkerOptions;
import cn.renrevan.api.annotations.Marker;

import java.util.List;

interface Markers {

  Marker addBy(BaseMarkerOptions options, RenreVan RenreVan);

  List<Marker> addBy(List<? extends BaseMarkerOptions> optionsList, RenreVan RenreVan);

  void reload();

  void update(Marker marker, RenreVan RenreVan);

  List<Marker> obtainAll();

  List<Marker> obtainAllIn(RectF boundingBox);
}
