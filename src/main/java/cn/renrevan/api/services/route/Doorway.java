/*
 * Holds a named point with getters and setters and flattens it to a Parcel as the name followed by
 * the point; the Parcel constructor reads them back in that same order.
 */
package cn.renrevan.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import cn.renrevan.api.services.core.LatLonPoint;

public class Doorway implements Parcelable {
    public static final Parcelable.Creator<Doorway> CREATOR = new Parcelable.Creator<Doorway>() {
        @Override
        public Doorway createFromParcel(Parcel source) {
            return null;
        }

        @Override
        public Doorway[] newArray(int size) {
            return new Doorway[size];
        }
    };

    public LatLonPoint latLonPoint;
    public String name;

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order must match the read order in the Parcel constructor, or the fields will
        // be read back misaligned.
        parcel.writeString(this.name);
        parcel.writeParcelable(this.latLonPoint, i);
    }

    public Doorway() {
    }

    public Doorway(Parcel in) {
        this.name = in.readString();
        // The LatLonPoint class loader is passed so the nested Parcelable can be rebuilt from the
        // Parcel.
        this.latLonPoint = in.readParcelable(LatLonPoint.class.getClassLoader());
    }
}
