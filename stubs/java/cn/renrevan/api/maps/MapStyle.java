// Stand-in for the map/location SDK's base map styles.
package cn.renrevan.api.maps;

public enum MapStyle { STREET, SATELLITE, TERRAIN, NAVI_NIGHT }
