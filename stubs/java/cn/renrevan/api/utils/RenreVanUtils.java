// Stand-in for the map/location SDK's style helpers: first/last line layer of a style.
package cn.renrevan.api.utils;

import cn.renrevan.api.maps.Style;
import cn.renrevan.api.style.layers.Layer;
import cn.renrevan.api.style.layers.LineLayer;

public class RenreVanUtils {
    public static String getFirstLine(Style style) {
        if (style == null) return null;
        for (Layer l : style.getLayers()) if (l instanceof LineLayer) return l.getId();
        return null;
    }

    public static String getLastLine(Style style) {
        return style == null ? null : style.getLastLineLayerId();
    }
}
