/*
 * Shared ids, a tile URL suffix and base colours for a traffic vector-tile layer, plus the names
 * of building layers used when placing it.
 */
package cn.renrevan.api.plugins.base;

import android.graphics.Color;

public final class LayerConstants {

  public static final String TRAFFIC_LAYER_ID = "com.obrinor.mapsdk.plugin.layers.traffic_layer_id";
  public static final String TRAFFIC_SOURCE_ID = "com.obrinor.mapsdk.plugin.layers.traffic_source_id";
  public static final String TRAFFIC_SOURCE_LAYER_NAME = "traffic";
  /**
   * The {z}, {x} and {y} placeholders stand for the tile's zoom level, column and row.
   */
  public static final String TRAFFIC_URL_SUFFIX = "/traffic/v1/status/vector/{z}/{x}/{y}.sg";
  public static final String TILE_JSON_VERSION = "v1.0";

  public static final String BUILDING_LAYER = "Building";
  public static final String TRAFFIC_BELOW_LAYER = "3d-Building";

  public static final class TrafficColor {
    /**
     * Each colour is parsed once, when the class loads, from a hex string into an ARGB int.
     */
    public static final int BASE_GREEN = Color.parseColor("#34b000");
    public static final int BASE_YELLOW = Color.parseColor("#fa8a00");
    public static final int BASE_RED = Color.parseColor("#df0100");
  }

}
