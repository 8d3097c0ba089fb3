/*
 * Wraps fuzzy-match results over BaseBean. DataBean holds a list of ListBean entries, each with
 * names, a code, a type, a city code, a landmark address, and latitude and longitude. ListBean
 * implements Android Parcelable so entries can travel in an Intent or Bundle. writeToParcel and
 * both read paths use one field order, and that shared order is what keeps a round trip correct.
 */
package com.android.sgcc.hotel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * @explain 模糊匹配bean
 */
public class HotelSearchFuzzyMatchingBean extends BaseBean {
    private static final long serialVersionUID = -2884502972449106608L;

    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean implements Parcelable {
            public String typeName;
            public String name;
            public String code;
            public String type;
            public double latitude;
            public double longitude;
            public String cityCode;
            public String landmarkAddress;

            @Override
            public String toString() {
                return "ListBean{" +
                        "code='" + code + '\'' +
                        ", name='" + name + '\'' +
                        ", type='" + type + '\'' +
                        ", typeName='" + typeName + '\'' +
                        ", cityCode='" + cityCode + '\'' +
                        ", landmarkAddress='" + landmarkAddress + '\'' +
                        ", longitude=" + longitude +
                        ", latitude=" + latitude +
                        '}';
            }

            /**
             * Needed because declaring the Parcel constructor removes the implicit no-argument
             * constructor.
             */
            public ListBean() {
            }

            /**
             * Reads in the order writeToParcel writes: code, name, typeName, type, cityCode and
             * landmarkAddress, then longitude and latitude. Swapping two reads shifts values; for
             * example, reading latitude first would put the written longitude into latitude.
             */
            protected ListBean(Parcel in) {
                this.code = in.readString();
                this.name = in.readString();
                this.typeName = in.readString();
                this.type = in.readString();
                this.cityCode = in.readString();
                this.landmarkAddress = in.readString();
                this.longitude = in.readDouble();
                this.latitude = in.readDouble();
            }

            /**
             * The Parcelable contract needs this public static field to rebuild entries from a
             * Parcel; newArray supplies typed arrays of entries.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * 0 means no file descriptors are among the written values.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Repeats the constructor's reads so an existing instance can be refilled. Any field
             * change must be made here, in the constructor and in writeToParcel alike.
             */
            public void readFromParcel(Parcel in) {
                this.code = in.readString();
                this.name = in.readString();
                this.typeName = in.readString();
                this.type = in.readString();
                this.cityCode = in.readString();
                this.landmarkAddress = in.readString();
                this.longitude = in.readDouble();
                this.latitude = in.readDouble();
            }

            /**
             * flags is not used. The two doubles are written last, after the six strings.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.code);
                dest.writeString(this.name);
                dest.writeString(this.typeName);
                dest.writeString(this.type);
                dest.writeString(this.cityCode);
                dest.writeString(this.landmarkAddress);
                dest.writeDouble(this.longitude);
                dest.writeDouble(this.latitude);
            }
        }
    }

}
