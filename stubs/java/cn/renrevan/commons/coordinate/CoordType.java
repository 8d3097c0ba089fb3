// Stand-in for the map/location SDK's coordinate systems.
package cn.renrevan.commons.coordinate;

public enum CoordType { WGS84, CGCS2000, GCJ02, SG }
