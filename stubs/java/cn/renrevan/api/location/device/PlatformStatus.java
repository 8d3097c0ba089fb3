// Stand-in for the location device SDK's platform account states.
package cn.renrevan.api.location.device;

public enum PlatformStatus {
    None, NoAuth, Authed, Connected, Disconnected
}
