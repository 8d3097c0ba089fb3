/*
 * Holds one value-added service as a name/value pair that supports both Java serialization and
 * Android Parcelable. Parcel writes and both read paths use name, then value. equals and hashCode
 * use the same two fields, so instances behave consistently in sets, as map keys and in contains
 * checks.
 */
package com.android.sgcc.hotel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HotelValueAddedServices implements Serializable, Parcelable {
    private static final long serialVersionUID = -48743036391896789L;
    private String name;
    private String value;

    public HotelValueAddedServices() {
    }

    /**
     * Reads name before value, matching writeToParcel; reversing either side would swap the two
     * fields on a round trip.
     */
    protected HotelValueAddedServices(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Creator<HotelValueAddedServices> CREATOR = new Creator<HotelValueAddedServices>() {
        @Override
        public HotelValueAddedServices createFromParcel(Parcel in) {
            return new HotelValueAddedServices(in);
        }

        @Override
        public HotelValueAddedServices[] newArray(int size) {
            return new HotelValueAddedServices[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "HotelValueAddedServices{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Repeats the constructor's read order to refill an existing instance.
     */
    public void readFromParcel(Parcel source) {
        this.name = source.readString();
        this.value = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    /**
     * Null-safe on both fields: two instances with null names and value "x" are equal. It uses
     * getClass, not instanceof, so a subclass instance never equals an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HotelValueAddedServices that = (HotelValueAddedServices) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        // Matches equals. For a null name and value v, the result is 31 * 0 + v.hashCode(), so a
        // null field counts as 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }
}
