// Stand-in for the location device SDK's device connection states.
package cn.renrevan.api.location.device;

public enum DeviceStatus {
    None, NotReady, Found, Connected, Already, Disconnected, Other
}
