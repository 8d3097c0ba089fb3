// Stand-in for the map/location SDK's style source: an id.
package cn.renrevan.api.style.sources;

public abstract class Source {
    protected final String id;

    protected Source(String id) { this.id = id; }

    public String getId() { return id; }
}
