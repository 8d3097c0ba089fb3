// Stand-in for the map/location SDK's polyline annotation.
package cn.renrevan.api.annotations;

public class Polyline extends Annotation {
}
