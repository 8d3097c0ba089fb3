/*
 * Fields travel through a Parcel via writeToParcel and come back through the Parcel constructor,
 * so both must keep the same order. Android uses CREATOR to rebuild single objects and arrays.
 */
package com.jalbevia.trip.train.bean;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * One country or region of the nationality list, passed between the train screens as a Parcelable.
 */
public class NationBean implements Parcelable {
    private String countryName;
    private String english;
    private String firstChar;
    private String pinyin;
    private String countryCode;
    private boolean select;

    public NationBean() {
    }

    /**
     * Reads the five strings in the order they were written, then the select byte; any nonzero
     * byte means true.
     */
    protected NationBean(Parcel in) {
        countryName = in.readString();
        english = in.readString();
        firstChar = in.readString();
        pinyin = in.readString();
        countryCode = in.readString();
        select = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to unparcel the type, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<NationBean> CREATOR = new Creator<NationBean>() {
        @Override
        public NationBean createFromParcel(Parcel in) {
            return new NationBean(in);
        }

        @Override
        public NationBean[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new NationBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryName);
        dest.writeString(english);
        dest.writeString(firstChar);
        dest.writeString(pinyin);
        dest.writeString(countryCode);
        // Booleans go as one byte, 1 for true and 0 for false. A new field must be added here and
        // in the Parcel constructor at the same position.
        dest.writeByte((byte) (select ? 1 : 0));
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getEnglish() {
        return english;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * select is written to the parcel, so its value survives a parcel round trip.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
