// Stand-in for the map/location SDK's district search result (read from JSON).
package cn.renrevan.api.services.district;

public class DistrictResult implements java.io.Serializable {
}
