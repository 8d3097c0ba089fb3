/*
 * Holds one route's distance, duration and ordered point list, and moves them through an Android
 * Parcel. writeToParcel writes distance, then duration, then the point list, and the Parcel
 * constructor reads them back in that same order. Subclasses extend the stream by calling super
 * first and appending their own fields after these three.
 */
package cn.renrevan.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import cn.renrevan.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Path implements Parcelable {
    /**
     * 路段距离
     */
    public float distance;

    /**
     * 所需时间
     */
    public long duration;

    /**
     * 路段坐标点串
     */
    public List<LatLonPoint> polyline = new ArrayList<>();

    public Path() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.distance);
        dest.writeLong(this.duration);
        // writeTypedList records the list size first, or a null marker when polyline is null, so a
        // null list comes back as null rather than as an empty list.
        dest.writeTypedList(this.polyline);
    }

    public Path(Parcel in) {
        this.distance = in.readFloat();
        this.duration = in.readLong();
        // Replaces the empty list set at the field, so after reading a parcel that held a null
        // list, polyline is null.
        this.polyline = in.createTypedArrayList(LatLonPoint.CREATOR);
    }

    public static final Creator<Path> CREATOR = new Creator<Path>() {
        @Override
        public Path createFromParcel(Parcel source) {
            return new Path(source);
        }

        @Override
        public Path[] newArray(int size) {
            return new Path[size];
        }
    };

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }
}
