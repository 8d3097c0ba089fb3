// Stand-in for the map/location SDK's camera change.
package cn.renrevan.api.camera;

public interface CameraUpdate {
    CameraPosition apply(CameraPosition current);
}
