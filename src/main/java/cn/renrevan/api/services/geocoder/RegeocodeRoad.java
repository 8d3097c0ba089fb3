/*
 * Describes a road near a reverse-geocoded point by id, name, distance and location, and
 * implements Parcelable so it can travel in an Android Parcel. The private Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them.
 */
package cn.renrevan.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import cn.renrevan.api.services.core.LatLonPoint;

public final class RegeocodeRoad implements Parcelable {
    /**
     * Unmarshalling goes through CREATOR, which hands the parcel to the private constructor.
     */
    public static final Creator<RegeocodeRoad> CREATOR = new Creator<RegeocodeRoad>() {
        @Override
        public RegeocodeRoad createFromParcel(Parcel parcel) {
            return new RegeocodeRoad(parcel);
        }

        @Override
        public RegeocodeRoad[] newArray(int size) {
            return null;
        }
    };
    public String id;
    public String name;
    public float distance;
    public LatLonPoint latLngPoint;

    public RegeocodeRoad() {
    }

    /**
     * Must read id, name, distance, then point, in the order writeToParcel writes them. Reordering
     * either side shifts every later field and reads the wrong types.
     */
    private RegeocodeRoad(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.distance = parcel.readFloat();
        // readValue needs LatLonPoint's class loader to rebuild the point; a null written by
        // writeValue comes back as null.
        this.latLngPoint = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeFloat(this.distance);
        parcel.writeValue(this.latLngPoint);
    }

    public float getDistance() {
        return this.distance;
    }

    public String getId() {
        return this.id;
    }

    public LatLonPoint getLatLngPoint() {
        return this.latLngPoint;
    }

    public String getName() {
        return this.name;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatLngPoint(LatLonPoint latLngPoint) {
        this.latLngPoint = latLngPoint;
    }

    public void setName(String name) {
        this.name = name;
    }
}
