// Stand-in for the location device SDK's working modes.
package cn.renrevan.api.location.device;

public enum Mode {
    OFFLINE, TRACING, LOCATING, PATROL, PARKING, CLEANING
}
