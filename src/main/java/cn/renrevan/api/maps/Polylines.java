/*
 * Package-private contract for adding polylines from options, one at a time or as a list, listing
 * them, and updating one.
 */
package cn.renrevan.api.maps;

import cn.renrevan.api.annotations.Polyline;
import cn.renrevan.api.annotations.PolylineOptions;

import java.util.List;

interface Polylines {

  Polyline addBy(PolylineOptions options, RenreVan RenreVan);

  List<Polyline> addBy(List<PolylineOptions> optionsList, RenreVan RenreVan);

  List<Polyline> obtainAll();

  void update(Polyline polyline);
}
