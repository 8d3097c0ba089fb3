/*
 * Base class holding the map and the Android Context for a layer; its init, add and remove hooks
 * do nothing until a subclass overrides them.
 */
package cn.renrevan.api.maps;

import android.content.Context;

public class BaseMapLayer {
  protected Context           mContext;
  protected RenreVan           mRenreVan;

  public BaseMapLayer(RenreVan map, Context context) {
    mRenreVan = map;
    mContext = context;
  }

  protected void initMapLayer() {

  }

  public void addMapLayer() {

  }

  public void removeMapLayer() {

  }
}
