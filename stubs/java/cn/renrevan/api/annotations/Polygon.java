// Stand-in for the map/location SDK's polygon annotation.
package cn.renrevan.api.annotations;

public class Polygon extends Annotation {
}
