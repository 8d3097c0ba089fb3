// Stand-in for the map/location SDK's offline-map database entry (read from JSON).
package cn.renrevan.api.services.offlinemap.model;

public class MetaDb implements java.io.Serializable {
}
