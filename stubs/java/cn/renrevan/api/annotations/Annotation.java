// Stand-in for the map/location SDK's map annotation: an id.
package cn.renrevan.api.annotations;

public abstract class Annotation {
    private long id = -1;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
}
