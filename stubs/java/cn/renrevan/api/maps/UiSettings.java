// Stand-in for the map/location SDK's gesture settings.
package cn.renrevan.api.maps;

public class UiSettings {
    private boolean tiltGesturesEnabled = true;

    public void setTiltGesturesEnabled(boolean enabled) { this.tiltGesturesEnabled = enabled; }
    public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }
}
