/*
 * Holds a street name and a house number, and flattens them to and from an Android Parcel as two
 * strings, street first.
 */
package cn.renrevan.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

public final class StreetNumber implements Parcelable {

    public String street;
    public String number;

    public static final Creator<StreetNumber> CREATOR = new Creator<StreetNumber>() {
        @Override
        public StreetNumber createFromParcel(Parcel parcel) {
            return new StreetNumber(parcel);
        }

        @Override
        public StreetNumber[] newArray(int size) {
            return null;
        }
    };

    public StreetNumber() {
    }

    /**
     * Reads street, then number, matching writeToParcel; swapping the order on only one side would
     * exchange the two values after a round trip.
     */
    private StreetNumber(Parcel parcel) {
        this.street = parcel.readString();
        this.number = parcel.readString();
    }

    /**
     * Returns 0 because only two strings are written and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.street);
        parcel.writeString(this.number);
    }

    public String getNumber() {
        return this.number;
    }

    public String getStreet() {
        return this.street;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
