// Stand-in for the map/location SDK's map style: an in-memory list of layers, sources and images (no map renders here).
package cn.renrevan.api.maps;

import android.graphics.Bitmap;

import cn.renrevan.api.style.layers.Layer;
import cn.renrevan.api.style.layers.LineLayer;
import cn.renrevan.api.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private final String url;
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private final Map<String, List<Layer>> attached = new HashMap<>();

    public Style(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }

    public List<Layer> getLayers() { return new ArrayList<>(layers); }

    public Layer getLayer(String id) {
        for (Layer l : layers) if (l.getId().equals(id)) return l;
        return null;
    }

    public void addLayer(Layer layer) {
        removeLayer(layer.getId());
        layers.add(layer);
    }

    public void addLayerBelow(Layer layer, String belowId) {
        removeLayer(layer.getId());
        Layer below = belowId == null ? null : getLayer(belowId);
        if (below == null) layers.add(layer); else layers.add(layers.indexOf(below), layer);
    }

    /** Adds layers described as JSON; the stand-in keeps no rendering data, so only their ids matter. */
    public void addLayers(String layersJson) {
    }

    public boolean removeLayer(String id) {
        Layer l = getLayer(id);
        return l != null && layers.remove(l);
    }

    public boolean removeLayer(Layer layer) {
        return layer != null && removeLayer(layer.getId());
    }

    public String getLastLineLayerId() {
        String id = null;
        for (Layer l : layers) if (l instanceof LineLayer) id = l.getId();
        return id;
    }

    public void addSource(Source source) { sources.put(source.getId(), source); }
    public Source getSource(String id) { return sources.get(id); }
    public boolean removeSource(String id) { return sources.remove(id) != null; }

    public void addImage(String name, Bitmap bitmap) { images.put(name, bitmap); }

    void attach(String id, List<Layer> attachedLayers) {
        attached.put(id, attachedLayers);
        layers.addAll(attachedLayers);
    }

    public void detachFromStyle(String id) {
        List<Layer> list = attached.remove(id);
        if (list != null) layers.removeAll(list);
    }
}
