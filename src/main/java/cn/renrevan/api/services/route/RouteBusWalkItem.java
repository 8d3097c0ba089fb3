/*
 * Adds start and end coordinates to a WalkPath and parcels them after whatever WalkPath writes,
 * origin first and then destination.
 */
package cn.renrevan.api.services.route;

import android.os.Parcel;

import cn.renrevan.api.services.core.LatLonPoint;

public class RouteBusWalkItem extends WalkPath {

    /**
     * 起点坐标
     */
    public LatLonPoint origin;

    /**
     * 终点坐标
     */
    public LatLonPoint destination;

    public RouteBusWalkItem() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each point is written with its class name ahead of its data, or as a null marker when
        // unset. For that reason readParcelable needs LatLonPoint's class loader, and it returns
        // null for a missing point.
        dest.writeParcelable(this.origin, flags);
        dest.writeParcelable(this.destination, flags);
    }

    public RouteBusWalkItem(Parcel in) {
        // super(in) has to read the WalkPath fields first so that the two points are read from the
        // right position in the stream.
        super(in);
        this.origin = in.readParcelable(LatLonPoint.class.getClassLoader());
        this.destination = in.readParcelable(LatLonPoint.class.getClassLoader());
    }

    public static final Creator<RouteBusWalkItem> CREATOR = new Creator<RouteBusWalkItem>() {
        @Override
        public RouteBusWalkItem createFromParcel(Parcel source) {
            return new RouteBusWalkItem(source);
        }

        @Override
        public RouteBusWalkItem[] newArray(int size) {
            return new RouteBusWalkItem[size];
        }
    };

    public LatLonPoint getDestination() {
        return destination;
    }

    public LatLonPoint getOrigin() {
        return origin;
    }

    public void setDestination(LatLonPoint destination) {
        this.destination = destination;
    }

    public void setOrigin(LatLonPoint origin) {
        this.origin = origin;
    }
}
