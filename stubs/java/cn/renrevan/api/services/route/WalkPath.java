// Stand-in for the map/location SDK's walking path: a Path for walking.
package cn.renrevan.api.services.route;

import android.os.Parcel;

public class WalkPath extends Path {
    public WalkPath() {
    }

    public WalkPath(Parcel in) {
        super(in);
    }
}
