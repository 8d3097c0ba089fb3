/*
 * Pairs a code with a cost and carries the pair across an Android Parcel, writing the code string
 * before the cost float and reading them back in that order.
 */
package cn.renrevan.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RailwaySpace implements Parcelable {
    /**
     * 空间车厢代码
     */
    public String code;

    /**
     * 费用
     */
    public float cost;

    public RailwaySpace(String code, float cost) {
        this.code = code;
        this.cost = cost;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null code is written as a null string and read back as null; swapping this write with
        // the cost write would make the reader misread both fields.
        dest.writeString(this.code);
        dest.writeFloat(this.cost);
    }

    public RailwaySpace(Parcel in) {
        this.code = in.readString();
        this.cost = in.readFloat();
    }

    public static final Creator<RailwaySpace> CREATOR = new Creator<RailwaySpace>() {
        @Override
        public RailwaySpace createFromParcel(Parcel source) {
            return new RailwaySpace(source);
        }

        @Override
        public RailwaySpace[] newArray(int size) {
            return new RailwaySpace[size];
        }
    };

    public String getCode() {
        return code;
    }

    public float getCost() {
        return cost;
    }
}
