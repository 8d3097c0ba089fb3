// Stand-in for the map/location SDK's polygon options.
package cn.renrevan.api.annotations;

public class PolygonOptions {
}
