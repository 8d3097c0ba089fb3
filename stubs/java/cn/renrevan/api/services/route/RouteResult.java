// Stand-in for the map/location SDK's route result base: start and target points, parcelable.
package cn.renrevan.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import cn.renrevan.api.services.core.LatLonPoint;

public class RouteResult implements Parcelable {
    public LatLonPoint startPos;
    public LatLonPoint targetPos;

    public RouteResult() {
    }

    public RouteResult(Parcel in) {
        startPos = in.readParcelable(LatLonPoint.class.getClassLoader());
        targetPos = in.readParcelable(LatLonPoint.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(startPos, flags);
        dest.writeParcelable(targetPos, flags);
    }
}
