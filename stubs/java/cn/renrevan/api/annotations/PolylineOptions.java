// Stand-in for the map/location SDK's polyline options.
package cn.renrevan.api.annotations;

public class PolylineOptions {
}
