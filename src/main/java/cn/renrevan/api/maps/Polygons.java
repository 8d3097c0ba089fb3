/*
 * Package-private contract for adding polygons from options, one at a time or as a list, listing
 * them, and updating one.
 */
package cn.renrevan.api.maps;

import cn.renrevan.api.annotations.Polygon;
import cn.renrevan.api.annotations.PolygonOptions;

import java.util.List;

interface Polygons {

  Polygon addBy(PolygonOptions options, RenreVan RenreVan);

  List<Polygon> addBy(List<PolygonOptions> optionsList, RenreVan RenreVan);

  List<Polygon> obtainAll();

  void update(Polygon polygon);
}
