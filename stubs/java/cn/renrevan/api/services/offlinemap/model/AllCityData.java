// Stand-in for the map/location SDK's offline-map city list (read from JSON).
package cn.renrevan.api.services.offlinemap.model;

public class AllCityData implements java.io.Serializable {
}
